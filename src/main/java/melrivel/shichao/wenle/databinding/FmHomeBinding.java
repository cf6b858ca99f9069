/*
 * Gives typed access to the views of the fm_home layout, whose root is a RelativeLayout containing
 * a header, a SmartRefreshLayout, an AppBarLayout with a collapsing toolbar and Banner, sort and
 * type rows, and two RecyclerViews. Callers get an instance from inflate or bind. The constructor
 * runs mapBindings once over the tree, using sViewsWithIds to place each id-bearing view at a
 * fixed index, and copies the slots into public final fields by cast. There are no binding
 * variables, so the dirty flag only records whether the rebind requested in the constructor is
 * still pending.
 */
package melrivel.shichao.wenle.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

import melrivel.shichao.wenle.R;

public class FmHomeBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Lookup from view id to array slot for mapBindings. Slot 0 is the root, so the entries use
     * indices 1 to 23, which matches the 24 slots the constructor requests.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final AppBarLayout appBarLayout;
    @NonNull
    public final Banner banner;
    @NonNull
    public final CardView cardView;
    @NonNull
    public final ImageView dotImg;
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final RelativeLayout headLayout;
    @NonNull
    public final TextView locationTv;
    /**
     * Pending-rebind marker, guarded by synchronizing on this. It is nonzero from construction or
     * invalidateAll until executeBindings sets it to 0.
     */
    private long mDirtyFlags;
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final ImageView messageIv;
    @NonNull
    public final TextView oneTv;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ImageView searchIv;
    @NonNull
    public final TextView selectIv;
    @NonNull
    public final SmartRefreshLayout smartRefreshLayout;
    @NonNull
    public final LinearLayout sortLayout;
    @NonNull
    public final RecyclerView sortRecyclerView;
    @NonNull
    public final TextView sortTv;
    @NonNull
    public final View sortView;
    @NonNull
    public final RelativeLayout stopLayout;
    @NonNull
    public final TextView styleTv;
    @NonNull
    public final TextView threeTv;
    @NonNull
    public final CollapsingToolbarLayout toolbarLayout;
    @NonNull
    public final TextView twoTv;
    @NonNull
    public final LinearLayout typeLayout;

    static {
        sViewsWithIds = new SparseIntArray();
        // Each index must agree with the cast in the constructor. For example,
        // R.id.sort_recyclerView goes to index 18, which is cast to RecyclerView for
        // sortRecyclerView. A mismatch assigns the wrong view or throws a ClassCastException.
        sViewsWithIds.put(R.id.frameLayout, 1);
        sViewsWithIds.put(R.id.head_layout, 2);
        sViewsWithIds.put(R.id.location_tv, 3);
        sViewsWithIds.put(R.id.search_iv, 4);
        sViewsWithIds.put(2131296584, 5);
        sViewsWithIds.put(R.id.dot_img, 6);
        sViewsWithIds.put(2131296938, 7);
        sViewsWithIds.put(R.id.appBarLayout, 8);
        sViewsWithIds.put(R.id.toolbarLayout, 9);
        sViewsWithIds.put(2131296335, 10);
        sViewsWithIds.put(R.id.card_view, 11);
        sViewsWithIds.put(R.id.stop_layout, 12);
        sViewsWithIds.put(2131296917, 13);
        sViewsWithIds.put(R.id.sort_tv, 14);
        sViewsWithIds.put(2131296968, 15);
        sViewsWithIds.put(2131296870, 16);
        sViewsWithIds.put(R.id.sort_layout, 17);
        sViewsWithIds.put(R.id.sort_recyclerView, 18);
        sViewsWithIds.put(2131296945, 19);
        sViewsWithIds.put(2131297039, 20);
        sViewsWithIds.put(2131296624, 21);
        sViewsWithIds.put(2131297035, 22);
        sViewsWithIds.put(2131297000, 23);
    }

    public FmHomeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Starts the flags nonzero; the invalidateAll call at the end of the constructor then sets
        // them to 1.
        this.mDirtyFlags = -1;
        // Walks the tree once and returns 24 slots: root at slot 0, and slots 1 to 23 found by id
        // through sViewsWithIds. No included layouts are expanded because sIncludes is null.
        Object[] bindings = mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds);
        this.appBarLayout = (AppBarLayout) bindings[8];
        this.banner = (Banner) bindings[10];
        this.cardView = (CardView) bindings[11];
        this.dotImg = (ImageView) bindings[6];
        this.frameLayout = (FrameLayout) bindings[1];
        this.headLayout = (RelativeLayout) bindings[2];
        this.locationTv = (TextView) bindings[3];
        this.rootView = (RelativeLayout) bindings[0];
        // Drops the layout tag from the root after mapping. bind checked that tag before this
        // constructor ran.
        this.rootView.setTag(null);
        this.messageIv = (ImageView) bindings[5];
        this.oneTv = (TextView) bindings[21];
        this.recyclerView = (RecyclerView) bindings[16];
        this.searchIv = (ImageView) bindings[4];
        // selectIv is cast to TextView, so the view at index 13 must be a TextView or a subclass
        // of it.
        this.selectIv = (TextView) bindings[13];
        this.smartRefreshLayout = (SmartRefreshLayout) bindings[7];
        this.sortLayout = (LinearLayout) bindings[17];
        this.sortRecyclerView = (RecyclerView) bindings[18];
        this.sortTv = (TextView) bindings[14];
        // sortView is kept as a plain View, so any view type at index 19 is accepted.
        this.sortView = (View) bindings[19];
        this.stopLayout = (RelativeLayout) bindings[12];
        this.styleTv = (TextView) bindings[15];
        this.threeTv = (TextView) bindings[23];
        this.toolbarLayout = (CollapsingToolbarLayout) bindings[9];
        this.twoTv = (TextView) bindings[22];
        this.typeLayout = (LinearLayout) bindings[20];
        // Stores this binding on the root view so the library can find it from that view.
        setRootTag(root);
        // Sets the dirty flag and schedules a rebind, so hasPendingBindings stays true until
        // executeBindings runs.
        invalidateAll();
    }

    /**
     * The flag is written under the lock, and requestRebind is called after the lock is released.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * Reports true exactly when mDirtyFlags is nonzero.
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
     * No variables are declared for this layout, so false is returned for every id.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    /**
     * Nothing observable is registered, so this never requests a rebind.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Clears the pending state only. No view values are set because there are no variables.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    /**
     * Uses the default DataBindingComponent and forwards the parent and attachToRoot unchanged.
     */
    @NonNull
    public static FmHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Delegates to DataBindingUtil with R.layout.fm_home. The cast assumes that layout resolves to
     * this binding class.
     */
    @NonNull
    public static FmHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FmHomeBinding) DataBindingUtil.inflate(inflater, R.layout.fm_home, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FmHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with a null parent and attachToRoot false, then hands the view to bind for the tag
     * check.
     */
    @NonNull
    public static FmHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fm_home, null, false), bindingComponent);
    }

    @NonNull
    public static FmHomeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Only a view tagged layout/fm_home_0 is accepted. Any other tag, or a missing one, raises a
     * RuntimeException naming the tag found.
     */
    @NonNull
    public static FmHomeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if ("layout/fm_home_0".equals(view.getTag())) {
            return new FmHomeBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
