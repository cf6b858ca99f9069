/*
 * Holds final references to the four id-bearing views of ac_roll_your_tattoo: a FrameLayout, a
 * plain View, a RecyclerView and a SmartRefreshLayout. It also offers the static inflate and bind
 * entry points for that layout. Each inflate overload ends in DataBindingUtil.inflate with
 * R.layout.ac_roll_your_tattoo, and each bind overload ends in ViewDataBinding.bind with the same
 * id. The framework builds the concrete instance, which is cast back to this type. Omitting the
 * DataBindingComponent means DataBindingUtil.getDefaultComponent() is used.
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

public abstract class AcRollYourTattooBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout frameLayout;

  @NonNull
  public final android.view.View ilStyleDetail;

  @NonNull
  public final android.support.v7.widget.RecyclerView recyclerView;

  @NonNull
  public final com.scwang.smartrefresh.layout.SmartRefreshLayout smartRefreshLayout;

  /**
   * The subclass passes the resolved views, and each field is assigned once here. ilStyleDetail is
   * typed only as View. _localFieldCount goes to ViewDataBinding unchanged.
   */
  protected AcRollYourTattooBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount,
      android.widget.FrameLayout frameLayout,
      android.view.View ilStyleDetail,
      android.support.v7.widget.RecyclerView recyclerView,
      com.scwang.smartrefresh.layout.SmartRefreshLayout smartRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayout = frameLayout;
    this.ilStyleDetail = ilStyleDetail;
    this.recyclerView = recyclerView;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  @NonNull
  public static AcRollYourTattooBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and otherwise matches the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AcRollYourTattooBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // If attachToRoot is true the tree is added to root. If it is false, root only shapes the
    // layout parameters.
    return DataBindingUtil.<AcRollYourTattooBinding>inflate(inflater, R.layout.ac_roll_your_tattoo, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static AcRollYourTattooBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AcRollYourTattooBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // No parent and no attachment, so the caller receives a free-standing tree to place itself.
    return DataBindingUtil.<AcRollYourTattooBinding>inflate(inflater, R.layout.ac_roll_your_tattoo, null, false, bindingComponent);
  }

  public static AcRollYourTattooBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static AcRollYourTattooBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // R.layout.ac_roll_your_tattoo tells the framework which binding class to create or reuse for
    // view.
    return (AcRollYourTattooBinding)bind(bindingComponent, view, R.layout.ac_roll_your_tattoo);
  }
}
