/*
 * Wraps the head_view_address layout and exposes its two text views and its recycler view as typed
 * final fields. The inflate overloads create the tree and the bind overloads attach to one already
 * built. Any overload without a DataBindingComponent supplies DataBindingUtil's default and then
 * calls its component-taking counterpart.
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
import android.widget.TextView;

import melrivel.shichao.wenle.R;

public abstract class HeadViewAddressBinding extends ViewDataBinding {

  @NonNull
  public final TextView allCityTv;

  @NonNull
  public final TextView locationTv;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Hands the component, root and local field count to ViewDataBinding, then keeps the three views
   * for the binding's lifetime.
   */
  protected HeadViewAddressBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView allCityTv, TextView locationTv, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.allCityTv = allCityTv;
    this.locationTv = locationTv;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static HeadViewAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HeadViewAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // Root and attachToRoot pass unchanged to DataBindingUtil.inflate: true adds the tree to root,
    // and false leaves it unattached.
    return (HeadViewAddressBinding)DataBindingUtil.<HeadViewAddressBinding>inflate(inflater, R.layout.head_view_address, root, attachToRoot, component);
  }

  @NonNull
  public static HeadViewAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HeadViewAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // A null root means no parent layout parameters are resolved, and the caller must attach the
    // tree.
    return (HeadViewAddressBinding)DataBindingUtil.<HeadViewAddressBinding>inflate(inflater, R.layout.head_view_address, null, false, component);
  }

  public static HeadViewAddressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static HeadViewAddressBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Reuses a view already inflated from head_view_address instead of inflating again.
    return (HeadViewAddressBinding)bind(component, view, R.layout.head_view_address);
  }
}
