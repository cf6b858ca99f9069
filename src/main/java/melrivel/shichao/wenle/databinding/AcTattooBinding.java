/*
 * Exposes the views of the ac_tattoo layout: a tab layout, a view pager, and title and empty
 * areas, each taken once from the slot array that mapBindings fills. The root in slot 0 is cast
 * into three fields and two public fields are aliases, so several names share one view. There are
 * no layout variables, and the only state is a dirty flag that invalidateAll raises and
 * executeBindings lowers. Instances are built through the static inflate and bind overloads.
 */
package melrivel.shichao.wenle.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.View;

import melrivel.shichao.wenle.R;

public class AcTattooBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Five ids fill slots 1 to 5, which is why mapBindings is asked for six slots.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.linearLayout, 1);
        sViewsWithIds.put(R.id.tabLayout, 2);
        sViewsWithIds.put(R.id.viewpager, 3);
        sViewsWithIds.put(R.id.title_layout, 4);
        sViewsWithIds.put(R.id.empty_layout, 5);
    }

    /**
     * baseEmpty, headView and rootLayout all name the root view in slot 0, not a separate view.
     */
    public final android.view.View baseEmpty;
    public final android.view.View headView;
    public final android.widget.LinearLayout linearLayout;
    private final android.widget.LinearLayout rootLayout;
    public final com.flyco.tablayout.SegmentTabLayout tabLayout;
    public final android.support.v4.view.ViewPager viewpager;
    /**
     * The names the tattooist screen reads: its title bar, its empty view, and viewpager.
     */
    public final android.view.View titleLayout;
    public final android.view.View emptyLayout;
    public final android.support.v4.view.ViewPager viewPager;


    /**
     * Starts at -1, so the binding counts as pending until executeBindings first runs.
     */
    private long mDirtyFlags = -1;

    public AcTattooBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.baseEmpty = (android.view.View) bindings[0];
        // The root's tag is cleared through each of its three fields in turn; only the first call
        // changes anything.
        this.baseEmpty.setTag(null);
        this.headView = (android.view.View) bindings[0];
        this.headView.setTag(null);
        this.linearLayout = (android.widget.LinearLayout) bindings[1];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tabLayout = (com.flyco.tablayout.SegmentTabLayout) bindings[2];
        this.viewpager = (android.support.v4.view.ViewPager) bindings[3];
        this.titleLayout = (android.view.View) bindings[4];
        this.emptyLayout = (android.view.View) bindings[5];
        // Has to stay after viewpager is set, because a final alias assigned earlier would be
        // null.
        this.viewPager = this.viewpager;
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the single dirty bit before requesting a rebind, so hasPendingBindings reports
            // true until the bit is cleared.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // ac_tattoo defines no variables, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }



    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    /**
     * These convenience overloads pass DataBindingUtil's default component.
     */
    public static AcTattooBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static AcTattooBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<AcTattooBinding>inflate(inflater, R.layout.ac_tattoo, root, attachToRoot, bindingComponent);
    }
    public static AcTattooBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static AcTattooBinding inflate(android.view.LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.ac_tattoo, null, false), bindingComponent);
    }
    public static AcTattooBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static AcTattooBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // Throws for any view not tagged as the ac_tattoo root, a null tag included, and the
        // message names the tag found.
        if (!"layout/ac_tattoo_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AcTattooBinding(bindingComponent, view);
    }
}
