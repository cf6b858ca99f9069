/*
 * Exposes two views of the ac_improve_shop layout, a FrameLayout and a RecyclerView, through final
 * fields. The fields are set once by the protected constructor from views a subclass locates. The
 * four inflate overloads all resolve to DataBindingUtil.inflate on R.layout.ac_improve_shop, and
 * the two bind overloads wrap a view already inflated. DataBindingUtil.getDefaultComponent() is
 * used wherever no component is passed.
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

/**
 * Abstract; the concrete type shown for this layout is AcImproveShopBindingImpl.
 */
public abstract class AcImproveShopBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout frameLayout;

  @NonNull
  public final android.support.v7.widget.RecyclerView recyclerView;

  /**
   * _localFieldCount is forwarded to ViewDataBinding untouched.
   */
  protected AcImproveShopBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount,
      android.widget.FrameLayout frameLayout,
      android.support.v7.widget.RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayout = frameLayout;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static AcImproveShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AcImproveShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // Every other inflate overload ends in this call or its detached twin below.
    return DataBindingUtil.<AcImproveShopBinding>inflate(inflater, R.layout.ac_improve_shop, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static AcImproveShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AcImproveShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Detached inflation: no parent, no attachment.
    return DataBindingUtil.<AcImproveShopBinding>inflate(inflater, R.layout.ac_improve_shop, null, false, bindingComponent);
  }

  public static AcImproveShopBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static AcImproveShopBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Relies on the base bind to make the binding for R.layout.ac_improve_shop.
    return (AcImproveShopBinding)bind(bindingComponent, view, R.layout.ac_improve_shop);
  }
}
