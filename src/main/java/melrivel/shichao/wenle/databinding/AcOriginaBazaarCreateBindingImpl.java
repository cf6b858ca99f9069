/*
 * Copies an optional address record, an optional bazaar item and the stored user profile into the
 * text and image views of one layout. Each setter stores its value, sets a dirty bit and asks for
 * a rebind. executeBindings then takes and clears the bits under the object lock and writes only
 * the views those bits cover. Bit 0x1 stands for the address, 0x2 for the item, and 0x4 for a full
 * invalidation, which is the only path that reads PreferenceUtil.
 */
package melrivel.shichao.wenle.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import melrivel.shichao.wenle.R;

public class AcOriginaBazaarCreateBindingImpl extends AcOriginaBazaarCreateBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array for views that have an id but no
        // binding expression. These fill slots 8 to 13, while slots 0 to 7 hold the views that do
        // have bindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131296515, 8);
        sViewsWithIds.put(R.id.money_tv, 9);
        sViewsWithIds.put(R.id.remark_tv, 10);
        sViewsWithIds.put(2131296348, 11);
        sViewsWithIds.put(2131298795, 12);
        sViewsWithIds.put(R.id.ok_tv, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public AcOriginaBazaarCreateBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array needs 14 entries because the highest slot used, by the id map or by the bound
        // views, is 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private AcOriginaBazaarCreateBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are watched, which is why onFieldChange always returns
        // false. The casts must follow the base constructor's parameter order, with each one
        // picking that view's slot.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (melrivel.shichao.wenle.view.RoundAngleImageView) bindings[8]
            , (melrivel.shichao.wenle.view.CircleImageView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[13]
            , (android.widget.EditText) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the tags used while mapping, so that only the bound views lose them.
        this.addressTv.setTag(null);
        this.headIv.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.moneyDownTv.setTag(null);
        this.nameTv.setTag(null);
        this.storeNameTv.setTag(null);
        this.telTv.setTag(null);
        this.worksTv.setTag(null);
        // Links the root view to this binding, so a later bind on the same root can find it.
        setRootTag(root);
        // Replaces the all-ones starting value with 0x4. The first pass therefore fills only the
        // avatar and store name, and the address and item views keep their inflated text until a
        // setter runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 4 and 1 are the same ids the setters pass to notifyPropertyChanged. Any other id
        // returns false, and a value of the wrong type fails at the cast.
        if (4 == variableId) {
            setAddressMessageData((melrivel.shichao.wenle.data.AddressManageData) variable);
        }
        else if (1 == variableId) {
            setData((melrivel.shichao.wenle.data.OriginalBazzarData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAddressMessageData(@Nullable melrivel.shichao.wenle.data.AddressManageData AddressMessageData) {
        // The field is stored before the bit is set, so the pass triggered by requestRebind
        // already sees the new value.
        this.mAddressMessageData = AddressMessageData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setData(@Nullable melrivel.shichao.wenle.data.OriginalBazzarData Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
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
        // The bits are copied and zeroed in one locked step. A setter that runs during the pass
        // then marks a fresh bit for the next pass instead of having it wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        melrivel.shichao.wenle.data.AddressManageData addressMessageData = mAddressMessageData;
        java.lang.String addressMessageDataAddress = null;
        java.lang.String addressMessageDataPhone = null;
        java.lang.String addressMessageDataName = null;
        melrivel.shichao.wenle.data.OriginalBazzarData data = mData;
        java.lang.String dataTitle = null;
        double dataPrice = 0.0;
        java.lang.String dataPriceJavaLangString = null;

        // Runs when the address bit or the full-invalidation bit is set (mask 0x5). A null address
        // leaves all three strings null, which blanks the three text views.
        if ((dirtyFlags & 0x5L) != 0) {



                if (addressMessageData != null) {
                    // read addressMessageData.address
                    addressMessageDataAddress = addressMessageData.getAddress();
                    // read addressMessageData.phone
                    addressMessageDataPhone = addressMessageData.getPhone();
                    // read addressMessageData.name
                    addressMessageDataName = addressMessageData.getName();
                }
        }
        // Runs when the item bit or the full-invalidation bit is set (mask 0x6). A null item
        // leaves the title null and the price at 0.0, so the text reads "0.0"; a price of 12.5
        // gives "12.5".
        if ((dirtyFlags & 0x6L) != 0) {



                if (data != null) {
                    // read data.title
                    dataTitle = data.getTitle();
                    // read data.price
                    dataPrice = data.getPrice();
                }


                // read String.valueOf(data.price)
                dataPriceJavaLangString = java.lang.String.valueOf(dataPrice);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.addressTv, addressMessageDataAddress);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameTv, addressMessageDataName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.telTv, addressMessageDataPhone);
        }
        // Only a full invalidation refreshes the avatar and nickname. A later change in
        // PreferenceUtil shows up only after invalidateAll.
        if ((dirtyFlags & 0x4L) != 0) {

            melrivel.shichao.wenle.impl.base.LoadImgServer.loadImage(this.headIv, melrivel.shichao.wenle.utils.PreferenceUtil.getHeadImg());
            android.databinding.adapters.TextViewBindingAdapter.setText(this.storeNameTv, melrivel.shichao.wenle.utils.PreferenceUtil.getNickname());
        }
        // Uses the same 0x6 mask as the read step, so the strings computed there are written in
        // the same pass.
        if ((dirtyFlags & 0x6L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.moneyDownTv, dataPriceJavaLangString);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.worksTv, dataTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): addressMessageData
        flag 1 (0x2L): data
        flag 2 (0x4L): null
    flag mapping end*/
}
