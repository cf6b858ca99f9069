/*
 * Callback with one method passing an int state and a second int named bottoTimy.
 */
package melrivel.shichao.wenle.callback;

public interface OnOriginalBazaarScrollListener {
    void onOriginalScroll(int state, int bottoTimy);
}
