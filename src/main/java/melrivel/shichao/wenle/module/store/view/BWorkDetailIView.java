/*
 * View interface with no methods, registered through BWorkDetailViewModel.
 */
package melrivel.shichao.wenle.module.store.view;

public interface BWorkDetailIView {
}
