/*
 * Exposes three views of the ac_info_choose_style layout, an ImageView, a TagFlowLayout and a
 * TextView, as final fields. A subclass sets these fields once through the protected constructor.
 * All four inflate overloads end in DataBindingUtil.inflate with R.layout.ac_info_choose_style,
 * and the two bind overloads wrap a view already inflated. When no DataBindingComponent is given,
 * DataBindingUtil.getDefaultComponent() is used.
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
 * Abstract, so instances come only through the static factories.
 */
public abstract class AcInfoChooseStyleBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView finishIv;

  /**
   * Typed as TagFlowLayout, so callers can reach its own methods without casting.
   */
  @NonNull
  public final com.zhy.view.flowlayout.TagFlowLayout flowlayout;

  @NonNull
  public final android.widget.TextView tvCover;

  /**
   * The view arguments follow the field order: finishIv, flowlayout, tvCover.
   */
  protected AcInfoChooseStyleBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount,
      android.widget.ImageView finishIv,
      com.zhy.view.flowlayout.TagFlowLayout flowlayout,
      android.widget.TextView tvCover) {
    super(_bindingComponent, _root, _localFieldCount);
    this.finishIv = finishIv;
    this.flowlayout = flowlayout;
    this.tvCover = tvCover;
  }

  @NonNull
  public static AcInfoChooseStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and delegates to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AcInfoChooseStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // attachToRoot controls whether the inflated root is added to root as a child.
    return DataBindingUtil.<AcInfoChooseStyleBinding>inflate(inflater, R.layout.ac_info_choose_style, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static AcInfoChooseStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AcInfoChooseStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Detached inflation; the caller adds getRoot() to its own container.
    return DataBindingUtil.<AcInfoChooseStyleBinding>inflate(inflater, R.layout.ac_info_choose_style, null, false, bindingComponent);
  }

  public static AcInfoChooseStyleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static AcInfoChooseStyleBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Passes R.layout.ac_info_choose_style so the base bind can match the view to its layout, then
    // casts the result.
    return (AcInfoChooseStyleBinding)bind(bindingComponent, view, R.layout.ac_info_choose_style);
  }
}
