/*
 * Stores the image view passed to its setter; as shown, it sends no requests and never calls that
 * view.
 */
package melrivel.shichao.wenle.module.store.source;

import melrivel.shichao.wenle.module.store.view.StoreAllImageIView;
import melrivel.shichao.wenle.pro_v4.datamodel.data.BaseRepository;

public class StoreAllImageRepository extends BaseRepository {
    private StoreAllImageIView mStoreAllImageIView;

    public void setStoreAllImageIView(StoreAllImageIView storeAllImageIView) {
        mStoreAllImageIView = storeAllImageIView;
    }

}
