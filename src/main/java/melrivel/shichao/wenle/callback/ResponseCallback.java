package melrivel.shichao.wenle.callback;

/**
 * A view-model's answer to its screen: the body and url of a success with its code, or the url
 * and message of a failure.
 */
public interface ResponseCallback {
    void onResponse(String data, String url, int code);

    void onFailure(String url, String msg);
}
