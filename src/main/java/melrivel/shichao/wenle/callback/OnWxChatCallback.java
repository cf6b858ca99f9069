package melrivel.shichao.wenle.callback;

/**
 * Two-method callback reporting an int code, one method for error and one for success.
 */
public interface OnWxChatCallback {
    void onWxChatError(int code);
    void onWxChatSuccess(int code);
}
