/*
 * Forwards store-page requests from the UI layer to the BStoreRepository held in the inherited
 * mRepository. Each store id passes through unchanged and no method returns a value, so results
 * must come back through the repository rather than these calls.
 */
package melrivel.shichao.wenle.pro_v4.datamodel.vm.bstore;

import android.app.Application;
import android.support.annotation.NonNull;

import com.lorvinix.base.AbsViewModel;

import melrivel.shichao.wenle.pro_v4.datamodel.data.source.BStoreRepository;

public class BStoreViewModel extends AbsViewModel<BStoreRepository> {

    public BStoreViewModel(@NonNull Application application) {
        super(application);
    }


    public void getStoreInfo(String storeId){
        mRepository.loadStoreInfoP4(storeId);
    }


    public void getStoreViewPlate(String storeId){
        mRepository.loadStoreViewPlate(storeId);
    }

    /**
     * Issues the store info load and the view-plate load for the id first, then calls the
     * repository's loadData, which takes no argument.
     */
    public void getStoreData(String storeId){
        getStoreInfo(storeId);
        getStoreViewPlate(storeId);
        mRepository.loadData();
    }

    /**
     * This calls addStorePageviews, while addStoreViews below calls a separately named repository
     * method.
     */
    public void addStoreView(String storeId){
        mRepository.addStorePageviews(storeId);
    }


    public void storeClickDvisory(String storeId){
        mRepository.storeClickDvisory(storeId);
    }

    public void loadStoreData(String storeId){
        mRepository.loadStoreData(storeId);
    }

    public void addStoreViews( String storeId) {
        mRepository.addStoreViews(storeId);
    }
}
