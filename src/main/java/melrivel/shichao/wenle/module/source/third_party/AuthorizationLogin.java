package melrivel.shichao.wenle.module.source.third_party;

import android.app.Activity;
import android.content.Context;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

/**
 * Asks Umeng for the platform's user info and reports each step to the listener.
 */
public class AuthorizationLogin {

    /**
     * context must be an Activity: the platform's sign-in page is started from it.
     */
    public static void getAuthorization(Context context, SHARE_MEDIA media, final OnAuthorizationListener listener) {
        UMShareAPI.get(context).getPlatformInfo((Activity) context, media, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
                listener.onAuthorizatioStart();
            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                listener.onAuthorizatioSuccee(socialType(share_media), map.get("uid"), map.get("name"), map.get("iconurl"));
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                listener.onAuthorizatioError(share_media);
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
                listener.onAuthorizatioCancel(share_media);
            }
        });
    }

    /**
     * The server's codes: 0 WeChat, 1 Weibo, 2 QQ.
     */
    private static String socialType(SHARE_MEDIA media) {
        if (media == SHARE_MEDIA.WEIXIN) {
            return "0";
        } else if (media == SHARE_MEDIA.SINA) {
            return "1";
        }
        return "2";
    }
}
