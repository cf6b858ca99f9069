/*
 * Gives typed access to the two EditText inputs, the headView view and the loginTv TextView of the
 * ac_feed_back layout, and offers factories that inflate the layout or bind an existing view. The
 * inflate overloads all end in DataBindingUtil.inflate and the bind overloads in
 * ViewDataBinding.bind with R.layout.ac_feed_back. The library then constructs the concrete
 * subclass, which assigns each field once. headView is typed as plain View, so callers needing a
 * specific subtype must cast it themselves.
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

public abstract class AcFeedBackBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.EditText contactEt;

  @NonNull
  public final android.widget.EditText contentEt;

  @NonNull
  public final android.view.View headView;

  @NonNull
  public final android.widget.TextView loginTv;

  /**
   * The two EditText parameters come first and share a type, so their order must match what the
   * subclass passes or contactEt and contentEt swap silently.
   */
  protected AcFeedBackBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount,
      android.widget.EditText contactEt,
      android.widget.EditText contentEt,
      android.view.View headView,
      android.widget.TextView loginTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contactEt = contactEt;
    this.contentEt = contentEt;
    this.headView = headView;
    this.loginTv = loginTv;
  }

  @NonNull
  public static AcFeedBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the library's default component, possibly null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AcFeedBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The parent is used for layout params even when attachToRoot is false.
    return DataBindingUtil.<AcFeedBackBinding>inflate(inflater, R.layout.ac_feed_back, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static AcFeedBackBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the overload below, so the view has no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AcFeedBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // A null parent makes LayoutInflater ignore the root element's layout params.
    return DataBindingUtil.<AcFeedBackBinding>inflate(inflater, R.layout.ac_feed_back, null, false, bindingComponent);
  }

  public static AcFeedBackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static AcFeedBackBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Returns an existing binding on the view when present instead of making another.
    return (AcFeedBackBinding)bind(bindingComponent, view, R.layout.ac_feed_back);
  }
}
