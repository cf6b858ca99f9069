/*
 * Binding type for the view_static_second_comment_input layout. Its static inflate and bind
 * methods go through DataBindingUtil to turn the layout resource, or a view already inflated from
 * it, into this type. Besides these it only holds a lifecycle owner handed in through
 * setLifecycleOwner. The Impl subclass binds only the root LinearLayout.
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

public abstract class ViewStaticSecondCommentInputBinding extends ViewDataBinding {
  /**
   * Only subclasses call this; the Impl passes zero local fields because the layout observes
   * nothing.
   */
  protected ViewStaticSecondCommentInputBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The 1.3.1 runtime's ViewDataBinding keeps no lifecycle owner; the including layout's binding
   * hands its owner on to this one, and it is kept here.
   */
  @Nullable
  protected android.arch.lifecycle.LifecycleOwner mLifecycleOwner;

  /**
   * Only stores the owner for subclasses to read; nothing is observed or registered here, and
   * passing null clears it.
   */
  public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
    mLifecycleOwner = lifecycleOwner;
  }

  @NonNull
  public static ViewStaticSecondCommentInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component, which is null unless DataBindingUtil.setDefaultComponent was
    // called.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewStaticSecondCommentInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot false, root only supplies layout params; the caller adds the returned root
    // itself.
    return DataBindingUtil.<ViewStaticSecondCommentInputBinding>inflate(inflater, R.layout.view_static_second_comment_input, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ViewStaticSecondCommentInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewStaticSecondCommentInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // No parent is given, so the root gets no container layout params and stays detached.
    return DataBindingUtil.<ViewStaticSecondCommentInputBinding>inflate(inflater, R.layout.view_static_second_comment_input, null, false, bindingComponent);
  }

  public static ViewStaticSecondCommentInputBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ViewStaticSecondCommentInputBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The view has to come from this layout id, because the inherited bind result is cast straight
    // to this type.
    return (ViewStaticSecondCommentInputBinding)bind(bindingComponent, view, R.layout.view_static_second_comment_input);
  }
}
