/*
 * Binds the head_me_view layout and fills its nickname text from saved preferences. The
 * constructor gets the layout's views from mapBindings as an indexed array and casts each slot
 * into a field. It then sets the single dirty flag so a rebind is queued. executeBindings reads
 * and clears that flag under the lock and, when bit 0x1 is set, writes
 * PreferenceUtil.getNickname() into nickNameTv. The static inflate and bind factories create the
 * binding; bind first checks the root view's layout tag.
 */
package melrivel.shichao.wenle.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import melrivel.shichao.wenle.R;

public class HeadMeViewBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view IDs to array slots for views found by ID; slots 0 and 1 are left out here and are
     * taken from the array in the constructor, which clears their tags.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.head_view_bg_iv, 2);
        sViewsWithIds.put(R.id.set_iv, 3);
        sViewsWithIds.put(R.id.head_view, 4);
        sViewsWithIds.put(R.id.select_store_tv, 5);
        sViewsWithIds.put(R.id.tatto_layout, 6);
        sViewsWithIds.put(R.id.tatto_store_tv, 7);
        sViewsWithIds.put(R.id.tatto_order_tv, 8);
        sViewsWithIds.put(R.id.user_layout, 9);
        sViewsWithIds.put(R.id.tattoo_tv, 10);
        sViewsWithIds.put(R.id.user_order_tv, 11);
    }

    // views
    public final melrivel.shichao.wenle.view.CircleImageView headView;
    public final android.widget.ImageView headViewBgIv;
    private final android.widget.RelativeLayout rootLayout;
    public final android.widget.TextView nickNameTv;
    public final android.widget.TextView selectStoreTv;
    public final android.widget.ImageView setIv;
    public final android.widget.LinearLayout tattoLayout;
    public final android.widget.TextView tattoOrderTv;
    public final android.widget.TextView tattoStoreTv;
    public final android.widget.TextView tattooTv;
    public final android.widget.LinearLayout userLayout;
    public final android.widget.TextView userOrderTv;

    public HeadMeViewBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The size of 12 covers slots 0 through 11, and each slot is cast to a field below.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.headView = (melrivel.shichao.wenle.view.CircleImageView) bindings[4];
        this.headViewBgIv = (android.widget.ImageView) bindings[2];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nickNameTv = (android.widget.TextView) bindings[1];
        this.nickNameTv.setTag(null);
        this.selectStoreTv = (android.widget.TextView) bindings[5];
        this.setIv = (android.widget.ImageView) bindings[3];
        this.tattoLayout = (android.widget.LinearLayout) bindings[6];
        this.tattoOrderTv = (android.widget.TextView) bindings[8];
        this.tattoStoreTv = (android.widget.TextView) bindings[7];
        this.tattooTv = (android.widget.TextView) bindings[10];
        this.userLayout = (android.widget.LinearLayout) bindings[9];
        this.userOrderTv = (android.widget.TextView) bindings[11];
        // Stores this binding on the root view so later lookups of the root return this same
        // binding.
        setRootTag(root);
        // Sets the dirty flag so the queued rebind writes the nickname even if nothing has changed
        // yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x1 is the only flag bit this binding uses, so setting it marks the whole
                // binding for refresh.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The flags start as all ones, so this returns true until the first executeBindings
            // clears them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every variable id is reported as not handled.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never mark the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means an invalidateAll during binding sets the flag
        // again rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String headMeViewNickNameTvPreferenceUtilGetNickname = null;

        if ((dirtyFlags & 0x1L) != 0) {


            // The nickname is read fresh from preferences on each rebind, so a changed nickname
            // shows only after another invalidateAll.
            headMeViewNickNameTvPreferenceUtilGetNickname = melrivel.shichao.wenle.utils.PreferenceUtil.getNickname();
        }
        if ((dirtyFlags & 0x1L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.nickNameTv, headMeViewNickNameTvPreferenceUtilGetNickname);
        }
    }

    public static HeadMeViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static HeadMeViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        // Inflating through DataBindingUtil with a parent lets the parent supply layout params
        // before the binding is built.
        return (HeadMeViewBinding) DataBindingUtil.inflate(inflater, R.layout.head_me_view, root, attachToRoot,
                bindingComponent);
    }

    public static HeadMeViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static HeadMeViewBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and hands the view to bind, so the same layout tag check
        // applies.
        return bind(inflater.inflate(R.layout.head_me_view, null, false), bindingComponent);
    }

    public static HeadMeViewBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static HeadMeViewBinding bind(View view, DataBindingComponent bindingComponent) {
        // the layout root carries this tag when inflated through data binding
        if (!"layout/head_me_view_0".equals(view.getTag())) {
            // Any view not inflated from this layout through data binding fails here; for example,
            // a view with no tag gives the message "view:null".
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HeadMeViewBinding(bindingComponent, view);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
