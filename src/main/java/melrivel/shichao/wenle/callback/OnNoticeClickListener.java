/*
 * Callback with one method passing an int type and an int order id.
 */
package melrivel.shichao.wenle.callback;

public interface OnNoticeClickListener {
    void onItemClick(int type,int orderId);
}
