/*
 * Finds 29 identified views inside an inflated LinearLayout and hands them to the FmMeBinding
 * superclass as typed fields; the layout has no variables and no observed fields. The public
 * constructor runs mapBindings once to fill a 30-slot array. The private constructor casts each
 * slot, passes the views up, tags the root and marks everything dirty. One long, mDirtyFlags, is
 * read and written only under synchronized(this). invalidateAll sets it, hasPendingBindings reads
 * it, and executeBindings takes and clears it, so a rebind is reported as pending until a binding
 * pass has run.
 */
package melrivel.shichao.wenle.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class FmMeBindingImpl extends FmMeBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are view ids and values are slots in the array that mapBindings returns. Slots run
        // from 1 to 29, and slot 0 is left for the root, which is why the array size below is 30.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(melrivel.shichao.wenle.R.id.civ_head, 1);
        sViewsWithIds.put(melrivel.shichao.wenle.R.id.icr_at_store, 2);
        sViewsWithIds.put(melrivel.shichao.wenle.R.id.icr_buy, 3);
        sViewsWithIds.put(melrivel.shichao.wenle.R.id.icr_buyer, 4);
        sViewsWithIds.put(melrivel.shichao.wenle.R.id.icr_collect, 5);
        sViewsWithIds.put(melrivel.shichao.wenle.R.id.icr_coupon, 6);
        sViewsWithIds.put(melrivel.shichao.wenle.R.id.icr_manuscript, 7);
        sViewsWithIds.put(melrivel.shichao.wenle.R.id.icr_msg, 8);
        sViewsWithIds.put(melrivel.shichao.wenle.R.id.icr_my_cricle, 9);
        sViewsWithIds.put(melrivel.shichao.wenle.R.id.icr_my_need, 10);
        sViewsWithIds.put(melrivel.shichao.wenle.R.id.icr_my_store, 11);
        sViewsWithIds.put(melrivel.shichao.wenle.R.id.icr_operating_tools, 12);
        sViewsWithIds.put(melrivel.shichao.wenle.R.id.icr_sell, 13);
        sViewsWithIds.put(melrivel.shichao.wenle.R.id.icr_wallet, 14);
        sViewsWithIds.put(melrivel.shichao.wenle.R.id.iv_authen, 15);
        sViewsWithIds.put(melrivel.shichao.wenle.R.id.iv_b, 16);
        sViewsWithIds.put(melrivel.shichao.wenle.R.id.iv_setting, 17);
        sViewsWithIds.put(melrivel.shichao.wenle.R.id.ll_crad_user1, 18);
        sViewsWithIds.put(melrivel.shichao.wenle.R.id.ll_head, 19);
        sViewsWithIds.put(melrivel.shichao.wenle.R.id.ll_tv_moods, 20);
        sViewsWithIds.put(melrivel.shichao.wenle.R.id.smart_refresh_layout, 21);
        sViewsWithIds.put(melrivel.shichao.wenle.R.id.tv_des, 22);
        sViewsWithIds.put(melrivel.shichao.wenle.R.id.tv_moods, 23);
        sViewsWithIds.put(melrivel.shichao.wenle.R.id.tv_more, 24);
        sViewsWithIds.put(melrivel.shichao.wenle.R.id.tv_name, 25);
        sViewsWithIds.put(melrivel.shichao.wenle.R.id.tv_user_authen_i, 26);
        sViewsWithIds.put(melrivel.shichao.wenle.R.id.tv_user_demand, 27);
        sViewsWithIds.put(melrivel.shichao.wenle.R.id.tv_user_tmk, 28);
        sViewsWithIds.put(melrivel.shichao.wenle.R.id.tv_user_work, 29);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FmMeBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Walks the root's view tree once and puts each view whose id is in sViewsWithIds at its
        // mapped slot. For example, the view with R.id.tv_name ends up at bindings[25].
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private FmMeBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass call must come first, so the casts are written inline. The 0 is the
        // number of observed local fields. Each slot must hold a view of the cast type or
        // construction fails with a ClassCastException; for example, bindings[1] (civ_head) must
        // be a CircleImageView.
        super(bindingComponent, root, 0
            , (melrivel.shichao.wenle.view.CircleImageView) bindings[1]
            , (melrivel.shichao.wenle.view.ICardRelativeLayout) bindings[2]
            , (melrivel.shichao.wenle.view.ICardRelativeLayout) bindings[3]
            , (melrivel.shichao.wenle.view.ICardRelativeLayout) bindings[4]
            , (melrivel.shichao.wenle.view.ICardRelativeLayout) bindings[5]
            , (melrivel.shichao.wenle.view.ICardRelativeLayout) bindings[6]
            , (melrivel.shichao.wenle.view.ICardRelativeLayout) bindings[7]
            , (melrivel.shichao.wenle.view.ICardRelativeLayout) bindings[8]
            , (melrivel.shichao.wenle.view.ICardRelativeLayout) bindings[9]
            , (melrivel.shichao.wenle.view.ICardRelativeLayout) bindings[10]
            , (melrivel.shichao.wenle.view.ICardRelativeLayout) bindings[11]
            , (melrivel.shichao.wenle.view.ICardRelativeLayout) bindings[12]
            , (melrivel.shichao.wenle.view.ICardRelativeLayout) bindings[13]
            , (melrivel.shichao.wenle.view.ICardRelativeLayout) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[20]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[29]
            );
        // Slot 0 is the layout root, so this cast succeeds only if the root is a LinearLayout.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root view so the binding can be found from that view later.
        // invalidateAll then runs last, so the first pass is requested only after every field is
        // assigned.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    /**
     * Sets bit 0, the only flag defined, while holding the lock. requestRebind is called after the
     * lock is released, and the pass it leads to runs executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Any nonzero value counts as pending, including the all-ones starting value. So this returns
     * true from construction until executeBindings clears the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * The layout declares no variables, so every variableId gets false, telling the caller the
     * variable was not taken.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        variableSet = false;
            return variableSet;
    }

    /**
     * With 0 observed fields passed to the superclass, no localFieldId matches a case, and false
     * means no rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * Reads and zeroes the flags in one synchronized block, so an invalidateAll from another
     * thread cannot fall between the read and the clear. There are no bound expressions, so no
     * view updates follow.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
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
