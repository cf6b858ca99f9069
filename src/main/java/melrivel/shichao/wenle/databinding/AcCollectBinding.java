/*
 * Holds typed references to the collect layout: a FrameLayout, a RecyclerView and a
 * SmartRefreshLayout, set once through the protected constructor. The static inflate methods build
 * the layout through DataBindingUtil under an optional parent, and the bind methods wrap an
 * already inflated view. Short overloads pass DataBindingUtil's default component along, so every
 * path targets ac_collect.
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

public abstract class AcCollectBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout frameLayout;

  @NonNull
  public final android.support.v7.widget.RecyclerView recyclerView;

  @NonNull
  public final com.scwang.smartrefresh.layout.SmartRefreshLayout smartRefreshLayout;

  /**
   * The views must be passed in field order; _localFieldCount is the number of observable fields
   * the base tracks.
   */
  protected AcCollectBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount,
      android.widget.FrameLayout frameLayout,
      android.support.v7.widget.RecyclerView recyclerView,
      com.scwang.smartrefresh.layout.SmartRefreshLayout smartRefreshLayout) {
    // The base is set up before the view fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayout = frameLayout;
    this.recyclerView = recyclerView;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  @NonNull
  public static AcCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AcCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot true and a non-null root, the inflated view is added to root.
    return DataBindingUtil.<AcCollectBinding>inflate(inflater, R.layout.ac_collect, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static AcCollectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AcCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates detached, so the caller must place the root view in a container.
    return DataBindingUtil.<AcCollectBinding>inflate(inflater, R.layout.ac_collect, null, false, bindingComponent);
  }

  public static AcCollectBinding bind(@NonNull View view) {
    // Forwards to the component-taking overload using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static AcCollectBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Throws ClassCastException unless the view was inflated from ac_collect.
    return (AcCollectBinding)bind(bindingComponent, view, R.layout.ac_collect);
  }
}
