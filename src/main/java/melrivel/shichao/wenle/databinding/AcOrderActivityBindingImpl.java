/*
 * Concrete binding for an order-details layout. It maps 27 id'd views plus the root LinearLayout
 * into an array once, passes them to the parent in slot order, and holds two variables: an
 * OrderDetailsVM and an OrderDetilsData. Each setter stores its variable, sets its dirty bit,
 * notifies observers and requests a rebind. setVariable routes generic BR ids to those setters.
 * All dirty bits share one long guarded by the instance lock, which executeBindings swaps to zero.
 */
package melrivel.shichao.wenle.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class AcOrderActivityBindingImpl extends AcOrderActivityBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots run from alpay_iv at 1 to zhifubao_iv at 27, in id name order. Each slot must
        // match the cast at the same position in the private constructor, so adding a view means
        // keeping both in step.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(melrivel.shichao.wenle.R.id.alpay_iv, 1);
        sViewsWithIds.put(melrivel.shichao.wenle.R.id.alpay_layout, 2);
        sViewsWithIds.put(melrivel.shichao.wenle.R.id.cover_iv, 3);
        sViewsWithIds.put(melrivel.shichao.wenle.R.id.frameLayout, 4);
        sViewsWithIds.put(melrivel.shichao.wenle.R.id.head_iv, 5);
        sViewsWithIds.put(melrivel.shichao.wenle.R.id.input_et, 6);
        sViewsWithIds.put(melrivel.shichao.wenle.R.id.me, 7);
        sViewsWithIds.put(melrivel.shichao.wenle.R.id.me_review_tv, 8);
        sViewsWithIds.put(melrivel.shichao.wenle.R.id.money_down_tv, 9);
        sViewsWithIds.put(melrivel.shichao.wenle.R.id.money_tv, 10);
        sViewsWithIds.put(melrivel.shichao.wenle.R.id.ok_pay_tv, 11);
        sViewsWithIds.put(melrivel.shichao.wenle.R.id.ok_tv, 12);
        sViewsWithIds.put(melrivel.shichao.wenle.R.id.pay_layout, 13);
        sViewsWithIds.put(melrivel.shichao.wenle.R.id.pay_tv, 14);
        sViewsWithIds.put(melrivel.shichao.wenle.R.id.review_end_layout, 15);
        sViewsWithIds.put(melrivel.shichao.wenle.R.id.review_layout, 16);
        sViewsWithIds.put(melrivel.shichao.wenle.R.id.state_tv, 17);
        sViewsWithIds.put(melrivel.shichao.wenle.R.id.store_name_tv, 18);
        sViewsWithIds.put(melrivel.shichao.wenle.R.id.store_review_tv, 19);
        sViewsWithIds.put(melrivel.shichao.wenle.R.id.store_tag_tv, 20);
        sViewsWithIds.put(melrivel.shichao.wenle.R.id.time_tv, 21);
        sViewsWithIds.put(melrivel.shichao.wenle.R.id.wechat_iv, 22);
        sViewsWithIds.put(melrivel.shichao.wenle.R.id.wechat_layout, 23);
        sViewsWithIds.put(melrivel.shichao.wenle.R.id.weixin_iv, 24);
        sViewsWithIds.put(melrivel.shichao.wenle.R.id.who_review_tv, 25);
        sViewsWithIds.put(melrivel.shichao.wenle.R.id.works_name_tv, 26);
        sViewsWithIds.put(melrivel.shichao.wenle.R.id.zhifubao_iv, 27);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables

    public AcOrderActivityBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count sizes the returned array, so it must exceed the highest slot, 27. That gives
        // 27 + 1 for the root = 28.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private AcOrderActivityBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means neither variable is observed field by field. The casts take
        // slots 1 to 27 in order and throw ClassCastException if a view in the layout changes
        // type.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            , (melrivel.shichao.wenle.view.RoundAngleImageView) bindings[3]
            , (android.widget.FrameLayout) bindings[4]
            , (melrivel.shichao.wenle.view.CircleImageView) bindings[5]
            , (android.widget.EditText) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.RelativeLayout) bindings[23]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.ImageView) bindings[27]
            );
        // Slot 0 is the root LinearLayout; its tag is cleared before setRootTag records this
        // binding on root.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is flag 2, the bit tied to neither variable. invalidateAll sets only that
                // bit, while setOrderVM and setData OR in 0x1 and 0x2.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero means a setter or invalidateAll has run since the last executeBindings swap.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Dispatch is by BR id. A wrong object type throws ClassCastException at the cast. A null
        // passes the cast and is stored as the new value.
        if (melrivel.shichao.wenle.BR.orderVM == variableId) {
            setOrderVM((melrivel.shichao.wenle.viewmodle.OrderDetailsVM) variable);
        }
        else if (melrivel.shichao.wenle.BR.data == variableId) {
            setData((melrivel.shichao.wenle.data.OrderDetilsData) variable);
        }
        else {
            // Any other id is reported as unhandled by returning false, and no state changes.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOrderVM(@Nullable melrivel.shichao.wenle.viewmodle.OrderDetailsVM OrderVM) {
        this.mOrderVM = OrderVM;
        synchronized(this) {
            // Bit 0x1 marks orderVM changed. OR keeps any bits already pending from data or
            // invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        // Observers registered for BR.orderVM are told of the change before the rebind is
        // scheduled.
        notifyPropertyChanged(melrivel.shichao.wenle.BR.orderVM);
        // requestRebind schedules a later executeBindings pass. Repeated calls before it runs fold
        // into that one pass.
        super.requestRebind();
    }

    @Override
    public void setData(@Nullable melrivel.shichao.wenle.data.OrderDetilsData Data) {
        this.mData = Data;
        synchronized(this) {
            // Bit 0x2 marks data changed. For example, setOrderVM followed by setData leaves the
            // word at 0x1 | 0x2 = 0x3 until executeBindings clears it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(melrivel.shichao.wenle.BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There is no observed field to match, so every call returns false and no rebind follows.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The swap under the lock keeps any bit a setter sets after this point for the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): orderVM
        flag 1 (0x2L): data
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
