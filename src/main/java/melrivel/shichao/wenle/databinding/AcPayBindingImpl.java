/*
 * Fills the pay layout from a PayData: a cover and an avatar loaded through LoadImgServer, two
 * price labels prefixed with the money string, the store name and the cover name. setPayData sets
 * dirty bit 0x1 and invalidateAll sets 0x2. executeBindings refreshes all six bound views whenever
 * either bit is set, after taking and clearing the bits under the object lock. The coupon,
 * payment-row and confirm views are mapped only for caller access.
 */
package melrivel.shichao.wenle.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import melrivel.shichao.wenle.R;
import melrivel.shichao.wenle.data.PayData;

public class AcPayBindingImpl extends AcPayBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 7 to 17 hold views that have an id but no binding expression. Slots 0 to 6 are the
        // root and the six bound views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tag_iv, 7);
        sViewsWithIds.put(R.id.rl_coupon, 8);
        sViewsWithIds.put(R.id.tv_coupon, 9);
        sViewsWithIds.put(R.id.iv_choose_coupon, 10);
        sViewsWithIds.put(R.id.alpay_layout, 11);
        sViewsWithIds.put(R.id.zhifubao_iv, 12);
        sViewsWithIds.put(R.id.alpay_iv, 13);
        sViewsWithIds.put(R.id.wechat_layout, 14);
        sViewsWithIds.put(R.id.weixin_iv, 15);
        sViewsWithIds.put(R.id.wechat_iv, 16);
        sViewsWithIds.put(R.id.ok_tv, 17);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public AcPayBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eighteen slots, one more than the highest index used, 17.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private AcPayBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must line up with the matching parameter of the AcPayBinding constructor.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[13]
            , (android.widget.RelativeLayout) bindings[11]
            , (melrivel.shichao.wenle.view.RoundAngleImageView) bindings[3]
            , (melrivel.shichao.wenle.view.CircleImageView) bindings[1]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[17]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[12]
            );
        this.coverIv.setTag(null);
        this.headIv.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.moneyDownTv.setTag(null);
        this.moneyTv.setTag(null);
        this.storeNameTv.setTag(null);
        this.worksTv.setTag(null);
        setRootTag(root);
        // Writes 0x2 over the initial all-ones value, so the first pass runs even without PayData.
        // The images then get null sources, and both price labels show the money string followed
        // by "null".
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 3 matches notifyPropertyChanged(3) in setPayData. Other ids return false, and a value
        // that is not a PayData fails at the cast.
        if (3 == variableId) {
            setPayData((PayData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPayData(@Nullable PayData PayData) {
        this.mPayData = PayData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the bits in one locked step keeps a setPayData made during the
            // pass from being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PayData payData = mPayData;
        java.lang.String payDataHeadStr = null;
        java.lang.String payDataMoney = null;
        java.lang.String payDataCoverName = null;
        java.lang.String payDataCoverStr = null;
        java.lang.String payDataStoreName = null;
        java.lang.String stringValueOfPayDataMoney = null;
        java.lang.String stringValueOfPayDataMoney1 = null;

        // Mask 0x3 covers the data bit and the full-invalidation bit. The money field is a String,
        // so a value of "25" makes both labels the money string followed by "25", and a missing
        // value adds "null". Each label takes the money string from its own view's resources.
        if ((dirtyFlags & 0x3L) != 0) {



                if (payData != null) {
                    // read payData.headStr
                    payDataHeadStr = payData.getHeadStr();
                    // read payData.money
                    payDataMoney = payData.getMoney();
                    // read payData.coverName
                    payDataCoverName = payData.getCoverName();
                    // read payData.coverStr
                    payDataCoverStr = payData.getCoverStr();
                    // read payData.storeName
                    payDataStoreName = payData.getStoreName();
                }


                // read (moneyTv.getResources().getString(R.string.money))+(payData.money)
                stringValueOfPayDataMoney = (moneyTv.getResources().getString(R.string.money)) + (payDataMoney);
                // read (moneyDownTv.getResources().getString(R.string.money))+(payData.money)
                stringValueOfPayDataMoney1 = (moneyDownTv.getResources().getString(R.string.money)) + (payDataMoney);
        }
        // Same mask as the read step, so all six views get the values built above in the same
        // pass.
        if ((dirtyFlags & 0x3L) != 0) {

            melrivel.shichao.wenle.impl.base.LoadImgServer.loadImage(this.coverIv, payDataCoverStr);
            melrivel.shichao.wenle.impl.base.LoadImgServer.loadDeerImage(this.headIv, payDataHeadStr);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.moneyDownTv, stringValueOfPayDataMoney1);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.moneyTv, stringValueOfPayDataMoney);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.storeNameTv, payDataStoreName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.worksTv, payDataCoverName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): payData
        flag 1 (0x2L): null
    flag mapping end*/
}
