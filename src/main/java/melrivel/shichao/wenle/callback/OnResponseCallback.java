/*
 * Four-method callback for start, success with data and message, error with message and a string
 * code, and completion.
 */
package melrivel.shichao.wenle.callback;

public interface OnResponseCallback {

    void onResponseStart();

    void onResponseSuccess(String data, String message);

    void onResponseError(String message, String code);

    void onResponseComplete();
}
