/*
 * Exposes the fourteen views of the ac_user_profile_details layout as public final fields,
 * including two RecyclerViews and a SmartRefreshLayout. It adds static factories that inflate that
 * layout or bind an existing view. Overloads without a component supply
 * DataBindingUtil.getDefaultComponent() and delegate to overloads that call DataBindingUtil with
 * R.layout.ac_user_profile_details. A concrete subclass finds the views and passes them to the
 * protected constructor, which stores them once.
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

public abstract class AcUserProfileDetailsBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView idSex;

  @NonNull
  public final android.widget.ImageView ivInto;

  @NonNull
  public final android.widget.ImageView ivUserAuthenInfo;

  @NonNull
  public final android.widget.LinearLayout llStore;

  @NonNull
  public final android.support.v7.widget.RecyclerView recyclerDynamic;

  @NonNull
  public final android.support.v7.widget.RecyclerView recyclerHisElement;

  /**
   * The refresh container comes from the SmartRefreshLayout library rather than the platform, so
   * that library must be on the classpath for this class to load.
   */
  @NonNull
  public final com.scwang.smartrefresh.layout.SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final android.widget.TextView tvAddress;

  @NonNull
  public final android.widget.TextView tvDynamic;

  @NonNull
  public final android.widget.TextView tvName;

  @NonNull
  public final android.widget.TextView tvStoreTitle;

  @NonNull
  public final android.widget.TextView tvStyle;

  @NonNull
  public final android.widget.TextView tvStyle2;

  @NonNull
  public final android.widget.ImageView viewHead;

  /**
   * Fourteen views arrive in a fixed order and each is stored once in its same-named field;
   * swapping two parameters of the same type, such as tvStyle and tvStyle2, would compile but wire
   * the wrong view. _localFieldCount is passed on to ViewDataBinding.
   */
  protected AcUserProfileDetailsBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount,
      android.widget.ImageView idSex,
      android.widget.ImageView ivInto,
      android.widget.ImageView ivUserAuthenInfo,
      android.widget.LinearLayout llStore,
      android.support.v7.widget.RecyclerView recyclerDynamic,
      android.support.v7.widget.RecyclerView recyclerHisElement,
      com.scwang.smartrefresh.layout.SmartRefreshLayout smartRefreshLayout,
      android.widget.TextView tvAddress,
      android.widget.TextView tvDynamic,
      android.widget.TextView tvName,
      android.widget.TextView tvStoreTitle,
      android.widget.TextView tvStyle,
      android.widget.TextView tvStyle2,
      android.widget.ImageView viewHead) {
    super(_bindingComponent, _root, _localFieldCount);
    this.idSex = idSex;
    this.ivInto = ivInto;
    this.ivUserAuthenInfo = ivUserAuthenInfo;
    this.llStore = llStore;
    this.recyclerDynamic = recyclerDynamic;
    this.recyclerHisElement = recyclerHisElement;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tvAddress = tvAddress;
    this.tvDynamic = tvDynamic;
    this.tvName = tvName;
    this.tvStoreTitle = tvStoreTitle;
    this.tvStyle = tvStyle;
    this.tvStyle2 = tvStyle2;
    this.viewHead = viewHead;
  }

  /**
   * Uses the default component and forwards to the four-argument overload below.
   */
  @NonNull
  public static AcUserProfileDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToRoot is true and root is non-null, the inflated tree is added under root;
   * otherwise root only supplies layout params.
   */
  @NonNull
  public static AcUserProfileDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<AcUserProfileDetailsBinding>inflate(inflater, R.layout.ac_user_profile_details, root, attachToRoot, bindingComponent);
  }

  /**
   * For callers with no parent view; forwards with the default component.
   */
  @NonNull
  public static AcUserProfileDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates detached: a null parent and false mean nothing is attached and no parent layout
   * params apply.
   */
  @NonNull
  public static AcUserProfileDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<AcUserProfileDetailsBinding>inflate(inflater, R.layout.ac_user_profile_details, null, false, bindingComponent);
  }

  /**
   * Binds a view that already holds the ac_user_profile_details tree, with the default component.
   */
  public static AcUserProfileDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static AcUserProfileDetailsBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // ViewDataBinding.bind returns the base type, so the result is cast; this holds only for a
    // view inflated from this layout.
    return (AcUserProfileDetailsBinding)bind(bindingComponent, view, R.layout.ac_user_profile_details);
  }
}
