/*
 * Callback with one method passing a single int id to its implementer.
 */
package melrivel.shichao.wenle.callback;

public interface OnMyNeedClickListener {
    void onMyClickListener(int id);
}
