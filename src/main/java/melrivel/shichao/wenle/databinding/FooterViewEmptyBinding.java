/*
 * Binds the footer_view_empty layout, whose only mapped view is its LinearLayout root. It exposes
 * no public view fields, so the binding mainly exists to inflate the layout and confirm its tag.
 * The rebind flags follow the same cycle as any binding without variables: set at construction,
 * cleared when executeBindings runs.
 */
package melrivel.shichao.wenle.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import melrivel.shichao.wenle.R;

public class FooterViewEmptyBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Null because no child view is looked up by id. Only the root is mapped.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Rebind-pending marker. It is nonzero until executeBindings sets it to 0, and it is guarded
     * by synchronizing on this.
     */
    private long mDirtyFlags;
    @NonNull
    private final LinearLayout rootView;

    public FooterViewEmptyBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // A count of 1 with no id table means the array holds only the root, at slot 0.
        Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.rootView = (LinearLayout) bindings[0];
        // Clears the layout tag after mapping; bind has already checked it.
        this.rootView.setTag(null);
        setRootTag(root);
        // Sets the flag and requests a rebind, so hasPendingBindings reports true until
        // executeBindings runs.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * There are no variables, so every id is rejected.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only clears the pending flag. There is nothing to write to the view.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FooterViewEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FooterViewEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FooterViewEmptyBinding) DataBindingUtil.inflate(inflater, R.layout.footer_view_empty, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FooterViewEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and attachToRoot false, then checks the tag through bind.
     */
    @NonNull
    public static FooterViewEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.footer_view_empty, null, false), bindingComponent);
    }

    @NonNull
    public static FooterViewEmptyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Accepts only a view tagged layout/footer_view_empty_0. A null or other tag throws a
     * RuntimeException showing the tag found.
     */
    @NonNull
    public static FooterViewEmptyBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if ("layout/footer_view_empty_0".equals(view.getTag())) {
            return new FooterViewEmptyBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
