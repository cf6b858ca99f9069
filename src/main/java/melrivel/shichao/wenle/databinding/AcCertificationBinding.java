/*
 * Gives the certification layout a typed handle: one final field per view that has an ID, filled
 * once through the protected constructor. The static inflate overloads build the layout through
 * DataBindingUtil, and the bind overloads wrap a view that is already inflated. Each overload
 * without a component argument forwards to its sibling with DataBindingUtil's default component,
 * so all paths end at ac_certification. The subclass that maps the views must pass them in the
 * exact parameter order below.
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

public abstract class AcCertificationBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView baseEmptyOkTv;

  @NonNull
  public final android.widget.TextView emptyTv;

  @NonNull
  public final android.widget.ImageView idCardOneIv;

  @NonNull
  public final android.widget.RelativeLayout idCardOneLayout;

  @NonNull
  public final android.widget.TextView idCardOneTv;

  @NonNull
  public final android.widget.ImageView idCardTwoIv;

  @NonNull
  public final android.widget.RelativeLayout idCardTwoLayout;

  @NonNull
  public final android.widget.TextView idCardTwoTv;

  @NonNull
  public final android.widget.LinearLayout linearLayout;

  @NonNull
  public final android.widget.TextView okTv;

  /**
   * _localFieldCount tells the base how many observable fields to track; the implementation passes
   * 0. Each view argument is already cast to its field's type.
   */
  protected AcCertificationBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount,
      android.widget.TextView baseEmptyOkTv,
      android.widget.TextView emptyTv,
      android.widget.ImageView idCardOneIv,
      android.widget.RelativeLayout idCardOneLayout,
      android.widget.TextView idCardOneTv,
      android.widget.ImageView idCardTwoIv,
      android.widget.RelativeLayout idCardTwoLayout,
      android.widget.TextView idCardTwoTv,
      android.widget.LinearLayout linearLayout,
      android.widget.TextView okTv) {
    // The base constructor has to run first, so the view fields are assigned only once the binding
    // core exists.
    super(_bindingComponent, _root, _localFieldCount);
    this.baseEmptyOkTv = baseEmptyOkTv;
    this.emptyTv = emptyTv;
    this.idCardOneIv = idCardOneIv;
    this.idCardOneLayout = idCardOneLayout;
    this.idCardOneTv = idCardOneTv;
    this.idCardTwoIv = idCardTwoIv;
    this.idCardTwoLayout = idCardTwoLayout;
    this.idCardTwoTv = idCardTwoTv;
    this.linearLayout = linearLayout;
    this.okTv = okTv;
  }

  @NonNull
  public static AcCertificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument form with the default component, so both forms inflate the
    // same layout resource.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AcCertificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // root supplies layout parameters for the new view; with attachToRoot true the view is also
    // added to root.
    return DataBindingUtil.<AcCertificationBinding>inflate(inflater, R.layout.ac_certification, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static AcCertificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AcCertificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Uses no parent and no attachment, so the caller must add the returned root view to a
    // container itself.
    return DataBindingUtil.<AcCertificationBinding>inflate(inflater, R.layout.ac_certification, null, false, bindingComponent);
  }

  public static AcCertificationBinding bind(@NonNull View view) {
    // Forwards with the default component; the view must come from this layout for the cast below
    // to hold.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static AcCertificationBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The layout ID lets the library choose the binding class for the view; the cast fails if the
    // view was inflated from another layout.
    return (AcCertificationBinding)bind(bindingComponent, view, R.layout.ac_certification);
  }
}
