/*
 * Declares drawCoupon, a view callback taking an int type and an item position.
 */
package melrivel.shichao.wenle.module.store.view;

public interface GetCouponIView {
    void drawCoupon(int type, int itemPosition);
}
