/*
 * Gives typed access to the views of the ac_send_need layout: two editable text fields, a text
 * view, a list, a rounded image view and a linear layout. Callers either inflate the layout with
 * one of four inflate overloads or wrap an existing tree with one of two bind overloads. Overloads
 * that omit a DataBindingComponent take DataBindingUtil's default and delegate, so just two
 * inflate bodies reach DataBindingUtil and one bind body reaches ViewDataBinding.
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

public abstract class AcSendNeedBinding extends ViewDataBinding {
  @NonNull
  public final EditText contentTv;
  @NonNull
  public final LinearLayout layout;
  @NonNull
  public final TextView okTv;
  @NonNull
  public final RecyclerView recyclerView;
  @NonNull
  public final RoundAngleImageView selectImag;
  @NonNull
  public final EditText titleTv;

  /**
   * The view arguments come in the same alphabetical order as the fields; swapping two of the same
   * type, such as contentTv and titleTv, still compiles but wires each field to the wrong view.
   */
  protected AcSendNeedBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, EditText contentTv, LinearLayout layout, TextView okTv,
      RecyclerView recyclerView, RoundAngleImageView selectImag, EditText titleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentTv = contentTv;
    this.layout = layout;
    this.okTv = okTv;
    this.recyclerView = recyclerView;
    this.selectImag = selectImag;
    this.titleTv = titleTv;
  }

  @NonNull
  public static AcSendNeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AcSendNeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<AcSendNeedBinding>inflate(inflater, R.layout.ac_send_need, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static AcSendNeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AcSendNeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // A null root with attachToRoot false leaves the returned root view without a parent and skips
    // its top-level layout parameters, so the caller must add it to a hierarchy itself, for
    // example with setContentView or addView.
    return DataBindingUtil.<AcSendNeedBinding>inflate(inflater, R.layout.ac_send_need, null, false, bindingComponent);
  }

  public static AcSendNeedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static AcSendNeedBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Casting here assumes view is the root of an ac_send_need tree, so the binding built for that
    // layout id matches this class.
    return (AcSendNeedBinding)bind(bindingComponent, view, R.layout.ac_send_need);
  }
}
