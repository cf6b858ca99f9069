/*
 * Keeps the work-detail view passed to its setter; as shown, the class sends no requests and never
 * calls that view.
 */
package melrivel.shichao.wenle.module.store.source;

import com.lorvinix.base.AbsRepository;

import melrivel.shichao.wenle.module.store.view.BWorkDetailIView;

public class BWorkDetailRepository extends AbsRepository {
    private BWorkDetailIView mBWorkDetailIView;

    public void setBWorkDetailIView(BWorkDetailIView BWorkDetailIView) {
        mBWorkDetailIView = BWorkDetailIView;
    }

}
