/*
 * Binding type for ac_person_cricle_info, a layout with no id'd views or variables, so the type
 * exposes no fields. The static inflate overloads create that layout through DataBindingUtil, and
 * the bind overloads attach to a tree that is already inflated. Overloads without a
 * DataBindingComponent pass DataBindingUtil.getDefaultComponent(). The concrete subclass passes
 * only the component, the root and a field count.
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

public abstract class AcPersonCricleInfoBinding extends ViewDataBinding {
  /**
   * There are no view parameters, because the layout exposes none; the root is reached through
   * getRoot().
   */
  protected AcPersonCricleInfoBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static AcPersonCricleInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component so that it is chosen in one place.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AcPersonCricleInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // attachToRoot true adds the tree to root; false only borrows root's layout parameters.
    return DataBindingUtil.<AcPersonCricleInfoBinding>inflate(inflater, R.layout.ac_person_cricle_info, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static AcPersonCricleInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload, which inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AcPersonCricleInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // The view is returned detached, so the caller must add it to a container itself.
    return DataBindingUtil.<AcPersonCricleInfoBinding>inflate(inflater, R.layout.ac_person_cricle_info, null, false, bindingComponent);
  }

  public static AcPersonCricleInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static AcPersonCricleInfoBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast assumes that view was inflated from ac_person_cricle_info.
    return (AcPersonCricleInfoBinding)bind(bindingComponent, view, R.layout.ac_person_cricle_info);
  }
}
