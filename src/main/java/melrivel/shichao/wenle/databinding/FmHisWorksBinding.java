/*
 * Declares the RecyclerView and SmartRefreshLayout handles for the fm_his_works layout, with
 * static ways to create or attach a binding. Every inflate overload ends in
 * DataBindingUtil.inflate with R.layout.fm_his_works. Overloads without a component use
 * DataBindingUtil's default one. The bind overloads wrap a view that already exists. A subclass
 * passes the resolved views into the protected constructor, which stores them after the base
 * constructor runs.
 */
package melrivel.shichao.wenle.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import melrivel.shichao.wenle.R;

public abstract class FmHisWorksBinding extends ViewDataBinding {
  /**
   * These final handles are set once in the constructor and read directly by callers.
   */
  @NonNull
  public final android.support.v7.widget.RecyclerView recyclerView;

  @NonNull
  public final com.scwang.smartrefresh.layout.SmartRefreshLayout smartRefreshLayout;

  /**
   * The local field count passes through to the base class unchanged.
   */
  protected FmHisWorksBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount,
      android.support.v7.widget.RecyclerView recyclerView,
      com.scwang.smartrefresh.layout.SmartRefreshLayout smartRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  @NonNull
  public static FmHisWorksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This overload adds the default component, and attachToRoot matters only when root is
    // non-null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FmHisWorksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The layout id fixes which tree is inflated for this binding type.
    return DataBindingUtil.<FmHisWorksBinding>inflate(inflater, R.layout.fm_his_works, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FmHisWorksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FmHisWorksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // The tree is inflated with no parent and left unattached, so the caller adds the returned
    // root where needed.
    return DataBindingUtil.<FmHisWorksBinding>inflate(inflater, R.layout.fm_his_works, null, false, bindingComponent);
  }

  public static FmHisWorksBinding bind(@NonNull View view) {
    // This overload delegates with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FmHisWorksBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The base result is cast to this type for a view of the fm_his_works layout.
    return (FmHisWorksBinding)bind(bindingComponent, view, R.layout.fm_his_works);
  }
}
