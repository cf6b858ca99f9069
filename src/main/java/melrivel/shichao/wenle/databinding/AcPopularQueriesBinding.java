/*
 * Exposes the ac_popular_queries layout's FrameLayout and nine TextViews as final public fields
 * and provides static factories to inflate or bind it. Each factory without a DataBindingComponent
 * fills in DataBindingUtil.getDefaultComponent() and delegates to its fuller overload, which
 * passes R.layout.ac_popular_queries to DataBindingUtil or the base bind. Because the class is
 * abstract, a returned object is a subclass that located the ten views and gave them to the
 * protected constructor.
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

public abstract class AcPopularQueriesBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout frameLayout;

  @NonNull
  public final android.widget.TextView tvCumulativeBonus;

  @NonNull
  public final android.widget.TextView tvLastMonthTotal;

  @NonNull
  public final android.widget.TextView tvLookDes;

  @NonNull
  public final android.widget.TextView tvMonthIntegralTotal;

  @NonNull
  public final android.widget.TextView tvStoreAttenNum;

  @NonNull
  public final android.widget.TextView tvStoreIntegral;

  @NonNull
  public final android.widget.TextView tvUpIntegral;

  @NonNull
  public final android.widget.TextView tvWorkCollectNum;

  @NonNull
  public final android.widget.TextView tvWorkNum;

  /**
   * The ten views must be given in the declared field order. Swapping two TextView arguments still
   * compiles but attaches each field to the other view.
   */
  protected AcPopularQueriesBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount,
      android.widget.FrameLayout frameLayout,
      android.widget.TextView tvCumulativeBonus,
      android.widget.TextView tvLastMonthTotal,
      android.widget.TextView tvLookDes,
      android.widget.TextView tvMonthIntegralTotal,
      android.widget.TextView tvStoreAttenNum,
      android.widget.TextView tvStoreIntegral,
      android.widget.TextView tvUpIntegral,
      android.widget.TextView tvWorkCollectNum,
      android.widget.TextView tvWorkNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayout = frameLayout;
    this.tvCumulativeBonus = tvCumulativeBonus;
    this.tvLastMonthTotal = tvLastMonthTotal;
    this.tvLookDes = tvLookDes;
    this.tvMonthIntegralTotal = tvMonthIntegralTotal;
    this.tvStoreAttenNum = tvStoreAttenNum;
    this.tvStoreIntegral = tvStoreIntegral;
    this.tvUpIntegral = tvUpIntegral;
    this.tvWorkCollectNum = tvWorkCollectNum;
    this.tvWorkNum = tvWorkNum;
  }

  @NonNull
  public static AcPopularQueriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated layout is added to root; when false, root only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AcPopularQueriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<AcPopularQueriesBinding>inflate(inflater, R.layout.ac_popular_queries, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static AcPopularQueriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AcPopularQueriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates detached, with no parent and no parent layout parameters.
    return DataBindingUtil.<AcPopularQueriesBinding>inflate(inflater, R.layout.ac_popular_queries, null, false, bindingComponent);
  }

  public static AcPopularQueriesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static AcPopularQueriesBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The base bind works from the layout id, so view should be the root of an inflated
    // ac_popular_queries layout.
    return (AcPopularQueriesBinding)bind(bindingComponent, view, R.layout.ac_popular_queries);
  }
}
