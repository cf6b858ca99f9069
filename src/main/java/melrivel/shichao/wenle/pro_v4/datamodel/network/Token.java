package melrivel.shichao.wenle.pro_v4.datamodel.network;

import java.util.HashMap;
import java.util.Map;

import melrivel.shichao.wenle.utils.PreferenceUtil;
import melrivel.shichao.wenle.utils.Utils;

/**
 * The headers every ApiService call sends: the same Authorization as OkGoServer,
 * "wenle base64(uid:token)", with the guest credentials while no token is stored.
 */
public class Token {

    private static final String GUEST = "MDpkOTBkMTFmMDdlM2JlYTg3OGI0NjExNGFmYTc0NTk1OA==";

    private static String authorization() {
        String token = PreferenceUtil.getToken();
        return "wenle " + (token != null && !token.isEmpty()
                ? Utils.getBase64(PreferenceUtil.getUserID() + ":" + token) : GUEST);
    }

    /**
     * For the calls that send their parameters in the URL.
     */
    public static Map<String, String> getHeader() {
        Map<String, String> header = new HashMap<>();
        header.put("Content-Type", "application/json;charset=utf-8");
        header.put("Authorization", authorization());
        return header;
    }

    /**
     * For the form-encoded calls: only the Authorization, so the form keeps its own content type.
     */
    public static Map<String, String> getSpecialHeader() {
        Map<String, String> header = new HashMap<>();
        header.put("Authorization", authorization());
        return header;
    }
}
