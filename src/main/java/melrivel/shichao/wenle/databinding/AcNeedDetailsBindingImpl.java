/*
 * Maps the inflated ac_need_details tree into the twenty-five fields of its parent. The public
 * constructor runs mapBindings with a twenty-five-slot array keyed by the id map. The private
 * constructor casts each slot into the parent constructor in field order, so slot numbers and
 * argument positions differ: for example, slot 15 becomes headRecyclerView, the first argument.
 * Afterwards the root LinearLayout's tag is cleared, the binding is stored on the root and a first
 * pass is requested; with no variables, that pass only resets the dirty flags.
 */
package melrivel.shichao.wenle.databinding;

import android.support.annotation.Nullable;
import android.view.View;

import melrivel.shichao.wenle.R;
import melrivel.shichao.wenle.view.CircleImageView;

public class AcNeedDetailsBindingImpl extends AcNeedDetailsBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.head_view, 1);
        // The key is a literal integer rather than an R.id field; the view whose id equals it
        // fills slot 2, which the constructor passes on as tvName.
        sViewsWithIds.put(2131298467, 2);
        sViewsWithIds.put(R.id.tv_city, 3);
        sViewsWithIds.put(R.id.tv_outtime, 4);
        sViewsWithIds.put(R.id.tv_num_order, 5);
        sViewsWithIds.put(R.id.tv_want, 6);
        sViewsWithIds.put(R.id.tv_body, 7);
        // Also a literal key: slot 8 becomes tvDec.
        sViewsWithIds.put(2131298301, 8);
        sViewsWithIds.put(R.id.tv_money, 9);
        sViewsWithIds.put(R.id.tv_health, 10);
        sViewsWithIds.put(R.id.tv_endtime, 11);
        // Literal key for slot 12, passed on as photoRecyclerView.
        sViewsWithIds.put(2131297294, 12);
        sViewsWithIds.put(R.id.tv_who_see, 13);
        sViewsWithIds.put(R.id.rl_more, 14);
        // Literal key for slot 15, passed on as headRecyclerView.
        sViewsWithIds.put(2131296700, 15);
        sViewsWithIds.put(R.id.tv_see_more, 16);
        sViewsWithIds.put(R.id.ll_dec, 17);
        sViewsWithIds.put(R.id.tv_close_consult, 18);
        sViewsWithIds.put(R.id.tv_hot, 19);
        sViewsWithIds.put(R.id.v_dec, 20);
        sViewsWithIds.put(R.id.tv_more_store, 21);
        sViewsWithIds.put(R.id.rl_more_store, 22);
        // Literal key for slot 23, passed on as recommendRecyclerview.
        sViewsWithIds.put(2131297558, 23);
        sViewsWithIds.put(R.id.login_tv, 24);
    }

    public AcNeedDetailsBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // Twenty-five covers the root in slot 0 and the twenty-four ids mapped above, in slots 1
        // through 24.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private AcNeedDetailsBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.support.v7.widget.RecyclerView) bindings[15]
            , (CircleImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.TextView) bindings[24]
            , (android.support.v7.widget.RecyclerView) bindings[12]
            , (android.support.v7.widget.RecyclerView) bindings[23]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[13]
            , (android.view.View) bindings[20]
            );
        // linearLayout came from slot 0, the root, so its layout tag is the one cleared here.
        this.linearLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and resetting under the lock keeps the read and the clear together, so an
            // invalidateAll from another thread lands either before both or after both; the copied
            // flags drive no view updates here.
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
