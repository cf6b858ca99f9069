/*
 * Holds typed references to the five views of the ac_bwork layout: a FiltrateView, a
 * HotSelectLayout, a RecyclerView, a SmartRefreshLayout and a SearchOrLocationToolbar. It offers
 * static factories that inflate that layout or bind a view already inflated from it. It declares
 * no variables, so this binding only gives direct access to those views.
 */
package melrivel.shichao.wenle.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public abstract class AcBworkBinding extends ViewDataBinding {
    @NonNull
    public final melrivel.shichao.wenle.view.FiltrateView filtrate;
    @NonNull
    public final melrivel.shichao.wenle.view.HotSelectLayout hsSelect;
    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerView;
    @NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout smartRefreshLayout;
    @NonNull
    public final melrivel.shichao.wenle.view.toolbar.SearchOrLocationToolbar toolbar;

    /**
     * The concrete binding supplies each view in this parameter order, matched by position.
     * localFieldCount is forwarded to ViewDataBinding as the number of observable fields to track.
     */
    protected AcBworkBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root, int localFieldCount
        , melrivel.shichao.wenle.view.FiltrateView filtrate
        , melrivel.shichao.wenle.view.HotSelectLayout hsSelect
        , android.support.v7.widget.RecyclerView recyclerView
        , com.scwang.smartrefresh.layout.SmartRefreshLayout smartRefreshLayout
        , melrivel.shichao.wenle.view.toolbar.SearchOrLocationToolbar toolbar
    ) {
        super(bindingComponent, root, localFieldCount);
        this.filtrate = filtrate;
        this.hsSelect = hsSelect;
        this.recyclerView = recyclerView;
        this.smartRefreshLayout = smartRefreshLayout;
        this.toolbar = toolbar;
    }

    @NonNull
    public static AcBworkBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Overloads without a DataBindingComponent use DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AcBworkBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates ac_bwork and, when attachToRoot is true, adds it to root.
        return android.databinding.DataBindingUtil.<AcBworkBinding>inflate(inflater, melrivel.shichao.wenle.R.layout.ac_bwork, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static AcBworkBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AcBworkBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // With a null parent and false, nothing is attached, so the caller must add the returned
        // root view to a hierarchy.
        return android.databinding.DataBindingUtil.<AcBworkBinding>inflate(inflater, melrivel.shichao.wenle.R.layout.ac_bwork, null, false, bindingComponent);
    }
    public static AcBworkBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static AcBworkBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The cast relies on the view holding the ac_bwork layout, whose id is passed along.
        return (AcBworkBinding)bind(bindingComponent, view, melrivel.shichao.wenle.R.layout.ac_bwork);
    }
}
