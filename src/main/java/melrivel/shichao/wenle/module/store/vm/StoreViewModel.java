/*
 * Backs the store page by forwarding each call to StoreRepository through the inherited
 * mRepository, with no return values. StoreInfoIView, set via setStoreInfoIView, has one callback
 * per section result. The store-level actions take a String id: info, page views, favorites, the
 * advisory click and home data. The section loaders take an int storeId, so callers holding one
 * form must convert it.
 */
package melrivel.shichao.wenle.module.store.vm;

import android.app.Application;
import android.support.annotation.NonNull;

import com.lorvinix.base.AbsViewModel;

import melrivel.shichao.wenle.module.store.source.StoreRepository;
import melrivel.shichao.wenle.module.store.view.StoreInfoIView;

public class StoreViewModel extends AbsViewModel<StoreRepository> {

    public StoreViewModel(@NonNull Application application) {
        super(application);
    }

    public void setStoreInfoIView(StoreInfoIView vIView) {
        mRepository.setStoreInfoIView(vIView);
    }

    public void getStoreInfoV4(String storeId){
        mRepository.getStoreInfoV4(storeId);
    }

    public void addStorePageviews(String storeId) {
        mRepository.addStorePageviews(storeId);
    }

    public void addStoreViews(String storelid) {
        mRepository.addStoreViews(storelid);
    }

    public void favosStore(String storeId) {
        mRepository.favosStore(storeId);
    }

    public void favosCancelStore(String storeId) {
        mRepository.favosCancelStore(storeId);
    }

    public void storeClickDvisory(String storeId) {
        mRepository.storeClickDvisory(storeId);
    }

    public void loadStoreHomeData(String id) {
        // One call starts both the home-data load and the nearby-shop load for the same id, in
        // that order.
        mRepository.loadStoreHomeData(id);
        mRepository.loadNearShop(id);
    }

    public void getUserTattoo(int storeId) {
        mRepository.getUserTattoo(storeId);
    }
    public void getWorkPlate(int storeId) {
        mRepository.getWorkPlate(storeId);
    }
    /**
     * Uses the same storeId, limit, offset order as StoreCommentViewModel.getCommentList.
     */
    public void getCommentList(int storeId, int limit, int offset) {
        mRepository.getCommentList(storeId, limit, offset);
    }
    public void getUserService(int storeId) {
        mRepository.getUserService(storeId);
    }
    public void getStoreRule(int storeId) {
        mRepository.getStoreRule(storeId);
    }

}
