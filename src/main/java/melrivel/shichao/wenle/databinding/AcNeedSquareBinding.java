/*
 * Gives typed access to three views of the ac_need_square layout: a FrameLayout, a RecyclerView
 * and a SmartRefreshLayout. The class can build itself by inflating that layout or by wrapping a
 * view that is already inflated. Each overload without a component argument passes
 * DataBindingUtil's default component to its sibling, so every path ends in one DataBindingUtil or
 * ViewDataBinding call keyed on the same layout id.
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
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class AcNeedSquareBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout fragment;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SmartRefreshLayout smartRefreshLayout;
    /**
     * The subclass finds the views and passes them in. The count passed up is how many observable
     * fields the binding watches.
     */
    protected AcNeedSquareBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
        FrameLayout fragment, RecyclerView recyclerView, SmartRefreshLayout smartRefreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fragment = fragment;
        this.recyclerView = recyclerView;
        this.smartRefreshLayout = smartRefreshLayout;
    }
    @NonNull
    public static AcNeedSquareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AcNeedSquareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return (AcNeedSquareBinding)DataBindingUtil.<AcNeedSquareBinding>inflate(inflater, melrivel.shichao.wenle.R.layout.ac_need_square, root, attachToRoot, component);
    }
    @NonNull
    public static AcNeedSquareBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AcNeedSquareBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Passes a null parent and false, so the returned tree has no parent and no layout
        // parameters from one. The caller must add binding.getRoot() to a container itself.
        return (AcNeedSquareBinding)DataBindingUtil.<AcNeedSquareBinding>inflate(inflater, melrivel.shichao.wenle.R.layout.ac_need_square, null, false, component);
    }
    public static AcNeedSquareBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static AcNeedSquareBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The layout id tells the library which binding to create for this view. The cast relies
        // on it being ac_need_square.
        return (AcNeedSquareBinding)bind(component, view, melrivel.shichao.wenle.R.layout.ac_need_square);
    }
}
