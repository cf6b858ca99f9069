/*
 * Exposes the one view with an id in head_wen_fast_detail, the comment-count text view. It also
 * provides static factories that build the binding either by inflating that layout through
 * DataBindingUtil or by binding a view already inflated from it. Overloads without a component
 * delegate with DataBindingUtil.getDefaultComponent().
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

public abstract class HeadWenFastDetailBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvCommCount;

  protected HeadWenFastDetailBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount,
      android.widget.TextView tvCommCount) {
    // The local field count says how many observable objects the subclass watches; the subclass
    // shown passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCommCount = tvCommCount;
  }

  @NonNull
  public static HeadWenFastDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HeadWenFastDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // root supplies the layout params and, when attachToRoot is true, becomes the parent of the
    // inflated tree.
    return DataBindingUtil.<HeadWenFastDetailBinding>inflate(inflater, R.layout.head_wen_fast_detail, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static HeadWenFastDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HeadWenFastDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<HeadWenFastDetailBinding>inflate(inflater, R.layout.head_wen_fast_detail, null, false, bindingComponent);
  }

  public static HeadWenFastDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static HeadWenFastDetailBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The layout id identifies which binding the base class creates for the view, and the cast
    // assumes it came from this layout.
    return (HeadWenFastDetailBinding)bind(bindingComponent, view, R.layout.head_wen_fast_detail);
  }
}
