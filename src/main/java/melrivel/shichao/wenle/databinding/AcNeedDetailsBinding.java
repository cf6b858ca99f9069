/*
 * Declares the typed holder for the ac_need_details layout and exposes twenty-five views as public
 * final fields: three RecyclerViews, a CircleImageView, two LinearLayouts, two RelativeLayouts,
 * sixteen TextViews and a plain View. The protected constructor is the only place these fields are
 * set, and a subclass passes every view already cast, in parameter order. Static inflate overloads
 * pick a component, default or given, and ask DataBindingUtil to inflate the layout resource into
 * the concrete binding. The bind overloads do the same for a tree that is already inflated.
 */
package melrivel.shichao.wenle.databinding;

import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import melrivel.shichao.wenle.view.CircleImageView;

/**
 * Abstract holder: instances come from the inflate and bind factories, which return the concrete
 * subclass for this layout.
 */
public abstract class AcNeedDetailsBinding extends android.databinding.ViewDataBinding {

  @android.support.annotation.NonNull
  public final android.support.v7.widget.RecyclerView headRecyclerView;
  @android.support.annotation.NonNull
  public final CircleImageView headView;
  /**
   * In AcNeedDetailsBindingImpl this field is the layout's root: it is read from slot 0 and its
   * tag is cleared.
   */
  @android.support.annotation.NonNull
  public final android.widget.LinearLayout linearLayout;
  @android.support.annotation.NonNull
  public final android.widget.LinearLayout llDec;
  @android.support.annotation.NonNull
  public final android.widget.TextView loginTv;
  @android.support.annotation.NonNull
  public final android.support.v7.widget.RecyclerView photoRecyclerView;
  @android.support.annotation.NonNull
  public final android.support.v7.widget.RecyclerView recommendRecyclerview;
  @android.support.annotation.NonNull
  public final android.widget.RelativeLayout rlMore;
  @android.support.annotation.NonNull
  public final android.widget.RelativeLayout rlMoreStore;
  @android.support.annotation.NonNull
  public final android.widget.TextView tvBody;
  @android.support.annotation.NonNull
  public final android.widget.TextView tvCity;
  @android.support.annotation.NonNull
  public final android.widget.TextView tvCloseConsult;
  @android.support.annotation.NonNull
  public final android.widget.TextView tvDec;
  @android.support.annotation.NonNull
  public final android.widget.TextView tvEndtime;
  @android.support.annotation.NonNull
  public final android.widget.TextView tvHealth;
  @android.support.annotation.NonNull
  public final android.widget.TextView tvHot;
  @android.support.annotation.NonNull
  public final android.widget.TextView tvMoney;
  @android.support.annotation.NonNull
  public final android.widget.TextView tvMoreStore;
  @android.support.annotation.NonNull
  public final android.widget.TextView tvName;
  @android.support.annotation.NonNull
  public final android.widget.TextView tvNumOrder;
  @android.support.annotation.NonNull
  public final android.widget.TextView tvOuttime;
  @android.support.annotation.NonNull
  public final android.widget.TextView tvSeeMore;
  @android.support.annotation.NonNull
  public final android.widget.TextView tvWant;
  @android.support.annotation.NonNull
  public final android.widget.TextView tvWhoSee;
  @android.support.annotation.NonNull
  public final android.view.View vDec;
  /**
   * Parameters are positional and many share the TextView type, so swapping two arguments still
   * compiles but wires the wrong view to a field; the order here must match the subclass call
   * exactly.
   */
  protected AcNeedDetailsBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root, int localFieldCount
    , android.support.v7.widget.RecyclerView headRecyclerView
    , CircleImageView headView
    , android.widget.LinearLayout linearLayout
    , android.widget.LinearLayout llDec
    , android.widget.TextView loginTv
    , android.support.v7.widget.RecyclerView photoRecyclerView
    , android.support.v7.widget.RecyclerView recommendRecyclerview
    , android.widget.RelativeLayout rlMore
    , android.widget.RelativeLayout rlMoreStore
    , android.widget.TextView tvBody
    , android.widget.TextView tvCity
    , android.widget.TextView tvCloseConsult
    , android.widget.TextView tvDec
    , android.widget.TextView tvEndtime
    , android.widget.TextView tvHealth
    , android.widget.TextView tvHot
    , android.widget.TextView tvMoney
    , android.widget.TextView tvMoreStore
    , android.widget.TextView tvName
    , android.widget.TextView tvNumOrder
    , android.widget.TextView tvOuttime
    , android.widget.TextView tvSeeMore
    , android.widget.TextView tvWant
    , android.widget.TextView tvWhoSee
    , android.view.View vDec
    ) {
    // The parent keeps bindingComponent, root and localFieldCount. The fields are assigned
    // afterwards, so they are still null while the parent constructor runs.
    super(bindingComponent, root, localFieldCount);
    this.headRecyclerView = headRecyclerView;
    this.headView = headView;
    this.linearLayout = linearLayout;
    this.llDec = llDec;
    this.loginTv = loginTv;
    this.photoRecyclerView = photoRecyclerView;
    this.recommendRecyclerview = recommendRecyclerview;
    this.rlMore = rlMore;
    this.rlMoreStore = rlMoreStore;
    this.tvBody = tvBody;
    this.tvCity = tvCity;
    this.tvCloseConsult = tvCloseConsult;
    this.tvDec = tvDec;
    this.tvEndtime = tvEndtime;
    this.tvHealth = tvHealth;
    this.tvHot = tvHot;
    this.tvMoney = tvMoney;
    this.tvMoreStore = tvMoreStore;
    this.tvName = tvName;
    this.tvNumOrder = tvNumOrder;
    this.tvOuttime = tvOuttime;
    this.tvSeeMore = tvSeeMore;
    this.tvWant = tvWant;
    this.tvWhoSee = tvWhoSee;
    this.vDec = vDec;
  }

  @NonNull
  public static AcNeedDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Resolves the default component, which is null unless one was set through DataBindingUtil,
    // and delegates to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static AcNeedDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // DataBindingUtil looks up the binding class for ac_need_details, so the cast back from the
    // generic result holds for this layout id.
    return (AcNeedDetailsBinding)DataBindingUtil.<AcNeedDetailsBinding>inflate(inflater, melrivel.shichao.wenle.R.layout.ac_need_details, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static AcNeedDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static AcNeedDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // A null parent and false mean the returned tree is detached and has no parent layout params.
    return (AcNeedDetailsBinding)DataBindingUtil.<AcNeedDetailsBinding>inflate(inflater, melrivel.shichao.wenle.R.layout.ac_need_details, null, false, bindingComponent);
  }
  public static AcNeedDetailsBinding bind(@NonNull android.view.View view) {
    // For a view already inflated from ac_need_details; wraps it using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static AcNeedDetailsBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // Delegates to ViewDataBinding.bind with the layout id, which returns the binding for a view
    // inflated from that layout.
    return (AcNeedDetailsBinding)bind(bindingComponent, view, melrivel.shichao.wenle.R.layout.ac_need_details);
  }
}
