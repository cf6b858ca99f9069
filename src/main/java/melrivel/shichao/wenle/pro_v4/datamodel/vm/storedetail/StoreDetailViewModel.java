package melrivel.shichao.wenle.pro_v4.datamodel.vm.storedetail;

import android.app.Application;
import android.support.annotation.NonNull;

import com.lorvinix.base.AbsViewModel;

import melrivel.shichao.wenle.pro_v4.datamodel.data.source.StoreDetailRepository;

public class StoreDetailViewModel extends AbsViewModel<StoreDetailRepository> {


    public StoreDetailViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Forwards to the repository's loadStoreData. plateId, storeId and lastId are passed as strings
     * in this order, without parsing.
     */
    public void loadStorePlateData(String plateId, String storeId, String lastId) {
        mRepository.loadStoreData(plateId, storeId, lastId);
    }
}
