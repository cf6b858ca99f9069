package melrivel.shichao.wenle.module.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Map;
import java.util.TreeMap;

import melrivel.shichao.wenle.http.Urls;

/**
 * Request signing with the app's key, Urls.Sign_Key. Every sign is an upper-case hex MD5:
 * <ul>
 * <li>v1 calls: getPostSign / getGetSign over the request path (as the caller writes it, e.g.
 * "v1/favors/store" or "v1/favors/userFavor?") and one id: MD5(path + id + key);</li>
 * <li>v2 calls: getSortSign over the query parameters sorted by name, then nonce_str and
 * timestamp: MD5("a=1&amp;b=2&amp;nonce_str=N&amp;timestamp=T&amp;key=KEY").</li>
 * </ul>
 */
public class EncryptionURLUtils {

    private static final String CHARS = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
    private static final SecureRandom RANDOM = new SecureRandom();

    public static String getPostSign(String path, Object id) {
        return md5(path + (id == null ? "" : id) + Urls.INSTANCE.getSign_Key());
    }

    public static String getGetSign(String path, Object id) {
        return getPostSign(path, id);
    }

    /**
     * A fresh 32-character nonce.
     */
    public static String getRandomString() {
        StringBuilder sb = new StringBuilder(32);
        for (int i = 0; i < 32; i++) {
            sb.append(CHARS.charAt(RANDOM.nextInt(CHARS.length())));
        }
        return sb.toString();
    }

    public static String getSortSign(Map<String, String> params, String nonce, String timestamp) {
        StringBuilder sb = new StringBuilder();
        if (params != null) {
            for (Map.Entry<String, String> e : new TreeMap<>(params).entrySet()) {
                if (e.getValue() != null && e.getValue().length() > 0) {
                    sb.append(e.getKey()).append('=').append(e.getValue()).append('&');
                }
            }
        }
        sb.append("nonce_str=").append(nonce)
                .append("&timestamp=").append(timestamp)
                .append("&key=").append(Urls.INSTANCE.getSign_Key());
        return md5(sb.toString());
    }

    static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                hex.append(String.format("%02X", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
