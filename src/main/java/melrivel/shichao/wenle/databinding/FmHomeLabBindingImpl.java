/*
 * Resolves the fm_home_lab views, feeds them to the typed superclass, and tracks pending rebinds
 * in one dirty-flag word. mapBindings walks the inflated tree into a 30-slot array: slot 0 is the
 * LinearLayout root, and slots 1 to 29 come from the id table in the static block. The private
 * constructor casts each slot to its view type and passes the views in the superclass's argument
 * order, so slot numbers and argument positions are tied together. No variables or observed fields
 * exist, so a rebind only clears the dirty flag.
 */
package melrivel.shichao.wenle.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

public class FmHomeLabBindingImpl extends FmHomeLabBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The key is the view id and the value is the slot index in the bindings array. Each id gets a
     * distinct slot from 1 to 29, which leaves 0 for the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(melrivel.shichao.wenle.R.id.tv_hm, 1);
        sViewsWithIds.put(melrivel.shichao.wenle.R.id.tv_address, 2);
        sViewsWithIds.put(melrivel.shichao.wenle.R.id.iv_search, 3);
        sViewsWithIds.put(melrivel.shichao.wenle.R.id.smart_refresh_layout, 4);
        sViewsWithIds.put(melrivel.shichao.wenle.R.id.banner_normal, 5);
        // This id fills slot 6, which the constructor passes as llRecommend, so here the field
        // name does not follow the id name.
        sViewsWithIds.put(melrivel.shichao.wenle.R.id.all_recommend, 6);
        sViewsWithIds.put(melrivel.shichao.wenle.R.id.tv_re_all, 7);
        sViewsWithIds.put(melrivel.shichao.wenle.R.id.recyclerView_recommend, 8);
        sViewsWithIds.put(melrivel.shichao.wenle.R.id.ri_prize, 9);
        sViewsWithIds.put(melrivel.shichao.wenle.R.id.v_viewb, 10);
        sViewsWithIds.put(melrivel.shichao.wenle.R.id.ll_work, 11);
        sViewsWithIds.put(melrivel.shichao.wenle.R.id.discrete_scroll_view, 12);
        sViewsWithIds.put(melrivel.shichao.wenle.R.id.card_view, 13);
        sViewsWithIds.put(melrivel.shichao.wenle.R.id.tv_work_more, 14);
        sViewsWithIds.put(melrivel.shichao.wenle.R.id.rl_wenfast, 15);
        sViewsWithIds.put(melrivel.shichao.wenle.R.id.tv_wenfast_all, 16);
        sViewsWithIds.put(melrivel.shichao.wenle.R.id.card_view_wenfast, 17);
        sViewsWithIds.put(melrivel.shichao.wenle.R.id.ri_wenfast_infoP, 18);
        sViewsWithIds.put(melrivel.shichao.wenle.R.id.tv_wenfast_con, 19);
        sViewsWithIds.put(melrivel.shichao.wenle.R.id.tv_watch, 20);
        sViewsWithIds.put(melrivel.shichao.wenle.R.id.tv_comment, 21);
        sViewsWithIds.put(melrivel.shichao.wenle.R.id.ll_original, 22);
        sViewsWithIds.put(melrivel.shichao.wenle.R.id.tv_original_all, 23);
        sViewsWithIds.put(melrivel.shichao.wenle.R.id.cd_original, 24);
        sViewsWithIds.put(melrivel.shichao.wenle.R.id.ri_original, 25);
        sViewsWithIds.put(melrivel.shichao.wenle.R.id.tv_original_title, 26);
        sViewsWithIds.put(melrivel.shichao.wenle.R.id.tv_original_time, 27);
        sViewsWithIds.put(melrivel.shichao.wenle.R.id.civ_head, 28);
        sViewsWithIds.put(melrivel.shichao.wenle.R.id.tv_original_name, 29);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FmHomeLabBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 30 is one more than the highest slot, 29, so slots 0 through 29 all fit in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    /**
     * For example, tv_hm is slot 1 and becomes the tvHm argument, and tv_address is slot 2 and
     * becomes tvAddress. If a layout view's type does not match the type cast here, the cast fails
     * during construction.
     */
    private FmHomeLabBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.zhouwei.mzbanner.MZBannerView) bindings[5]
            , (android.support.v7.widget.CardView) bindings[13]
            , (android.support.v7.widget.CardView) bindings[17]
            , (android.support.v7.widget.CardView) bindings[24]
            , (melrivel.shichao.wenle.view.CircleImageView) bindings[28]
            , (com.yarolegovich.discretescrollview.DiscreteScrollView) bindings[12]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.support.v7.widget.RecyclerView) bindings[8]
            , (android.widget.ImageView) bindings[25]
            , (melrivel.shichao.wenle.view.RoundAngleImageView) bindings[9]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.RelativeLayout) bindings[15]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[14]
            , (android.view.View) bindings[10]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag, then setRootTag stores this binding on the root view so the
        // binding can be found from the view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty flag and schedules a rebind, so hasPendingBindings reports true until the
        // rebind runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones initial value with bit 0 only, the single flag in the
                // mapping below.
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch is empty because no observable fields are registered. Every change therefore
        // reports false and triggers no rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flag is read and cleared under the same lock that invalidateAll takes, so a
        // concurrent invalidate cannot slip in between the read and the reset.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
