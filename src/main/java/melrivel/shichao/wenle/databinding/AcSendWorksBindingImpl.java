/*
 * Binds the send-works layout, the largest here: mapBindings gathers the root LinearLayout and 25
 * id-marked views into a 26-slot array. Slots 1 to 25 are cast and passed to the parent as its
 * fields, and slot 0 is kept as the root. The views include text fields, a RecyclerView, a
 * FlowTagLayout and two RoundAngleImageViews. There are no variables or observed fields, so the
 * only changing state is a dirty flag: invalidateAll sets it, and requestRebind schedules a pass
 * that reaches executeBindings, which clears it under the same lock that hasPendingBindings reads
 * it with.
 */
package melrivel.shichao.wenle.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class AcSendWorksBindingImpl extends AcSendWorksBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 0 is the root, so ids run from 1 to 25 in alphabetical id order; adding or removing
        // an id means renumbering the later slots and the casts together.
        sViewsWithIds.put(melrivel.shichao.wenle.R.id.add_tag_tv, 1);
        sViewsWithIds.put(melrivel.shichao.wenle.R.id.element_layout, 2);
        sViewsWithIds.put(melrivel.shichao.wenle.R.id.element_tv, 3);
        sViewsWithIds.put(melrivel.shichao.wenle.R.id.frameLayout, 4);
        sViewsWithIds.put(melrivel.shichao.wenle.R.id.head_view, 5);
        sViewsWithIds.put(melrivel.shichao.wenle.R.id.ok_tv, 6);
        sViewsWithIds.put(melrivel.shichao.wenle.R.id.photo_recyclerView, 7);
        sViewsWithIds.put(melrivel.shichao.wenle.R.id.play_img, 8);
        sViewsWithIds.put(melrivel.shichao.wenle.R.id.price_et, 9);
        sViewsWithIds.put(melrivel.shichao.wenle.R.id.progress_tv, 10);
        sViewsWithIds.put(melrivel.shichao.wenle.R.id.select_imag, 11);
        sViewsWithIds.put(melrivel.shichao.wenle.R.id.shangchuan, 12);
        sViewsWithIds.put(melrivel.shichao.wenle.R.id.sort_layout, 13);
        sViewsWithIds.put(melrivel.shichao.wenle.R.id.style_layout, 14);
        sViewsWithIds.put(melrivel.shichao.wenle.R.id.style_tv, 15);
        sViewsWithIds.put(melrivel.shichao.wenle.R.id.tag_layout, 16);
        sViewsWithIds.put(melrivel.shichao.wenle.R.id.type_layout, 17);
        sViewsWithIds.put(melrivel.shichao.wenle.R.id.upload_video_layout, 18);
        sViewsWithIds.put(melrivel.shichao.wenle.R.id.video_cover_iv, 19);
        sViewsWithIds.put(melrivel.shichao.wenle.R.id.video_layout, 20);
        sViewsWithIds.put(melrivel.shichao.wenle.R.id.video_set_tv, 21);
        sViewsWithIds.put(melrivel.shichao.wenle.R.id.work_content_layout, 22);
        sViewsWithIds.put(melrivel.shichao.wenle.R.id.works_content_tv, 23);
        sViewsWithIds.put(melrivel.shichao.wenle.R.id.works_price_type_layout, 24);
        sViewsWithIds.put(melrivel.shichao.wenle.R.id.works_price_type_tv, 25);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public AcSendWorksBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 26 slots: 25 id-mapped views plus the root; this must exceed the highest index put
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private AcSendWorksBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the parent's parameter at the same position: for example,
        // bindings[16] must be a FlowTagLayout, and bindings[11] and bindings[19] must be
        // RoundAngleImageViews, or construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.FrameLayout) bindings[4]
            , (android.view.View) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.support.v7.widget.RecyclerView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.EditText) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (melrivel.shichao.wenle.view.RoundAngleImageView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (melrivel.shichao.wenle.view.FlowTagLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[18]
            , (melrivel.shichao.wenle.view.RoundAngleImageView) bindings[19]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.EditText) bindings[23]
            , (android.widget.RelativeLayout) bindings[24]
            , (android.widget.TextView) bindings[25]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's plain tag after mapping; setRootTag then records this binding on the
        // root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 exists, since nothing else can be marked dirty.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flag starts as all ones and the constructor lowers it to 0x1, so this is true
            // until the first executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id is rejected, as the layout declares no variables.
        variableSet = false;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so no change asks for a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear in one locked step; no view receives a value, so clearing is the
            // whole pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    //end
}
