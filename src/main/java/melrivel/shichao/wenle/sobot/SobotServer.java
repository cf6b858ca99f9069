package melrivel.shichao.wenle.sobot;

import android.content.Context;

import com.sobot.chat.SobotApi;
import com.sobot.chat.api.model.Information;

import melrivel.shichao.wenle.utils.PreferenceUtil;

/**
 * Opens the Sobot customer-service chat as the current user.
 */
public class SobotServer {

    /**
     * The app's Sobot key (a placeholder, like the app's other service keys).
     */
    private static final String APP_KEY = "YOUR_SOBOT_APP_KEY";
    private static final SobotServer INSTANCE = new SobotServer();

    private SobotServer() {
    }

    public static SobotServer getInstance() {
        return INSTANCE;
    }

    public void connectSobot(Context context) {
        Information info = new Information();
        info.setAppkey(APP_KEY);
        if (PreferenceUtil.getIsLogin()) {
            info.setUid(String.valueOf(PreferenceUtil.getUserID()));
            info.setUname(PreferenceUtil.getNickname());
            info.setFace(PreferenceUtil.getHeadImg());
            info.setTel(PreferenceUtil.getPhone());
        }
        SobotApi.startSobotChat(context, info);
    }
}
