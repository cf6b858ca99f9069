/*
 * Gives typed access to the ac_play_video_url layout: one ImageView field, moreIv, plus static
 * factories. Overloads lacking a DataBindingComponent use DataBindingUtil.getDefaultComponent()
 * and forward to the fuller form, which names R.layout.ac_play_video_url. The object returned is a
 * concrete subclass that supplied moreIv through the protected constructor.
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

public abstract class AcPlayVideoUrlBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView moreIv;

  /**
   * moreIv is stored once here and stays the same view for the binding's life.
   */
  protected AcPlayVideoUrlBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount,
      android.widget.ImageView moreIv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.moreIv = moreIv;
  }

  @NonNull
  public static AcPlayVideoUrlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AcPlayVideoUrlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<AcPlayVideoUrlBinding>inflate(inflater, R.layout.ac_play_video_url, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static AcPlayVideoUrlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AcPlayVideoUrlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<AcPlayVideoUrlBinding>inflate(inflater, R.layout.ac_play_video_url, null, false, bindingComponent);
  }

  public static AcPlayVideoUrlBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static AcPlayVideoUrlBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Works on a view already inflated from ac_play_video_url, casting what the base bind returns
    // to this type.
    return (AcPlayVideoUrlBinding)bind(bindingComponent, view, R.layout.ac_play_video_url);
  }
}
