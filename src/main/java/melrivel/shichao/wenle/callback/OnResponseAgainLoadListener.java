/*
 * Callback with a single method, onResponseAgain, which takes no arguments and returns nothing.
 */
package melrivel.shichao.wenle.callback;

public interface OnResponseAgainLoadListener {
    void onResponseAgain();
}
