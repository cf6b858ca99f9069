/*
 * Holds typed references to the ac_sys_meg layout's frame layout, RecyclerView and
 * SmartRefreshLayout, from the SmartRefreshLayout library. Callers obtain an instance with an
 * inflate overload, which creates the views, or a bind overload, which wraps a tree already
 * inflated from this layout. The overloads without a DataBindingComponent fetch DataBindingUtil's
 * default and hand off to the full versions, so behaviour differs between overloads only in root,
 * attachToRoot and component.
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

import melrivel.shichao.wenle.R;

public abstract class AcSysMegBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameLayout;
  @NonNull
  public final RecyclerView recyclerView;
  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  /**
   * The two view-group arguments and the list are stored once in final fields; the base class
   * receives the root and local field count.
   */
  protected AcSysMegBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, FrameLayout frameLayout, RecyclerView recyclerView,
      SmartRefreshLayout smartRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayout = frameLayout;
    this.recyclerView = recyclerView;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  @NonNull
  public static AcSysMegBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Attaching to root returns the binding for the inflated tree, not for root, so its root view
    // is the top of ac_sys_meg.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AcSysMegBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<AcSysMegBinding>inflate(inflater, R.layout.ac_sys_meg, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static AcSysMegBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AcSysMegBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Here root is null and attachToRoot is false, so the caller must place the returned tree in a
    // parent before it is shown.
    return DataBindingUtil.<AcSysMegBinding>inflate(inflater, R.layout.ac_sys_meg, null, false, bindingComponent);
  }

  public static AcSysMegBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static AcSysMegBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast relies on the layout id matching the tree that view belongs to.
    return (AcSysMegBinding)bind(bindingComponent, view, R.layout.ac_sys_meg);
  }
}
