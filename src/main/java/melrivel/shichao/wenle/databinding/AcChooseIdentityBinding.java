/*
 * Exposes the choose-identity layout's views as final fields: four LinearLayouts, two
 * RelativeLayouts and one TextView, all set once by the protected constructor. The static inflate
 * methods produce the layout through DataBindingUtil, either under a supplied parent or with none,
 * and the bind methods wrap a view already inflated from it. Each short overload passes
 * DataBindingUtil's default component to its longer sibling, so all of them resolve the same
 * layout, ac_choose_identity.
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

public abstract class AcChooseIdentityBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout llAmateur;

  @NonNull
  public final android.widget.LinearLayout llAmateur2;

  @NonNull
  public final android.widget.LinearLayout llTattooist;

  @NonNull
  public final android.widget.LinearLayout llTattooist2;

  @NonNull
  public final android.widget.RelativeLayout rlAmateur;

  @NonNull
  public final android.widget.RelativeLayout rlTattooist;

  @NonNull
  public final android.widget.TextView tvOk;

  /**
   * Views arrive in the same order the implementation reads its array slots 1 to 7; the local
   * field count comes first and is 0 there.
   */
  protected AcChooseIdentityBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount,
      android.widget.LinearLayout llAmateur,
      android.widget.LinearLayout llAmateur2,
      android.widget.LinearLayout llTattooist,
      android.widget.LinearLayout llTattooist2,
      android.widget.RelativeLayout rlAmateur,
      android.widget.RelativeLayout rlTattooist,
      android.widget.TextView tvOk) {
    // Base setup runs before the field assignments, as Java requires.
    super(_bindingComponent, _root, _localFieldCount);
    this.llAmateur = llAmateur;
    this.llAmateur2 = llAmateur2;
    this.llTattooist = llTattooist;
    this.llTattooist2 = llTattooist2;
    this.rlAmateur = rlAmateur;
    this.rlTattooist = rlTattooist;
    this.tvOk = tvOk;
  }

  @NonNull
  public static AcChooseIdentityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component so the caller need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AcChooseIdentityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot true and a non-null root, the new view is added to root as well as
    // returned through the binding.
    return DataBindingUtil.<AcChooseIdentityBinding>inflate(inflater, R.layout.ac_choose_identity, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static AcChooseIdentityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AcChooseIdentityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and no attachment; the caller decides where the root view goes.
    return DataBindingUtil.<AcChooseIdentityBinding>inflate(inflater, R.layout.ac_choose_identity, null, false, bindingComponent);
  }

  public static AcChooseIdentityBinding bind(@NonNull View view) {
    // Forwards to the component-taking overload with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static AcChooseIdentityBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Throws ClassCastException if the view's layout maps to a different binding class.
    return (AcChooseIdentityBinding)bind(bindingComponent, view, R.layout.ac_choose_identity);
  }
}
