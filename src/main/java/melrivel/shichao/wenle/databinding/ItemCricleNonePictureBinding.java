/*
 * Holds the views of the item_cricle_none_picture layout in typed final fields and offers static
 * factories that build the binding. A factory either inflates that layout or attaches to a view
 * that is already inflated. The overloads without a DataBindingComponent pass on
 * DataBindingUtil.getDefaultComponent(). The two-argument inflate forms inflate with no parent and
 * attachToRoot false, so the caller must place the returned root itself. A concrete subclass finds
 * the views in the hierarchy and hands them to the protected constructor, which is the only place
 * the fields are assigned.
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

public abstract class ItemCricleNonePictureBinding extends ViewDataBinding {
  /**
   * Each of the fourteen view fields from civHead to vBg1 is assigned once in the constructor and
   * is final. Each one therefore keeps pointing at the same view of the inflated layout for as
   * long as this binding lives.
   */
  @NonNull
  public final android.widget.ImageView civHead;

  @NonNull
  public final android.widget.ImageView ivMsg;

  @NonNull
  public final android.widget.ImageView ivPraise;

  @NonNull
  public final android.widget.ImageView ivUserAuthenInfo;

  @NonNull
  public final android.widget.TextView tvAddress;

  @NonNull
  public final android.widget.TextView tvContent;

  @NonNull
  public final android.widget.TextView tvContentTopic;

  @NonNull
  public final android.widget.TextView tvMsg;

  @NonNull
  public final android.widget.TextView tvName;

  @NonNull
  public final android.widget.TextView tvPraise;

  @NonNull
  public final android.widget.TextView tvReferTo;

  @NonNull
  public final android.widget.TextView tvTime;

  @NonNull
  public final android.widget.TextView tvTo;

  /**
   * Declared as a plain View rather than a widget type, so only View methods are available on it
   * without a cast.
   */
  @NonNull
  public final android.view.View vBg1;

  protected ItemCricleNonePictureBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount,
      android.widget.ImageView civHead,
      android.widget.ImageView ivMsg,
      android.widget.ImageView ivPraise,
      android.widget.ImageView ivUserAuthenInfo,
      android.widget.TextView tvAddress,
      android.widget.TextView tvContent,
      android.widget.TextView tvContentTopic,
      android.widget.TextView tvMsg,
      android.widget.TextView tvName,
      android.widget.TextView tvPraise,
      android.widget.TextView tvReferTo,
      android.widget.TextView tvTime,
      android.widget.TextView tvTo,
      android.view.View vBg1) {
    // _localFieldCount tells the base class how many observable local fields to track. The
    // concrete subclass passes 0 because this layout watches none.
    super(_bindingComponent, _root, _localFieldCount);
    this.civHead = civHead;
    this.ivMsg = ivMsg;
    this.ivPraise = ivPraise;
    this.ivUserAuthenInfo = ivUserAuthenInfo;
    this.tvAddress = tvAddress;
    this.tvContent = tvContent;
    this.tvContentTopic = tvContentTopic;
    this.tvMsg = tvMsg;
    this.tvName = tvName;
    this.tvPraise = tvPraise;
    this.tvReferTo = tvReferTo;
    this.tvTime = tvTime;
    this.tvTo = tvTo;
    this.vBg1 = vBg1;
  }

  @NonNull
  public static ItemCricleNonePictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever component is registered as the default, then defers to the four-argument
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemCricleNonePictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The layout id fixes which XML is inflated. When attachToRoot is true the new hierarchy is
    // added to root; otherwise root, if given, only supplies layout parameters.
    return DataBindingUtil.<ItemCricleNonePictureBinding>inflate(inflater, R.layout.item_cricle_none_picture, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemCricleNonePictureBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the overload below, with the default component filled in.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemCricleNonePictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // A null parent with attachToRoot false means the root view is neither attached nor given
    // parent layout parameters, so the caller must add it somewhere.
    return DataBindingUtil.<ItemCricleNonePictureBinding>inflate(inflater, R.layout.item_cricle_none_picture, null, false, bindingComponent);
  }

  public static ItemCricleNonePictureBinding bind(@NonNull View view) {
    // Binds to an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemCricleNonePictureBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The layout id tells the library which binding to create for the view, and the result is cast
    // to this type.
    return (ItemCricleNonePictureBinding)bind(bindingComponent, view, R.layout.item_cricle_none_picture);
  }
}
