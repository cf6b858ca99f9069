/*
 * Base binding for head_view_original_bazzar_details. It exposes the connect text view and share
 * image view and holds one bindable variable, mData, of type OriginalBazzarData. Subclasses
 * implement setData to store the value and schedule a rebind, and getData reads the field back.
 * The static inflate and bind overloads create the binding from the layout, falling back to
 * DataBindingUtil.getDefaultComponent() when no component is given.
 */
package melrivel.shichao.wenle.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import melrivel.shichao.wenle.R;

public abstract class HeadViewOriginalBazzarDetailsBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView connectTv;

  @NonNull
  public final android.widget.ImageView shareIv;

  @Bindable
  protected melrivel.shichao.wenle.data.OriginalBazzarData mData;

  protected HeadViewOriginalBazzarDetailsBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount,
      android.widget.TextView connectTv,
      android.widget.ImageView shareIv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.connectTv = connectTv;
    this.shareIv = shareIv;
  }

  /**
   * Implementations must both store the value and request a rebind; a null value is allowed.
   */
  public abstract void setData(@Nullable melrivel.shichao.wenle.data.OriginalBazzarData data);

  @Nullable
  public melrivel.shichao.wenle.data.OriginalBazzarData getData() {
    // Returns the last value set, or null before any setData call.
    return mData;
  }

  @NonNull
  public static HeadViewOriginalBazzarDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HeadViewOriginalBazzarDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<HeadViewOriginalBazzarDetailsBinding>inflate(inflater, R.layout.head_view_original_bazzar_details, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static HeadViewOriginalBazzarDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HeadViewOriginalBazzarDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<HeadViewOriginalBazzarDetailsBinding>inflate(inflater, R.layout.head_view_original_bazzar_details, null, false, bindingComponent);
  }

  public static HeadViewOriginalBazzarDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static HeadViewOriginalBazzarDetailsBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The layout id lets the base class pick the matching binding for the view, and the result is
    // cast to this type.
    return (HeadViewOriginalBazzarDetailsBinding)bind(bindingComponent, view, R.layout.head_view_original_bazzar_details);
  }
}
