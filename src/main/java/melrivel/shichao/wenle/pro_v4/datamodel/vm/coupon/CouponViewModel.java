/*
 * Asks CouponRepository, through the inherited mRepository, to query the user's coupons. The call
 * passes no user id and returns nothing to the caller.
 */
package melrivel.shichao.wenle.pro_v4.datamodel.vm.coupon;

import android.app.Application;
import android.support.annotation.NonNull;

import com.lorvinix.base.AbsViewModel;

import melrivel.shichao.wenle.pro_v4.datamodel.data.source.CouponRepository;

public class CouponViewModel extends AbsViewModel<CouponRepository> {
    public CouponViewModel(@NonNull Application application) {
        super(application);
    }

    public void queryCouponOfUser() {
        mRepository.queryCouponOfUser();
    }
}
