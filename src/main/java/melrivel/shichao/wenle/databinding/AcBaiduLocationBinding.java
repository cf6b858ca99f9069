/*
 * Typed handle on the ac_baidu_location layout. It exposes a header view, a text input, a Baidu
 * MapView and a RecyclerView as public final fields, each set once in the constructor. The static
 * inflate and bind overloads supply DataBindingUtil.getDefaultComponent() when no component is
 * given. They let DataBindingUtil build the concrete subclass for R.layout.ac_baidu_location.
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

public abstract class AcBaiduLocationBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View headView;

  @NonNull
  public final android.widget.EditText inputEt;

  /**
   * The subclass casts slot 3 to this type, so the view with id map_view must be a
   * com.baidu.mapapi.map.MapView.
   */
  @NonNull
  public final com.baidu.mapapi.map.MapView mapView;

  @NonNull
  public final android.support.v7.widget.RecyclerView recyclerView;

  protected AcBaiduLocationBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount,
      android.view.View headView,
      android.widget.EditText inputEt,
      com.baidu.mapapi.map.MapView mapView,
      android.support.v7.widget.RecyclerView recyclerView) {
    // The base class must be initialised before the four fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.headView = headView;
    this.inputEt = inputEt;
    this.mapView = mapView;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static AcBaiduLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AcBaiduLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // Attaches to root only when attachToRoot is true. root may be null.
    return DataBindingUtil.<AcBaiduLocationBinding>inflate(inflater, R.layout.ac_baidu_location, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static AcBaiduLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AcBaiduLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // No parent is used, so the caller adds getRoot() to a view hierarchy.
    return DataBindingUtil.<AcBaiduLocationBinding>inflate(inflater, R.layout.ac_baidu_location, null, false, bindingComponent);
  }

  public static AcBaiduLocationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static AcBaiduLocationBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // view should be the root of an ac_baidu_location layout. The inherited bind picks the binding
    // class from that layout id.
    return (AcBaiduLocationBinding)bind(bindingComponent, view, R.layout.ac_baidu_location);
  }
}
