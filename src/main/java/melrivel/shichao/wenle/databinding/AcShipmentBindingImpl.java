/*
 * Concrete binding for ac_shipment. Four views are located into an array, and a data variable is
 * connected to the text of an id-less view. setData and invalidateAll each set their own bit in
 * mDirtyFlags and request a rebind. executeBindings then takes the flags, reads the address from
 * the current data, and writes it to the text view whenever either bit was set.
 */
package melrivel.shichao.wenle.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class AcShipmentBindingImpl extends AcShipmentBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the two views with ids get entries, at slots 1 and 2. The root takes slot 0 and the
        // id-less text view takes slot 3.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(melrivel.shichao.wenle.R.id.courier_tv, 1);
        sViewsWithIds.put(melrivel.shichao.wenle.R.id.order_num_et, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Has no id of its own, so it is reached only through slot 3. It is the only view whose
     * content comes from data.
     */
    @NonNull
    private final android.widget.TextView mboundView3;
    // variables

    public AcShipmentBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array holds 4 slots: root, courierTv, orderNumEt and the address text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private AcShipmentBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.EditText) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Its tag is cleared like the root's, because the binding now holds a direct reference to
        // it.
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the "all" bit, kept separate from 0x1, which marks a data change.
                // executeBindings tests both through the mask 0x3.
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
        // Only BR.data is accepted. The cast throws ClassCastException if a non-null value of
        // another type is passed.
        if (melrivel.shichao.wenle.BR.data == variableId) {
            setData((melrivel.shichao.wenle.data.AddressUserDetailsData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable melrivel.shichao.wenle.data.AddressUserDetailsData Data) {
        // Stores the value, marks bit 0x1 under the lock, notifies observers of BR.data, then
        // requests a rebind. A null argument is allowed.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(melrivel.shichao.wenle.BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        melrivel.shichao.wenle.data.AddressUserDetailsData data = mData;
        java.lang.String dataAddress = null;

        // Example: after setData alone the flags are 0x1, and 0x1 & 0x3 is nonzero, so the address
        // is read. After invalidateAll the flags are 0x2, which also passes the mask.
        if ((dirtyFlags & 0x3L) != 0) {

                // With null data, dataAddress stays null and the text view is set from null. The
                // second mask test below repeats this one, so both either run or skip together.
                if (data != null) {
                    // read data.address
                    dataAddress = data.getAddress();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, dataAddress);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
