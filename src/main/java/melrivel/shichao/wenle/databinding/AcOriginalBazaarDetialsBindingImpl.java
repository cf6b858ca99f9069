/*
 * Shows the bazaar item's price in the single bound text view of the details layout, prefixed with
 * the money string resource. setData sets dirty bit 0x1, invalidateAll sets 0x2, and
 * executeBindings rebuilds the text when either bit is set. The recycler view, finish icon and buy
 * button are only located for callers and are never written here.
 */
package melrivel.shichao.wenle.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.luck.picture.lib.R;

public class AcOriginalBazaarDetialsBindingImpl extends AcOriginalBazaarDetialsBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 2 to 4 hold views that have an id but no binding. Slot 0 is the root FrameLayout
        // and slot 1 is the price text.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView, 2);
        sViewsWithIds.put(melrivel.shichao.wenle.R.id.finish_iv, 3);
        sViewsWithIds.put(melrivel.shichao.wenle.R.id.buy_tv, 4);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView1;

    public AcOriginalBazaarDetialsBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots, because the highest index used is 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private AcOriginalBazaarDetialsBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.FrameLayout) bindings[0]
            , (android.support.v7.widget.RecyclerView) bindings[2]
            );
        this.frameLayout.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // The 0x2 bit makes the first pass write the price text even when no item has been set. In
        // that case it shows the money string followed by "0.0".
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
        // Id 1 matches notifyPropertyChanged(1) in setData. Any other id returns false, so the
        // caller knows this layout has no such variable.
        if (1 == variableId) {
            setData((melrivel.shichao.wenle.data.OriginalBazzarData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable melrivel.shichao.wenle.data.OriginalBazzarData Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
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
            // Copy and clear in one locked step, so bits set by a concurrent setData are kept for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        melrivel.shichao.wenle.data.OriginalBazzarData data = mData;
        java.lang.String dataPriceJavaLangObjectMoneyJavaLangString = null;
        double dataPrice = 0.0;

        // Mask 0x3 covers both the data bit and the full-invalidation bit. Appending a double uses
        // its string form, so a price of 9.9 adds "9.9" and a price of 10 adds "10.0" after the
        // money string.
        if ((dirtyFlags & 0x3L) != 0) {



                if (data != null) {
                    // read data.price
                    dataPrice = data.getPrice();
                }


                // read (mboundView1.getResources().getString(R.string.money))+(data.price)
                dataPriceJavaLangObjectMoneyJavaLangString = (mboundView1.getResources().getString(melrivel.shichao.wenle.R.string.money)) + (dataPrice);
        }
        // Same mask as the compute step, so the text built above is always applied in this pass.
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, dataPriceJavaLangObjectMoneyJavaLangString);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
