/*
 * Declares the typed handle for R.layout.ac_wen_fast_second_comment: each public final field holds
 * one view of that layout, set once by the constructor that a subclass calls with views it has
 * already mapped. A lifecycle owner field and its setter let the subclass record the owner before
 * passing it to its included binding. The static inflate methods inflate this layout through
 * DataBindingUtil, and the bind methods wrap a view already inflated from it; both cast the
 * result. Overloads without a DataBindingComponent use the default component.
 */
package melrivel.shichao.wenle.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import melrivel.shichao.wenle.R;
import melrivel.shichao.wenle.view.CircleImageView;

public abstract class AcWenFastSecondCommentBinding extends ViewDataBinding {
  /**
   * Marked NonNull, so the layout must contain a view with this field's id; the subclass supplies
   * it from the mapped array.
   */
  @NonNull
  public final CircleImageView civHead;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final LinearLayout llCountShow;

  @NonNull
  public final LinearLayout llLayout;

  /**
   * Lower-case recyclerview is this layout's own field name and matches the recyclerview id in the
   * layout.
   */
  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final RelativeLayout rlHead;

  @NonNull
  public final RelativeLayout rlShowImg;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  /**
   * Holds an ImageView, so callers set images on it rather than text.
   */
  @NonNull
  public final ImageView tagTv;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPicNum;

  @NonNull
  public final TextView tvTime;

  /**
   * Takes fourteen views in field-name order. Five TextViews come in a row at the end, so a
   * subclass that swaps two of them still compiles but shows text in the wrong view.
   */
  protected AcWenFastSecondCommentBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, CircleImageView civHead, ImageView ivImg, LinearLayout llCountShow,
      LinearLayout llLayout, RecyclerView recyclerview, RelativeLayout rlHead,
      RelativeLayout rlShowImg, SmartRefreshLayout smartRefreshLayout, ImageView tagTv,
      TextView tvDes, TextView tvLike, TextView tvName, TextView tvPicNum, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.civHead = civHead;
    this.ivImg = ivImg;
    this.llCountShow = llCountShow;
    this.llLayout = llLayout;
    this.recyclerview = recyclerview;
    this.rlHead = rlHead;
    this.rlShowImg = rlShowImg;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tagTv = tagTv;
    this.tvDes = tvDes;
    this.tvLike = tvLike;
    this.tvName = tvName;
    this.tvPicNum = tvPicNum;
    this.tvTime = tvTime;
  }

  /**
   * The 1.3.1 runtime's ViewDataBinding keeps no lifecycle owner; the Impl hands its owner on to
   * the included layout's binding, and it is kept here.
   */
  @Nullable
  protected android.arch.lifecycle.LifecycleOwner mLifecycleOwner;

  /**
   * Only stores the owner; the implementing class overrides this, calls it first and then forwards
   * the owner to the included input binding.
   */
  public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
    mLifecycleOwner = lifecycleOwner;
  }

  @NonNull
  public static AcWenFastSecondCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Root supplies layout params and, when attachToRoot is true, becomes the parent of the new
   * view; the cast relies on the layout id given here.
   */
  @NonNull
  public static AcWenFastSecondCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return (AcWenFastSecondCommentBinding)DataBindingUtil.inflate(inflater, R.layout.ac_wen_fast_second_comment, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static AcWenFastSecondCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and no attach, so the caller must add the returned root view to a
   * container itself.
   */
  @NonNull
  public static AcWenFastSecondCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return (AcWenFastSecondCommentBinding)DataBindingUtil.inflate(inflater, R.layout.ac_wen_fast_second_comment, null, false, bindingComponent);
  }

  /**
   * Uses the default component; see the two-argument overload for the cast rule.
   */
  public static AcWenFastSecondCommentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must have been inflated from R.layout.ac_wen_fast_second_comment, because the result
   * is cast to this type.
   */
  public static AcWenFastSecondCommentBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (AcWenFastSecondCommentBinding)bind(bindingComponent, view, R.layout.ac_wen_fast_second_comment);
  }
}
