/*
 * Wraps the ac_splash layout, exposing its single id-tagged image view. It also provides factories
 * that inflate the layout or bind an existing view through DataBindingUtil.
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

public abstract class AcSplashBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView coverIv;

  /**
   * coverIv is taken from slot 1 of the subclass's bindings array.
   */
  protected AcSplashBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount,
      android.widget.ImageView coverIv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coverIv = coverIv;
  }

  @NonNull
  public static AcSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AcSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot true the hierarchy is added to root. A null root means no parent layout
    // params are applied.
    return DataBindingUtil.<AcSplashBinding>inflate(inflater, R.layout.ac_splash, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static AcSplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AcSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates detached, so the caller must add getRoot() to a hierarchy.
    return DataBindingUtil.<AcSplashBinding>inflate(inflater, R.layout.ac_splash, null, false, bindingComponent);
  }

  public static AcSplashBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static AcSplashBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The given view must be from ac_splash, or the cast cannot hold.
    return (AcSplashBinding)bind(bindingComponent, view, R.layout.ac_splash);
  }
}
