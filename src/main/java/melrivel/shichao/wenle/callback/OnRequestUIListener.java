package melrivel.shichao.wenle.callback;

/**
 * 就是在某类中出现了某一个值
 * 完成实时监听
 */

public interface OnRequestUIListener {
    /**
     * 请求成功
     *
     * @param data
     * @param message
     * @param code
     */
    void onRequestUISuccess(String data, String message, int code);

    /**
     * 请求失败
     *
     * @param errorMsg
     * @param code
     */
    void onRequestUIError(String errorMsg, String code);

}
