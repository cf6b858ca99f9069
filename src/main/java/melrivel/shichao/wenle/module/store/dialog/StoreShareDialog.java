/*
 * Declares an empty class with no fields, constructors or methods.
 */
package melrivel.shichao.wenle.module.store.dialog;

public class StoreShareDialog {
}
