/*
 * Gives typed access to the views of the fm_nothing_store layout, whose root is a ScrollView with
 * a name field, city and address rows, two ID-card rows with images, and a confirm label. inflate
 * or bind creates the binding. The constructor runs mapBindings once, slotting each id-bearing
 * view by the sViewsWithIds table, and casts the slots into public final fields. With no variables
 * or observed fields, the dirty flag only shows whether the rebind requested at construction is
 * still pending.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import melrivel.shichao.wenle.R;

public class FmNothingStoreBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Id-to-slot table for mapBindings. Slot 0 is the root, so the indices go from 1 to 14 and the
     * constructor asks for 15 slots.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final RelativeLayout addressLayout;
    @NonNull
    public final TextView addressTv;
    @NonNull
    public final TextView b;
    @NonNull
    public final TextView c;
    @NonNull
    public final RelativeLayout cityLayout;
    @NonNull
    public final TextView cityTv;
    @NonNull
    public final ImageView idCardOneIv;
    @NonNull
    public final RelativeLayout idCardOneLayout;
    @NonNull
    public final TextView idCardOneTv;
    @NonNull
    public final ImageView idCardTwoIv;
    @NonNull
    public final RelativeLayout idCardTwoLayout;
    @NonNull
    public final TextView idCardTwoTv;
    /**
     * Nonzero while a rebind is pending. It is changed only under the lock on this, and
     * executeBindings sets it to 0.
     */
    private long mDirtyFlags;
    @NonNull
    private final ScrollView rootView;
    @NonNull
    public final EditText nameEt;
    @NonNull
    public final TextView okTv;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296594, 1);
        // Indices must match the constructor's casts. For example, R.id.city_layout maps to index
        // 2, which is cast to RelativeLayout for cityLayout. A wrong pairing puts the wrong view
        // in a field or throws a ClassCastException.
        sViewsWithIds.put(R.id.city_layout, 2);
        sViewsWithIds.put(R.id.city_tv, 3);
        sViewsWithIds.put(2131296318, 4);
        sViewsWithIds.put(2131296320, 5);
        sViewsWithIds.put(R.id.id_card_one_layout, 6);
        sViewsWithIds.put(R.id.b, 7);
        sViewsWithIds.put(R.id.id_card_one_tv, 8);
        sViewsWithIds.put(R.id.id_card_one_iv, 9);
        sViewsWithIds.put(R.id.id_card_two_layout, 10);
        sViewsWithIds.put(R.id.c, 11);
        sViewsWithIds.put(R.id.id_card_two_tv, 12);
        sViewsWithIds.put(R.id.id_card_two_iv, 13);
        sViewsWithIds.put(2131296619, 14);
    }

    public FmNothingStoreBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Nonzero from the first moment; invalidateAll below overwrites it with 1.
        this.mDirtyFlags = -1;
        // Returns 15 slots from one walk of the tree: root in slot 0, and slots 1 to 14 found by
        // id. sIncludes is null, so no included layouts are handled.
        Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.addressLayout = (RelativeLayout) bindings[4];
        this.addressTv = (TextView) bindings[5];
        this.b = (TextView) bindings[7];
        this.c = (TextView) bindings[11];
        this.cityLayout = (RelativeLayout) bindings[2];
        this.cityTv = (TextView) bindings[3];
        this.idCardOneIv = (ImageView) bindings[9];
        this.idCardOneLayout = (RelativeLayout) bindings[6];
        this.idCardOneTv = (TextView) bindings[8];
        this.idCardTwoIv = (ImageView) bindings[13];
        this.idCardTwoLayout = (RelativeLayout) bindings[10];
        this.idCardTwoTv = (TextView) bindings[12];
        this.rootView = (ScrollView) bindings[0];
        // Removes the layout tag from the root after mapping. bind checked that tag before
        // constructing.
        this.rootView.setTag(null);
        this.nameEt = (EditText) bindings[1];
        this.okTv = (TextView) bindings[14];
        // Associates this binding with the root view for lookup by the library.
        setRootTag(root);
        // Leaves the binding dirty with a rebind requested, so hasPendingBindings stays true until
        // executeBindings runs.
        invalidateAll();
    }

    /**
     * Writes the flag inside the lock and calls requestRebind after leaving it.
     */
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
     * No variables exist in this layout, so every id returns false.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    /**
     * No observable fields are tracked, so a change never dirties this binding.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Just resets the flags to 0; there are no bound values to write to views.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FmNothingStoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflation goes through DataBindingUtil with R.layout.fm_nothing_store, and the cast relies
     * on that layout resolving to this class.
     */
    @NonNull
    public static FmNothingStoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FmNothingStoreBinding) DataBindingUtil.inflate(inflater, R.layout.fm_nothing_store, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FmNothingStoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates without a parent or attaching, then passes the view through bind, so the tag is
     * still checked.
     */
    @NonNull
    public static FmNothingStoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fm_nothing_store, null, false), bindingComponent);
    }

    @NonNull
    public static FmNothingStoreBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Requires the tag layout/fm_nothing_store_0. A null or different tag throws a
     * RuntimeException that includes the tag found.
     */
    @NonNull
    public static FmNothingStoreBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if ("layout/fm_nothing_store_0".equals(view.getTag())) {
            return new FmNothingStoreBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
