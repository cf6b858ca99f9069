/*
 * Callback with one method passing an int position and an int id.
 */
package melrivel.shichao.wenle.callback;

public interface OnOriginalBazaarClickListener {
    void onOriginalClick(int position,int id);

}
