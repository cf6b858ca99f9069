/*
 * Concrete binding for the buyer order-detail layout. It finds the layout's 38 views, hands 37 of
 * them to the parent's fields and keeps one RelativeLayout privately. It accepts the order data
 * and the order view model through setVariable or their setters, but those setters only store the
 * references. executeBindings writes no view, so a rebind pass just clears the pending flags. Any
 * view content on this screen therefore has to come from code that uses the public view fields.
 */
package melrivel.shichao.wenle.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import melrivel.shichao.wenle.R;

public class AcBuyerOrderDetailBindingImpl extends AcBuyerOrderDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the 38-slot bindings array. Slots 2 to 37 come from
        // ids, and slots 0 and 1 are filled from the layout's binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ic_view, 2);
        sViewsWithIds.put(R.id.frameLayout, 3);
        sViewsWithIds.put(R.id.state_tv, 4);
        sViewsWithIds.put(R.id.head_iv, 5);
        sViewsWithIds.put(R.id.store_name_tv, 6);
        sViewsWithIds.put(R.id.cover_iv, 7);
        sViewsWithIds.put(R.id.works_name_tv, 8);
        sViewsWithIds.put(R.id.money_tv, 9);
        sViewsWithIds.put(R.id.rl_coupon, 10);
        sViewsWithIds.put(R.id.tv_coupon, 11);
        sViewsWithIds.put(R.id.iv_choose_coupon, 12);
        sViewsWithIds.put(R.id.v_coupon, 13);
        sViewsWithIds.put(R.id.pay_layout, 14);
        sViewsWithIds.put(R.id.pay_tv, 15);
        sViewsWithIds.put(R.id.alpay_layout, 16);
        sViewsWithIds.put(R.id.zhifubao_iv, 17);
        sViewsWithIds.put(R.id.alpay_iv, 18);
        sViewsWithIds.put(R.id.wechat_layout, 19);
        sViewsWithIds.put(R.id.weixin_iv, 20);
        sViewsWithIds.put(R.id.wechat_iv, 21);
        sViewsWithIds.put(R.id.money_down_tv, 22);
        sViewsWithIds.put(R.id.ok_pay_tv, 23);
        sViewsWithIds.put(R.id.rl_payment, 24);
        sViewsWithIds.put(R.id.tv_payment, 25);
        sViewsWithIds.put(R.id.v_payment, 26);
        sViewsWithIds.put(R.id.tv_payment_time, 27);
        sViewsWithIds.put(R.id.rl_me_comm, 28);
        sViewsWithIds.put(R.id.tv_me_comment, 29);
        sViewsWithIds.put(R.id.tv_me_comm, 30);
        sViewsWithIds.put(R.id.rl_he_comm, 31);
        sViewsWithIds.put(R.id.tv_he_comment, 32);
        sViewsWithIds.put(R.id.tv_he_comm, 33);
        sViewsWithIds.put(R.id.rl_rep, 34);
        sViewsWithIds.put(R.id.tv_reply_comment, 35);
        sViewsWithIds.put(R.id.et_rep, 36);
        sViewsWithIds.put(R.id.ok_tv, 37);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView1;

    public AcBuyerOrderDetailBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 38 is the slot count, one more than the highest index, 37, used in the map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
    }
    private AcBuyerOrderDetailBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root scroll view, becomes nsView. Slot 1 is the only view not given to the
        // parent. Each slot is cast by position, so the argument order must match the parent
        // constructor exactly.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[18]
            , (android.widget.RelativeLayout) bindings[16]
            , (melrivel.shichao.wenle.view.RoundAngleImageView) bindings[7]
            , (android.widget.EditText) bindings[36]
            , (android.widget.FrameLayout) bindings[3]
            , (melrivel.shichao.wenle.view.CircleImageView) bindings[5]
            , (android.view.View) bindings[2]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[9]
            , (android.support.v4.widget.NestedScrollView) bindings[0]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[37]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[31]
            , (android.widget.RelativeLayout) bindings[28]
            , (android.widget.RelativeLayout) bindings[24]
            , (android.widget.RelativeLayout) bindings[34]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[35]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[26]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[17]
            );
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        // Both tagged views, slots 0 and 1, have their binding tags cleared after mapping.
        this.mboundView1.setTag(null);
        this.nsView.setTag(null);
        setRootTag(root);
        // Sets a pending flag and requests a rebind. With nothing to write, that pass only clears
        // the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // No setter here adds bits, so after this assignment the flags hold only 0x4 until
                // executeBindings clears them.
                mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Id 1 maps to setData and id 2 to setOrderVM, and any other id returns false. A value of
        // the wrong class throws ClassCastException at the cast.
        boolean variableSet = true;
        if (1 == variableId) {
            setData((melrivel.shichao.wenle.data.StoreOrderData) variable);
        }
        else if (2 == variableId) {
            setOrderVM((melrivel.shichao.wenle.viewmodle.StoreOrderDetailVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable melrivel.shichao.wenle.data.StoreOrderData Data) {
        // Stores the reference for getData. No view reads it, so no dirty bit is set and no rebind
        // is requested.
        this.mData = Data;
    }
    @Override
    public void setOrderVM(@Nullable melrivel.shichao.wenle.viewmodle.StoreOrderDetailVM OrderVM) {
        // Like setData, the view model is kept only for getOrderVM.
        this.mOrderVM = OrderVM;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The parent was given localFieldCount 0, so no observable fields exist to report a
        // change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the lock is the whole pass, and it makes
        // hasPendingBindings return false afterwards.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
