/*
 * Callback with one method delivering a single url string.
 */
package melrivel.shichao.wenle.callback;

public interface OnUpLoadQiniuListener {
    void onUpLoadQiniuSuccee(String url);
}
