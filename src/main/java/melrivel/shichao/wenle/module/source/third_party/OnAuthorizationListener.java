package melrivel.shichao.wenle.module.source.third_party;

import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * Steps of a third-party sign-in started by AuthorizationLogin. On success socialType is "0" for
 * WeChat, "1" for Weibo and "2" for QQ.
 */
public interface OnAuthorizationListener {
    void onAuthorizatioStart();

    void onAuthorizatioSuccee(String socialType, String uid, String nickname, String headIcon);

    void onAuthorizatioError(SHARE_MEDIA share_media);

    void onAuthorizatioCancel(SHARE_MEDIA share_media);
}
