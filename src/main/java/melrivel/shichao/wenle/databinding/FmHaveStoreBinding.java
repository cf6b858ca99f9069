/*
 * Gives typed access to the views of the fm_have_store layout, whose root is a ScrollView holding
 * edit fields, labels, image views and row layouts. The static inflate and bind methods create an
 * instance. The constructor walks the view tree once through mapBindings, which uses the
 * sViewsWithIds table to put each view that has an id at a fixed array index, and then casts each
 * slot into a public final field. The layout has no binding variables or observable fields, so the
 * dirty-flag methods only track whether the rebind requested at construction has run yet.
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

public class FmHaveStoreBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps a view id to its slot in the array that mapBindings returns. Slot 0 is kept for the
     * root, so the indices here run from 1 to 19 and the constructor asks for 20 slots.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TextView a;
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
     * Nonzero while a rebind is pending. The value 1 is the only flag the methods set, and
     * executeBindings resets it to 0. Every read and write happens while synchronized on this.
     */
    private long mDirtyFlags;
    @NonNull
    private final ScrollView rootView;
    @NonNull
    public final EditText nameEt;
    @NonNull
    public final TextView okTv;
    @NonNull
    public final ImageView permitIv;
    @NonNull
    public final RelativeLayout permitLayout;
    @NonNull
    public final TextView permitTv;
    @NonNull
    public final EditText storeNameEt;

    static {
        sViewsWithIds = new SparseIntArray();
        // Each put links an id to an array index that the constructor casts. For example, the view
        // with id R.id.store_name_et lands at index 2 and becomes storeNameEt. If you change an
        // index here, change the matching cast too, or a field gets the wrong view or a
        // ClassCastException is thrown.
        sViewsWithIds.put(2131296594, 1);
        sViewsWithIds.put(R.id.store_name_et, 2);
        sViewsWithIds.put(R.id.city_layout, 3);
        sViewsWithIds.put(R.id.city_tv, 4);
        sViewsWithIds.put(2131296318, 5);
        sViewsWithIds.put(2131296320, 6);
        sViewsWithIds.put(R.id.permit_layout, 7);
        sViewsWithIds.put(2131296286, 8);
        sViewsWithIds.put(R.id.permit_tv, 9);
        sViewsWithIds.put(R.id.permit_iv, 10);
        sViewsWithIds.put(R.id.id_card_one_layout, 11);
        sViewsWithIds.put(R.id.b, 12);
        sViewsWithIds.put(R.id.id_card_one_tv, 13);
        sViewsWithIds.put(R.id.id_card_one_iv, 14);
        sViewsWithIds.put(R.id.id_card_two_layout, 15);
        sViewsWithIds.put(R.id.c, 16);
        sViewsWithIds.put(R.id.id_card_two_tv, 17);
        sViewsWithIds.put(R.id.id_card_two_iv, 18);
        sViewsWithIds.put(2131296619, 19);
    }

    public FmHaveStoreBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // -1 keeps the flags nonzero from the start. invalidateAll at the end of the constructor
        // replaces it with 1.
        this.mDirtyFlags = -1;
        // Scans root and its descendants once and returns 20 slots: slot 0 holds root, and slots 1
        // to 19 are filled by id through sViewsWithIds. sIncludes is null, so no included layouts
        // are expanded.
        Object[] bindings = mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds);
        this.a = (TextView) bindings[8];
        this.addressLayout = (RelativeLayout) bindings[5];
        this.addressTv = (TextView) bindings[6];
        this.b = (TextView) bindings[12];
        this.c = (TextView) bindings[16];
        this.cityLayout = (RelativeLayout) bindings[3];
        this.cityTv = (TextView) bindings[4];
        this.idCardOneIv = (ImageView) bindings[14];
        this.idCardOneLayout = (RelativeLayout) bindings[11];
        this.idCardOneTv = (TextView) bindings[13];
        this.idCardTwoIv = (ImageView) bindings[18];
        this.idCardTwoLayout = (RelativeLayout) bindings[15];
        this.idCardTwoTv = (TextView) bindings[17];
        this.rootView = (ScrollView) bindings[0];
        // Clears the layout tag on the root only after mapping. bind has already checked that tag
        // before it calls this constructor.
        this.rootView.setTag(null);
        this.nameEt = (EditText) bindings[1];
        this.okTv = (TextView) bindings[19];
        this.permitIv = (ImageView) bindings[10];
        this.permitLayout = (RelativeLayout) bindings[7];
        this.permitTv = (TextView) bindings[9];
        this.storeNameEt = (EditText) bindings[2];
        // Records this binding on the root view so the library can find it from that view later.
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, so hasPendingBindings returns true until
        // executeBindings runs.
        invalidateAll();
    }

    /**
     * Sets the dirty flag under the lock, then asks the base class to schedule executeBindings.
     * requestRebind runs outside the lock.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * True from construction, or from the last invalidateAll, until executeBindings sets the flags
     * back to 0.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * The layout declares no variables, so every variable id is rejected with false.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    /**
     * No observable fields are registered, so a field change never marks this binding dirty.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only clears the dirty flags. With no variables there are no view values to push.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    /**
     * Fills in the default DataBindingComponent and passes the parent and attachToRoot on
     * unchanged.
     */
    @NonNull
    public static FmHaveStoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * DataBindingUtil inflates fm_have_store and builds the binding for it. The cast assumes that
     * layout resolves to this class.
     */
    @NonNull
    public static FmHaveStoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FmHaveStoreBinding) DataBindingUtil.inflate(inflater, R.layout.fm_have_store, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FmHaveStoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and without attaching, then goes through bind, so the root tag check
     * still applies.
     */
    @NonNull
    public static FmHaveStoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fm_have_store, null, false), bindingComponent);
    }

    @NonNull
    public static FmHaveStoreBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Accepts only a view whose tag equals layout/fm_have_store_0. Any other tag, including null,
     * throws a RuntimeException whose message shows the tag that was found.
     */
    @NonNull
    public static FmHaveStoreBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if ("layout/fm_have_store_0".equals(view.getTag())) {
            return new FmHaveStoreBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
