/*
 * Exposes the 29 views of the fm_me layout as final fields: a circular head image, thirteen
 * ICardRelativeLayout rows, three ImageViews, three LinearLayouts, a SmartRefreshLayout and eight
 * TextViews. Callers either inflate the layout through an inflate overload or wrap an existing
 * root with bind. Every overload without a component parameter substitutes DataBindingUtil's
 * default component and delegates to the overload that accepts one. The constructor fills all
 * fields in one pass, and nothing reassigns them afterwards.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import melrivel.shichao.wenle.R;
import melrivel.shichao.wenle.view.CircleImageView;
import melrivel.shichao.wenle.view.ICardRelativeLayout;

/**
 * Abstract, so instances come only from the inflate and bind factories at the bottom of the class.
 */
public abstract class FmMeBinding extends ViewDataBinding {
  /**
   * Fields are ordered alphabetically by name, and the constructor parameters follow the same
   * order.
   */
  @NonNull
  public final CircleImageView civHead;

  /**
   * This is the first of thirteen ICardRelativeLayout fields. They share one type, so a mix-up
   * among them is not caught at compile time.
   */
  @NonNull
  public final ICardRelativeLayout icrAtStore;

  @NonNull
  public final ICardRelativeLayout icrBuy;

  @NonNull
  public final ICardRelativeLayout icrBuyer;

  @NonNull
  public final ICardRelativeLayout icrCollect;

  @NonNull
  public final ICardRelativeLayout icrCoupon;

  @NonNull
  public final ICardRelativeLayout icrManuscript;

  @NonNull
  public final ICardRelativeLayout icrMsg;

  @NonNull
  public final ICardRelativeLayout icrMyCricle;

  @NonNull
  public final ICardRelativeLayout icrMyNeed;

  @NonNull
  public final ICardRelativeLayout icrMyStore;

  @NonNull
  public final ICardRelativeLayout icrOperatingTools;

  @NonNull
  public final ICardRelativeLayout icrSell;

  @NonNull
  public final ICardRelativeLayout icrWallet;

  /**
   * This is the first of three ImageView fields, ivAuthen, ivB and ivSetting, all held without a
   * null check.
   */
  @NonNull
  public final ImageView ivAuthen;

  @NonNull
  public final ImageView ivB;

  @NonNull
  public final ImageView ivSetting;

  /**
   * Three LinearLayout containers start here, followed by the refresh wrapper.
   */
  @NonNull
  public final LinearLayout llCradUser1;

  @NonNull
  public final LinearLayout llHead;

  @NonNull
  public final LinearLayout llTvMoods;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  /**
   * Eight TextView fields close the list. Like every field here, each is set once in the
   * constructor.
   */
  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvMoods;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvUserAuthenI;

  @NonNull
  public final TextView tvUserDemand;

  @NonNull
  public final TextView tvUserTmk;

  @NonNull
  public final TextView tvUserWork;

  /**
   * Takes all 29 views positionally. Many neighbouring parameters have the same type, so passing
   * two of them in swapped order compiles but binds the wrong view to a field. Any new view must
   * be added to the field list, the parameter list and the assignments in the same position.
   */
  protected FmMeBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
      CircleImageView civHead, ICardRelativeLayout icrAtStore, ICardRelativeLayout icrBuy,
      ICardRelativeLayout icrBuyer, ICardRelativeLayout icrCollect, ICardRelativeLayout icrCoupon,
      ICardRelativeLayout icrManuscript, ICardRelativeLayout icrMsg, ICardRelativeLayout icrMyCricle,
      ICardRelativeLayout icrMyNeed, ICardRelativeLayout icrMyStore,
      ICardRelativeLayout icrOperatingTools, ICardRelativeLayout icrSell,
      ICardRelativeLayout icrWallet, ImageView ivAuthen, ImageView ivB, ImageView ivSetting,
      LinearLayout llCradUser1, LinearLayout llHead, LinearLayout llTvMoods,
      SmartRefreshLayout smartRefreshLayout, TextView tvDes, TextView tvMoods, TextView tvMore,
      TextView tvName, TextView tvUserAuthenI, TextView tvUserDemand, TextView tvUserTmk,
      TextView tvUserWork) {
    // The base constructor must run before any field assignment. It receives the component, root
    // view and local field count.
    super(bindingComponent, root, localFieldCount);
    this.civHead = civHead;
    this.icrAtStore = icrAtStore;
    this.icrBuy = icrBuy;
    this.icrBuyer = icrBuyer;
    this.icrCollect = icrCollect;
    this.icrCoupon = icrCoupon;
    this.icrManuscript = icrManuscript;
    this.icrMsg = icrMsg;
    this.icrMyCricle = icrMyCricle;
    this.icrMyNeed = icrMyNeed;
    this.icrMyStore = icrMyStore;
    this.icrOperatingTools = icrOperatingTools;
    this.icrSell = icrSell;
    this.icrWallet = icrWallet;
    this.ivAuthen = ivAuthen;
    this.ivB = ivB;
    this.ivSetting = ivSetting;
    this.llCradUser1 = llCradUser1;
    this.llHead = llHead;
    this.llTvMoods = llTvMoods;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tvDes = tvDes;
    this.tvMoods = tvMoods;
    this.tvMore = tvMore;
    this.tvName = tvName;
    this.tvUserAuthenI = tvUserAuthenI;
    this.tvUserDemand = tvUserDemand;
    this.tvUserTmk = tvUserTmk;
    this.tvUserWork = tvUserWork;
  }

  @NonNull
  public static FmMeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the default component so this call matches the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FmMeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With attachToRoot true, the inflated root is added to the parent. With false, the parent is
    // used only to build layout params.
    return (FmMeBinding)DataBindingUtil.<FmMeBinding>inflate(inflater, R.layout.fm_me, root, attachToRoot, component);
  }

  @NonNull
  public static FmMeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FmMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates without a parent, so the root returns detached and without parent-derived layout
    // params.
    return (FmMeBinding)DataBindingUtil.<FmMeBinding>inflate(inflater, R.layout.fm_me, null, false, component);
  }

  public static FmMeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FmMeBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Wraps an existing view by the fm_me layout id instead of creating views.
    return (FmMeBinding)bind(component, view, R.layout.fm_me);
  }
}
