/*
 * Declares the RecyclerView and SmartRefreshLayout handles for the fm_his_home_show layout, along
 * with static ways to obtain a binding. The inflate overloads all reach DataBindingUtil.inflate
 * with R.layout.fm_his_home_show. Any overload without a component substitutes DataBindingUtil's
 * default component. The bind overloads attach a binding to a view that already exists. A concrete
 * subclass passes both views to the protected constructor, which keeps them in final fields.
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

public abstract class FmHisHomeShowBinding extends ViewDataBinding {
  /**
   * These public final view handles are assigned once in the constructor, so callers can use them
   * without looking views up.
   */
  @NonNull
  public final android.support.v7.widget.RecyclerView recyclerView;

  @NonNull
  public final com.scwang.smartrefresh.layout.SmartRefreshLayout smartRefreshLayout;

  /**
   * The local field count is forwarded to the base class unchanged.
   */
  protected FmHisHomeShowBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount,
      android.support.v7.widget.RecyclerView recyclerView,
      com.scwang.smartrefresh.layout.SmartRefreshLayout smartRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  @NonNull
  public static FmHisHomeShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This overload supplies the default component and otherwise behaves like the four-argument
    // form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FmHisHomeShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The fixed layout id ties this binding type to fm_his_home_show.
    return DataBindingUtil.<FmHisHomeShowBinding>inflate(inflater, R.layout.fm_his_home_show, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FmHisHomeShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FmHisHomeShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflating with a null parent and false returns a detached tree that the caller must add to a
    // parent itself.
    return DataBindingUtil.<FmHisHomeShowBinding>inflate(inflater, R.layout.fm_his_home_show, null, false, bindingComponent);
  }

  public static FmHisHomeShowBinding bind(@NonNull View view) {
    // This overload delegates with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FmHisHomeShowBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast narrows the base result to this binding type for the fm_his_home_show layout.
    return (FmHisHomeShowBinding)bind(bindingComponent, view, R.layout.fm_his_home_show);
  }
}
