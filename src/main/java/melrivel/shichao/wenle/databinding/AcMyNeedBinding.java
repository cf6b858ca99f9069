/*
 * Holds typed references to the ac_my_need layout's text view and DiscreteScrollView as final
 * fields. The static inflate overloads create that layout through DataBindingUtil, and the bind
 * overloads attach to a view that has already been inflated. Overloads that take no
 * DataBindingComponent pass DataBindingUtil.getDefaultComponent(). The concrete subclass fills
 * both fields once, through the protected constructor.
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

public abstract class AcMyNeedBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView loginTv;

  @NonNull
  public final melrivel.shichao.wenle.discretescrollview.DiscreteScrollView recyclerView;

  /**
   * Both views are fixed at construction and are never reassigned, so a caller can keep them for
   * the binding's whole life.
   */
  protected AcMyNeedBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount,
      android.widget.TextView loginTv,
      melrivel.shichao.wenle.discretescrollview.DiscreteScrollView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loginTv = loginTv;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static AcMyNeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload, so the default component is chosen in one place.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AcMyNeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot true, the inflated tree is added to root. With false, root only supplies
    // layout parameters. The return value is the binding; getRoot() gives the view.
    return DataBindingUtil.<AcMyNeedBinding>inflate(inflater, R.layout.ac_my_need, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static AcMyNeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AcMyNeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // A null root with attachToRoot false returns a detached view whose layout parameters are left
    // for the caller's container.
    return DataBindingUtil.<AcMyNeedBinding>inflate(inflater, R.layout.ac_my_need, null, false, bindingComponent);
  }

  public static AcMyNeedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static AcMyNeedBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The layout id tells the binding machinery which binding to build for view. The cast assumes
    // that view's tree came from ac_my_need.
    return (AcMyNeedBinding)bind(bindingComponent, view, R.layout.ac_my_need);
  }
}
