/*
 * Gives typed, final access to the four id-bearing views of ac_recommend_tattoo: a FrameLayout, a
 * RecyclerView, a SmartRefreshLayout and a plain View. It also provides the factory methods for
 * that layout. Inflation always routes through DataBindingUtil.inflate with
 * R.layout.ac_recommend_tattoo, and binding an existing view routes through ViewDataBinding.bind
 * with the same id. Overloads that omit a DataBindingComponent supply
 * DataBindingUtil.getDefaultComponent().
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

public abstract class AcRecommendTattooBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout frameLayout;

  @NonNull
  public final android.support.v7.widget.RecyclerView recyclerView;

  @NonNull
  public final com.scwang.smartrefresh.layout.SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final android.view.View vBg;

  /**
   * The subclass resolves the views before calling this constructor, so the fields are filled
   * exactly once. _localFieldCount passes straight to ViewDataBinding.
   */
  protected AcRecommendTattooBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount,
      android.widget.FrameLayout frameLayout,
      android.support.v7.widget.RecyclerView recyclerView,
      com.scwang.smartrefresh.layout.SmartRefreshLayout smartRefreshLayout,
      android.view.View vBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayout = frameLayout;
    this.recyclerView = recyclerView;
    this.smartRefreshLayout = smartRefreshLayout;
    this.vBg = vBg;
  }

  @NonNull
  public static AcRecommendTattooBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so this overload behaves like the four-argument one with
    // whatever global component is set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AcRecommendTattooBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot true the new tree joins root. Otherwise root is used only to compute
    // layout parameters.
    return DataBindingUtil.<AcRecommendTattooBinding>inflate(inflater, R.layout.ac_recommend_tattoo, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static AcRecommendTattooBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AcRecommendTattooBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // The null parent and false leave the tree unattached and without parent layout parameters.
    return DataBindingUtil.<AcRecommendTattooBinding>inflate(inflater, R.layout.ac_recommend_tattoo, null, false, bindingComponent);
  }

  public static AcRecommendTattooBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static AcRecommendTattooBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast relies on the framework choosing the binding class that matches
    // R.layout.ac_recommend_tattoo.
    return (AcRecommendTattooBinding)bind(bindingComponent, view, R.layout.ac_recommend_tattoo);
  }
}
