/*
 * Two-method callback: onCenterName delivers a name string, and onDismiss takes no arguments.
 */
package melrivel.shichao.wenle.callback;

public interface OnPopupFinshListener {
    void onCenterName(String name);

    void onDismiss();
}
