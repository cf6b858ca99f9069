/*
 * Declares the typed handle for R.layout.ac_welcome: each public final field holds one view of
 * that layout, set once by the constructor that a subclass calls with views it has already found.
 * The static inflate methods inflate the layout through DataBindingUtil and cast the result. The
 * bind methods wrap a view that was already inflated from that layout. The overloads without a
 * DataBindingComponent pass the default component.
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import melrivel.shichao.wenle.R;
import melrivel.shichao.wenle.discretescrollview.DiscreteScrollView;
import melrivel.shichao.wenle.view.BezierLinearPointsView;

public abstract class AcWelcomeBinding extends ViewDataBinding {
  /**
   * Marked NonNull, so the layout must contain this view; the subclass supplies it from the mapped
   * view array.
   */
  @NonNull
  public final View baseView;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final DiscreteScrollView downRecyclerView;

  @NonNull
  public final ImageView lianxiIv;

  @NonNull
  public final Button okBtn;

  @NonNull
  public final BezierLinearPointsView pointsView;

  /**
   * This field and downRecyclerView share the type DiscreteScrollView, so only the names tell them
   * apart.
   */
  @NonNull
  public final DiscreteScrollView recyclerView;

  @NonNull
  public final ImageView renzhengIv;

  @NonNull
  public final ImageView sanjiaoIv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final ImageView zaixianIv;

  /**
   * Takes the views in field-name order. A subclass must pass them in exactly this order: several
   * share a type, so a swapped pair would still compile and bind the wrong view.
   */
  protected AcWelcomeBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      View baseView, TextView contentTv, DiscreteScrollView downRecyclerView, ImageView lianxiIv,
      Button okBtn, BezierLinearPointsView pointsView, DiscreteScrollView recyclerView,
      ImageView renzhengIv, ImageView sanjiaoIv, TextView titleTv, ImageView zaixianIv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.baseView = baseView;
    this.contentTv = contentTv;
    this.downRecyclerView = downRecyclerView;
    this.lianxiIv = lianxiIv;
    this.okBtn = okBtn;
    this.pointsView = pointsView;
    this.recyclerView = recyclerView;
    this.renzhengIv = renzhengIv;
    this.sanjiaoIv = sanjiaoIv;
    this.titleTv = titleTv;
    this.zaixianIv = zaixianIv;
  }

  @NonNull
  public static AcWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Root supplies layout params and, when attachToRoot is true, becomes the parent of the new
   * view; the cast relies on the layout id passed here.
   */
  @NonNull
  public static AcWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return (AcWelcomeBinding)DataBindingUtil.inflate(inflater, R.layout.ac_welcome, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static AcWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and no attach, so the caller must add the returned root view to a
   * container itself.
   */
  @NonNull
  public static AcWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return (AcWelcomeBinding)DataBindingUtil.inflate(inflater, R.layout.ac_welcome, null, false, bindingComponent);
  }

  public static AcWelcomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must have been inflated from R.layout.ac_welcome, because the result is cast to this
   * type.
   */
  public static AcWelcomeBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (AcWelcomeBinding)bind(bindingComponent, view, R.layout.ac_welcome);
  }
}
