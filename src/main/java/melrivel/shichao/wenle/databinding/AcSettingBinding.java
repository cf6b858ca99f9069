/*
 * Holds typed references to the twelve id-tagged views of the ac_setting layout, plus static
 * factories that either inflate that layout or wrap a view already inflated from it. Every factory
 * ends in DataBindingUtil, which builds the concrete binding, and that binding passes the located
 * views into the protected constructor. Callers then read the public final fields directly. The
 * layout declares no variables, so this type has no setters.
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

public abstract class AcSettingBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView cacheTv;

  @NonNull
  public final android.view.View headView;

  @NonNull
  public final android.widget.LinearLayout llAbout;

  @NonNull
  public final android.widget.LinearLayout llAccountSecurity;

  @NonNull
  public final android.widget.LinearLayout llAuthentication;

  @NonNull
  public final android.widget.LinearLayout llClearCache;

  @NonNull
  public final android.widget.LinearLayout llCut;

  @NonNull
  public final android.widget.LinearLayout llFeedback;

  @NonNull
  public final android.widget.LinearLayout llProtocol;

  @NonNull
  public final android.widget.LinearLayout llTalk;

  @NonNull
  public final android.widget.TextView okTv;

  @NonNull
  public final android.widget.TextView tvState;

  /**
   * _localFieldCount goes to ViewDataBinding as the number of observed fields. The view arguments
   * arrive in the order the subclass casts them out of its bindings array, so reordering these
   * parameters must be matched there.
   */
  protected AcSettingBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount,
      android.widget.TextView cacheTv,
      android.view.View headView,
      android.widget.LinearLayout llAbout,
      android.widget.LinearLayout llAccountSecurity,
      android.widget.LinearLayout llAuthentication,
      android.widget.LinearLayout llClearCache,
      android.widget.LinearLayout llCut,
      android.widget.LinearLayout llFeedback,
      android.widget.LinearLayout llProtocol,
      android.widget.LinearLayout llTalk,
      android.widget.TextView okTv,
      android.widget.TextView tvState) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cacheTv = cacheTv;
    this.headView = headView;
    this.llAbout = llAbout;
    this.llAccountSecurity = llAccountSecurity;
    this.llAuthentication = llAuthentication;
    this.llClearCache = llClearCache;
    this.llCut = llCut;
    this.llFeedback = llFeedback;
    this.llProtocol = llProtocol;
    this.llTalk = llTalk;
    this.okTv = okTv;
    this.tvState = tvState;
  }

  @NonNull
  public static AcSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component comes from DataBindingUtil and is null unless one has been set
    // globally. That null is passed straight through.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AcSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // Follows LayoutInflater rules. With attachToRoot true, the new hierarchy is added to root.
    // With a null root, the layout params of the top element are not resolved against a parent.
    return DataBindingUtil.<AcSettingBinding>inflate(inflater, R.layout.ac_setting, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static AcSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AcSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and does not attach. The caller must add getRoot() to a view
    // hierarchy itself.
    return DataBindingUtil.<AcSettingBinding>inflate(inflater, R.layout.ac_setting, null, false, bindingComponent);
  }

  public static AcSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static AcSettingBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // For a view that was already inflated from ac_setting. The cast relies on the layout id
    // passed here matching that view.
    return (AcSettingBinding)bind(bindingComponent, view, R.layout.ac_setting);
  }
}
