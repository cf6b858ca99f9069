/*
 * Binds the original-bazzar details header to an OriginalBazzarData value. setData, or setVariable
 * with BR.data, stores the value, sets dirty bit 0x1 and requests a rebind; invalidateAll sets bit
 * 0x2 instead. executeBindings then takes the flags under the lock. When either bit is set, it
 * reads avatar, name, title and content from the data and pushes them into an image view and three
 * text views. The connect and share views go to the base class, while the views in slots 3 to 6
 * have no id entries here and are kept privately.
 */
package melrivel.shichao.wenle.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class HeadViewOriginalBazzarDetailsBindingImpl extends HeadViewOriginalBazzarDetailsBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(melrivel.shichao.wenle.R.id.connect_tv, 1);
        sViewsWithIds.put(melrivel.shichao.wenle.R.id.share_iv, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    // variables

    public HeadViewOriginalBazzarDetailsBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Count 7: slot 0 is the root, slots 1 and 2 come from the id table, and slots 3 to 6 are
        // the image and text views written in executeBindings.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private HeadViewOriginalBazzarDetailsBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the full-rebind flag and bit 0x1 belongs to data, so the two never
                // collide.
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
        // Only BR.data is accepted; any other id returns false and leaves the binding unchanged.
        if (melrivel.shichao.wenle.BR.data == variableId) {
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
            // OR-ing keeps a pending 0x2 from invalidateAll, so a full rebind requested earlier
            // still happens.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property-change listeners on this binding that data changed, before the rebind
        // is scheduled.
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
        melrivel.shichao.wenle.data.OriginalBazzarData data = mData;
        java.lang.String dataAvatar = null;
        java.lang.String dataName = null;
        java.lang.String dataTitle = null;
        java.lang.String dataContent = null;

        // Mask 0x3 fires on either bit: after setData alone the flags are 0x1, and 0x1 & 0x3 = 1,
        // so the values are read.
        if ((dirtyFlags & 0x3L) != 0) {

                // A null data leaves all four strings null, and those nulls are still written to
                // the views below.
                if (data != null) {
                    // read data.avatar
                    dataAvatar = data.getAvatar();
                    // read data.name
                    dataName = data.getName();
                    // read data.title
                    dataTitle = data.getTitle();
                    // read data.content
                    dataContent = data.getContent();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            melrivel.shichao.wenle.impl.base.LoadImgServer.loadDeerImage(this.mboundView3, dataAvatar);
            // The name, title and content read above go to the three text views under the same
            // mask, including null when data was null.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, dataName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, dataTitle);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, dataContent);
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
