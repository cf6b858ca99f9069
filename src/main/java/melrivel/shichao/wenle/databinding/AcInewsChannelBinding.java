/*
 * Wraps the ac_inews_channel layout without exposing any child view, since the protected
 * constructor takes only the component, the root and the field count. It can be inflated through
 * four overloads, each ending in DataBindingUtil.inflate with R.layout.ac_inews_channel. The two
 * bind overloads wrap a view that already exists. The default component fills in for calls that
 * pass none.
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
 * Declares no view fields; callers reach the layout only through getRoot().
 */
public abstract class AcInewsChannelBinding extends ViewDataBinding {
  protected AcInewsChannelBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static AcInewsChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Three-argument form; adds the default component and delegates.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AcInewsChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // attachToRoot decides whether the inflated root is added to root as a child.
    return DataBindingUtil.<AcInewsChannelBinding>inflate(inflater, R.layout.ac_inews_channel, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static AcInewsChannelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AcInewsChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Returns a root with no parent; the caller must add it to a container.
    return DataBindingUtil.<AcInewsChannelBinding>inflate(inflater, R.layout.ac_inews_channel, null, false, bindingComponent);
  }

  public static AcInewsChannelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static AcInewsChannelBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Identifies the layout by R.layout.ac_inews_channel for the base bind and casts its result.
    return (AcInewsChannelBinding)bind(bindingComponent, view, R.layout.ac_inews_channel);
  }
}
