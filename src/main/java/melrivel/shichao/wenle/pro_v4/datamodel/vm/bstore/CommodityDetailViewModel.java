/*
 * Forwards product-detail actions for a single goodId to CommodityDetailRepository through the
 * inherited mRepository. None of the methods returns a value, so results surface only through the
 * repository.
 */
package melrivel.shichao.wenle.pro_v4.datamodel.vm.bstore;

import android.app.Application;
import android.content.Context;
import android.support.annotation.NonNull;

import com.lorvinix.base.AbsViewModel;

import melrivel.shichao.wenle.pro_v4.datamodel.data.source.CommodityDetailRepository;

public class CommodityDetailViewModel extends AbsViewModel<CommodityDetailRepository> {
    public CommodityDetailViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Hands the Context straight to the repository; this class does not keep it.
     */
    public void setContext(Context context) {
        mRepository.setContext(context);
    }

    public void loadCommodityDetailData(String goodId) {
        mRepository.loadCommodityDetailData(goodId);
    }


    public void loadCommodityDetailCoupon(String goodId) {
        mRepository.loadCommodityDetailCoupon(goodId);
    }

    /**
     * Requests the coupon before the detail data for the same goodId, then calls the repository's
     * loadData, which takes no argument.
     */
    public void loadData(String goodId) {
        loadCommodityDetailCoupon(goodId);
        loadCommodityDetailData(goodId);
        mRepository.loadData();
    }

    public void favorsGood(String goodId) {
        mRepository.favorsGood(goodId);
    }

    public void deleteFavorsGood(String goodId) {
        mRepository.deleteFavorsGood(goodId);
    }

    public void addGoodPagerViews(String goodId) {
        mRepository.addGoodPagerViews(goodId);
    }
}
