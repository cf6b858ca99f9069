/*
 * Callback with one method delivering a single data string.
 */
package melrivel.shichao.wenle.callback;

public interface UpLoadVideoListener {
    void onUpLoadVideo(String data);
}
