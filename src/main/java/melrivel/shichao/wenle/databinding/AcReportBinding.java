/*
 * Collects nine views of the ac_report layout into final fields: two edit texts, a plain head
 * view, two text views, a linear layout, two recycler views and a RoundAngleImageView from this
 * app's view package. The protected constructor stores each argument in the field of the same
 * name. Instances come from the static inflate and bind factories, which tie R.layout.ac_report to
 * this class and use DataBindingUtil's default component when none is given.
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
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import melrivel.shichao.wenle.R;
import melrivel.shichao.wenle.view.RoundAngleImageView;

public abstract class AcReportBinding extends ViewDataBinding {
  @NonNull
  public final EditText contactEt;

  @NonNull
  public final EditText contentEt;

  @NonNull
  public final View headView;

  @NonNull
  public final TextView numberInputTv;

  @NonNull
  public final TextView okTv;

  @NonNull
  public final LinearLayout photoLayout;

  /**
   * The two RecyclerView fields share a type, so only their names tell them apart. Each
   * constructor parameter is stored in the field with the same name.
   */
  @NonNull
  public final RecyclerView photoRecyclerView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Typed as the app's own RoundAngleImageView, so callers can use its members directly, with no
   * cast.
   */
  @NonNull
  public final RoundAngleImageView selectImag;

  protected AcReportBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount,
      EditText contactEt, EditText contentEt, View headView, TextView numberInputTv, TextView okTv,
      LinearLayout photoLayout, RecyclerView photoRecyclerView, RecyclerView recyclerView,
      RoundAngleImageView selectImag) {
    super(bindingComponent, root_, localFieldCount);
    this.contactEt = contactEt;
    this.contentEt = contentEt;
    this.headView = headView;
    this.numberInputTv = numberInputTv;
    this.okTv = okTv;
    this.photoLayout = photoLayout;
    this.photoRecyclerView = photoRecyclerView;
    this.recyclerView = recyclerView;
    this.selectImag = selectImag;
  }

  @NonNull
  public static AcReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AcReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // Returns a binding whose root is the ac_report hierarchy. The EditText fields point at live
    // widgets, so user input is read from them, since this class holds no copy of it.
    return (AcReportBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.ac_report, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static AcReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AcReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return (AcReportBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.ac_report, null, false, bindingComponent);
  }

  public static AcReportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static AcReportBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (AcReportBinding)bind(bindingComponent, view, R.layout.ac_report);
  }
}
