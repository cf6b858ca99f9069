/*
 * Gives typed, non-null access to the two views of the fm_cricle_info layout, a SmartRefreshLayout
 * and a RecyclerView, and offers static ways to obtain that access. The inflate overloads fill in
 * the default DataBindingComponent when none is given and pass the layout id to DataBindingUtil,
 * which creates the concrete binding. The bind overloads attach a binding to a view tree that
 * already exists. The constructor sets the view fields once, and they never change afterwards.
 */
package melrivel.shichao.wenle.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class FmCricleInfoBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recycler;
    @NonNull
    public final SmartRefreshLayout smartRefreshLayout;
    /**
     * Takes the views already resolved by the subclass and only stores them. localFieldCount tells
     * the base class how many observable fields it must track.
     */
    protected FmCricleInfoBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , RecyclerView recycler, SmartRefreshLayout smartRefreshLayout) {
        super(bindingComponent, root, localFieldCount);
        this.recycler = recycler;
        this.smartRefreshLayout = smartRefreshLayout;
    }
    @NonNull
    public static FmCricleInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * With attachToRoot false, root only supplies layout params, and the inflated view is not
     * added to it.
     */
    @NonNull
    public static FmCricleInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FmCricleInfoBinding)DataBindingUtil.<FmCricleInfoBinding>inflate(inflater, melrivel.shichao.wenle.R.layout.fm_cricle_info, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FmCricleInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FmCricleInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return (FmCricleInfoBinding)DataBindingUtil.<FmCricleInfoBinding>inflate(inflater, melrivel.shichao.wenle.R.layout.fm_cricle_info, null, false, bindingComponent);
    }
    public static FmCricleInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FmCricleInfoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (FmCricleInfoBinding)bind(bindingComponent, view, melrivel.shichao.wenle.R.layout.fm_cricle_info);
    }
}
