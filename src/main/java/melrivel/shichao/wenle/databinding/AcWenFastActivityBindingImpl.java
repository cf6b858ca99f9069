/*
 * Builds the binding for ac_wen_fast_activity, which includes view_static_comment_input.
 * mapBindings walks root into a six-slot array: slot 0 is the root FrameLayout, slot 1 the
 * included layout's binding and slots 2 to 5 the views with ids. invalidateAll,
 * hasPendingBindings, executeBindings and setLifecycleOwner each also act on that included
 * binding. The local flag only marks a pending pass, since no variables or fields are observed.
 */
package melrivel.shichao.wenle.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class AcWenFastActivityBindingImpl extends AcWenFastActivityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six matches the slot count given to mapBindings. Index 0 says the include sits directly
        // under the root view, and the arrays give its tag name, its slot 1 and its layout id.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"view_static_comment_input"},
            new int[] {1},
            new int[] { melrivel.shichao.wenle.R.layout.view_static_comment_input});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(melrivel.shichao.wenle.R.id.smartRefreshLayout, 2);
        // This id comes from another package's R class. mapBindings matches the integer, so it
        // must be the id the layout gives the scroll view.
        sViewsWithIds.put(com.library.R.id.scrollView, 3);
        sViewsWithIds.put(melrivel.shichao.wenle.R.id.webview, 4);
        sViewsWithIds.put(com.luck.picture.lib.R.id.recyclerView, 5);
    }
    @Nullable
    private final melrivel.shichao.wenle.databinding.ViewStaticCommentInputBinding mboundView0;

    public AcWenFastActivityBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private AcWenFastActivityBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[0] goes to the public field fragment, so the root FrameLayout is exposed under
        // that name.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[0]
            , (android.support.v7.widget.RecyclerView) bindings[5]
            , (android.support.v4.widget.NestedScrollView) bindings[3]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[2]
            , (melrivel.shichao.wenle.view.WebView4Scroll) bindings[4]
            );
        this.fragment.setTag(null);
        // Slot 1 holds a binding object rather than a view because the include was bound during
        // mapping. setContainedBinding links it to this parent.
        this.mboundView0 = (melrivel.shichao.wenle.databinding.ViewStaticCommentInputBinding) bindings[1];
        setContainedBinding(this.mboundView0);
        setRootTag(root);
        // Must follow the assignment of mboundView0, since invalidateAll calls into that field.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Marks the include dirty too, so its views are rebound in the same pass as this layout.
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The parent counts as pending while the include still has work, even when its own flags
        // are zero.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Stores the owner first through super, then hands the same owner to the include.
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the include's pending bindings inside this pass so both layouts update together.
        executeBindingsOn(mboundView0);
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
