package melrivel.shichao.wenle.callback;

/**
 * Told when a third-party sign-in has no phone bound yet.
 */
public interface ThirdPartyLoginCallback {
    void onNeedBindPhone(String socialId);
}
