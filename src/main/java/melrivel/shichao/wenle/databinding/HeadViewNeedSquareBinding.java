/*
 * Gives typed access to the five views with ids in the head_view_need_square layout, plus static
 * ways to create the binding. The inflate overloads inflate that layout through DataBindingUtil,
 * and the bind overloads attach to a view already inflated from it. Overloads without a component
 * pass DataBindingUtil.getDefaultComponent() to the fuller one. The concrete subclass supplies the
 * views through the protected constructor.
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

public abstract class HeadViewNeedSquareBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView addressTv;

  @NonNull
  public final android.widget.TextView closeTv;

  @NonNull
  public final android.widget.TextView newTv;

  @NonNull
  public final android.view.View rankView;

  @NonNull
  public final android.view.View recommendView;

  protected HeadViewNeedSquareBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount,
      android.widget.TextView addressTv,
      android.widget.TextView closeTv,
      android.widget.TextView newTv,
      android.view.View rankView,
      android.view.View recommendView) {
    // _localFieldCount is the number of observable objects the subclass tracks; the subclass shown
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.addressTv = addressTv;
    this.closeTv = closeTv;
    this.newTv = newTv;
    this.rankView = rankView;
    this.recommendView = recommendView;
  }

  @NonNull
  public static HeadViewNeedSquareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so both overloads inflate the same way when the caller
    // has no component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HeadViewNeedSquareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<HeadViewNeedSquareBinding>inflate(inflater, R.layout.head_view_need_square, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static HeadViewNeedSquareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HeadViewNeedSquareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Passes a null parent and false, so the root is returned unattached and its layout params are
    // not resolved against any parent.
    return DataBindingUtil.<HeadViewNeedSquareBinding>inflate(inflater, R.layout.head_view_need_square, null, false, bindingComponent);
  }

  public static HeadViewNeedSquareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static HeadViewNeedSquareBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The layout id tells the base class which binding to build, and the cast assumes the view was
    // inflated from head_view_need_square.
    return (HeadViewNeedSquareBinding)bind(bindingComponent, view, R.layout.head_view_need_square);
  }
}
