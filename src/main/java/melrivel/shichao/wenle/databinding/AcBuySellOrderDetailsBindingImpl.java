/*
 * Binds one BuySellData object to an order-details screen. It finds the layout's views once. On
 * each rebind it pushes the order's image, total price, comment, order number and formatted
 * creation time into them. setData and invalidateAll set bits in mDirtyFlags under the object's
 * lock and ask for a rebind. executeBindings later takes and clears those bits and, when either
 * bit is set, reads every value from the current data and writes all five views together. No
 * observable fields are tracked, so a change inside a BuySellData reaches the views only through
 * another setData or invalidateAll.
 */
package melrivel.shichao.wenle.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import melrivel.shichao.wenle.R;
import melrivel.shichao.wenle.impl.base.LoadImgServer;
import melrivel.shichao.wenle.utils.TimeFormatUtils;

public class AcBuySellOrderDetailsBindingImpl extends AcBuySellOrderDetailsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps a view id to its slot in the bindings array. Slots 7 to 23 hold views found by id,
        // while slots 0 to 6 are filled from the layout's binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131297269, 7);
        sViewsWithIds.put(2131297265, 8);
        sViewsWithIds.put(2131297268, 9);
        sViewsWithIds.put(2131298757, 10);
        sViewsWithIds.put(2131298760, 11);
        sViewsWithIds.put(2131298124, 12);
        sViewsWithIds.put(2131298117, 13);
        sViewsWithIds.put(2131298118, 14);
        sViewsWithIds.put(R.id.title_layout, 15);
        sViewsWithIds.put(2131297230, 16);
        sViewsWithIds.put(2131296319, 17);
        sViewsWithIds.put(2131296499, 18);
        sViewsWithIds.put(2131297270, 19);
        sViewsWithIds.put(2131296532, 20);
        sViewsWithIds.put(2131298114, 21);
        sViewsWithIds.put(2131296533, 22);
        sViewsWithIds.put(2131297261, 23);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * mboundView3 to mboundView6 are the text views that executeBindings writes: total price,
     * comment, order number and creation time, in that order.
     */
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;

    public AcBuySellOrderDetailsBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 is the slot count, one more than the highest index, 23, used by this binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private AcBuySellOrderDetailsBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast by position to the type the layout places there, so a layout that
        // disagrees with these casts fails with ClassCastException at construction. The 0 means no
        // observable fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.TextView) bindings[22]
            , (melrivel.shichao.wenle.view.RoundAngleImageView) bindings[2]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[23]
            , (android.widget.ImageView) bindings[8]
            , (android.view.View) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.TextView) bindings[21]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.ImageView) bindings[10]
            , (android.view.View) bindings[11]
            );
        // Binding tags on the bound views are cleared once the references are held, so the tags
        // mapBindings used do not stay on the views.
        this.headIv.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        // setRootTag associates this binding with the root view, so later lookups on that view can
        // find it.
        setRootTag(root);
        // Schedules a first pass so the views are filled even before setData, with a null data
        // object.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing drops earlier bits. Any nonzero value inside 0x3
                // makes executeBindings rewrite every view, so the result is the same: 0x2 & 0x3 =
                // 0x2, nonzero.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 1 is known. Any other id returns false and stores nothing, and a value
        // of the wrong class throws ClassCastException at the cast.
        boolean variableSet = true;
        if (1 == variableId) {
            setData((melrivel.shichao.wenle.data.BuySellData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable melrivel.shichao.wenle.data.BuySellData Data) {
        this.mData = Data;
        synchronized(this) {
            // Bit 0x1 marks the data as changed. OR keeps a pending 0x2 from invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        // Reports property id 1, the same id setVariable accepts, to observers of this binding.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a field change to act on.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed under the lock. A setData that arrives while views are
        // being written sets a fresh bit and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataTotalPrice = null;
        java.lang.String dataOrderNum = null;
        java.lang.String dataSubImg = null;
        // mData is read once, so one pass uses a single data object even if setData runs
        // meanwhile.
        melrivel.shichao.wenle.data.BuySellData data = mData;
        java.lang.String dataComment = null;
        long dataCreatedTime = 0L;
        java.lang.String dataCreatedTimeText = null;

        // Either 0x1 from setData or 0x2 from invalidateAll passes this mask. After setData alone,
        // 0x1 & 0x3 = 0x1, which is nonzero.
        if ((dirtyFlags & 0x3L) != 0) {

                // With null data every string stays null and the time stays 0, so the views
                // receive null strings.
                if (data != null) {
                    dataOrderNum = data.getOrderNum();
                    dataComment = data.getComment();
                    dataSubImg = data.getSubImg();
                    dataCreatedTime = data.getCreatedTime();
                    dataTotalPrice = data.getTotalPrice();
                }

                // Formatting sits outside the null check, so the created-time view gets
                // ForMatHHmmssTime(0) when data is null.
                dataCreatedTimeText = TimeFormatUtils.ForMatHHmmssTime(dataCreatedTime);
        }
        // Same mask as above, so whenever values were read they are also written, and the image
        // and all four texts change together.
        if ((dirtyFlags & 0x3L) != 0) {

            // The image goes through LoadImgServer with whatever sub-image string the data holds,
            // including null.
            LoadImgServer.loadImage(this.headIv, dataSubImg);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, dataTotalPrice);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, dataComment);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, dataOrderNum);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, dataCreatedTimeText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
