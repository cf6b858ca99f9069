/*
 * Gives typed access to six views of the ac_home_search layout: two TextViews, two RecyclerViews,
 * a FrameLayout and an EditText. The layout is turned into a binding by one of four inflate
 * overloads, all ending in DataBindingUtil.inflate with R.layout.ac_home_search. A view that
 * already exists goes through the two bind overloads instead. Overloads that take no
 * DataBindingComponent use DataBindingUtil.getDefaultComponent(). The subclass passes the located
 * views to the protected constructor, which stores each one in a final field.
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
 * Abstract: instances come only from a concrete subclass such as AcHomeSearchBindingImpl.
 */
public abstract class AcHomeSearchBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView cancelTv;

  /**
   * One of two RecyclerView fields, the other being topRecyclerView; they are told apart only by
   * their view ids.
   */
  @NonNull
  public final android.support.v7.widget.RecyclerView downRecyclerView;

  @NonNull
  public final android.widget.TextView emptyTv;

  @NonNull
  public final android.widget.FrameLayout frameLayout;

  /**
   * Exposed as EditText, so callers can read and change its text directly.
   */
  @NonNull
  public final android.widget.EditText searchEt;

  @NonNull
  public final android.support.v7.widget.RecyclerView topRecyclerView;

  /**
   * The arguments follow the fields in alphabetical order; the two TextView and two RecyclerView
   * parameters can be swapped without a compile error, so order matters.
   */
  protected AcHomeSearchBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount,
      android.widget.TextView cancelTv,
      android.support.v7.widget.RecyclerView downRecyclerView,
      android.widget.TextView emptyTv,
      android.widget.FrameLayout frameLayout,
      android.widget.EditText searchEt,
      android.support.v7.widget.RecyclerView topRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelTv = cancelTv;
    this.downRecyclerView = downRecyclerView;
    this.emptyTv = emptyTv;
    this.frameLayout = frameLayout;
    this.searchEt = searchEt;
    this.topRecyclerView = topRecyclerView;
  }

  @NonNull
  public static AcHomeSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AcHomeSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // Four-argument form: the one the three-argument overload delegates to.
    return DataBindingUtil.<AcHomeSearchBinding>inflate(inflater, R.layout.ac_home_search, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static AcHomeSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AcHomeSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Null parent and attachToRoot false: the caller places getRoot() in a container itself.
    return DataBindingUtil.<AcHomeSearchBinding>inflate(inflater, R.layout.ac_home_search, null, false, bindingComponent);
  }

  public static AcHomeSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static AcHomeSearchBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Casts the ViewDataBinding returned by the base bind for R.layout.ac_home_search.
    return (AcHomeSearchBinding)bind(bindingComponent, view, R.layout.ac_home_search);
  }
}
