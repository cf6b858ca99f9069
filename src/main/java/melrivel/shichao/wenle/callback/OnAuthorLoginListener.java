/*
 * Callback with one method that hands its implementer a type string.
 */
package melrivel.shichao.wenle.callback;

public interface OnAuthorLoginListener {
    void onAuthorLoginClick(String type);
}
