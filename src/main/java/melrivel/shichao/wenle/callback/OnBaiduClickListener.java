/*
 * Callback with one method passing an id, a t string and a url.
 */
package melrivel.shichao.wenle.callback;

public interface OnBaiduClickListener {
    void onBaiduClick(String id, String t, String url);
}
