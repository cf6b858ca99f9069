/*
 * Exposes the ten id-tagged views of the ac_setting_userinfo layout as public final fields: five
 * image views, three relative layouts and two text views. It also provides factories that inflate
 * that layout or wrap an existing view from it. All factories delegate to DataBindingUtil, which
 * creates the concrete binding and feeds the located views through the protected constructor.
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

public abstract class AcSettingUserinfoBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView headIv;

  @NonNull
  public final android.widget.ImageView ivChangePic;

  @NonNull
  public final android.widget.ImageView ivEditname;

  @NonNull
  public final android.widget.ImageView ivSexBoy;

  @NonNull
  public final android.widget.ImageView ivSexGirl;

  @NonNull
  public final android.widget.RelativeLayout rlBoy;

  @NonNull
  public final android.widget.RelativeLayout rlGirl;

  @NonNull
  public final android.widget.RelativeLayout rlName;

  @NonNull
  public final android.widget.TextView tvInto;

  @NonNull
  public final android.widget.TextView tvName;

  /**
   * The parameter order matches the slot order the subclass reads from its bindings array, 1
   * through 10. Changing one side without the other would assign views to the wrong fields or fail
   * a cast.
   */
  protected AcSettingUserinfoBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount,
      android.widget.ImageView headIv,
      android.widget.ImageView ivChangePic,
      android.widget.ImageView ivEditname,
      android.widget.ImageView ivSexBoy,
      android.widget.ImageView ivSexGirl,
      android.widget.RelativeLayout rlBoy,
      android.widget.RelativeLayout rlGirl,
      android.widget.RelativeLayout rlName,
      android.widget.TextView tvInto,
      android.widget.TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headIv = headIv;
    this.ivChangePic = ivChangePic;
    this.ivEditname = ivEditname;
    this.ivSexBoy = ivSexBoy;
    this.ivSexGirl = ivSexGirl;
    this.rlBoy = rlBoy;
    this.rlGirl = rlGirl;
    this.rlName = rlName;
    this.tvInto = tvInto;
    this.tvName = tvName;
  }

  @NonNull
  public static AcSettingUserinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever default component DataBindingUtil holds, which is null if none was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AcSettingUserinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // Standard inflation: when attachToRoot is true the result is added to root, and when root is
    // null no parent layout params apply.
    return DataBindingUtil.<AcSettingUserinfoBinding>inflate(inflater, R.layout.ac_setting_userinfo, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static AcSettingUserinfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AcSettingUserinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Produces a detached hierarchy. The caller must place getRoot() into the view tree.
    return DataBindingUtil.<AcSettingUserinfoBinding>inflate(inflater, R.layout.ac_setting_userinfo, null, false, bindingComponent);
  }

  public static AcSettingUserinfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static AcSettingUserinfoBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The view must come from ac_setting_userinfo. Otherwise the cast to this type cannot hold.
    return (AcSettingUserinfoBinding)bind(bindingComponent, view, R.layout.ac_setting_userinfo);
  }
}
