/*
 * Starts the business-home page loads through BHomeRepository. loadData requests the banner before
 * the store statistics, and neither step returns a result to the caller.
 */
package melrivel.shichao.wenle.pro_v4.datamodel.vm.home;

import android.app.Application;
import android.support.annotation.NonNull;

import com.lorvinix.base.AbsViewModel;

import melrivel.shichao.wenle.pro_v4.datamodel.data.source.BHomeRepository;

public class BHomeViewModel extends AbsViewModel<BHomeRepository> {

    public BHomeViewModel(@NonNull Application application) {
        super(application);
    }

    public void getBanner() {
        // Always passes the literal String "10" to loadBannerData.
        mRepository.loadBannerData("10");
    }

    public void getStoreInfo() {
        mRepository.getStatStoreInfoData();
    }

    public void loadData(){
        getBanner();
        getStoreInfo();
    }
}
