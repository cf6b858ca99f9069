/*
 * Gives typed access to the seven identified views of the ac_topic_info layout, and the static
 * methods that inflate or bind that layout. The views include a CommonTabLayout from the
 * FlycoTabLayout library and a v4 ViewPager. The inflate overloads without a component add
 * DataBindingUtil's default one and forward to the overloads that name the layout resource. bind
 * wraps a view already inflated from this layout. The constructor stores each view once in a final
 * field.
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
 * Subclasses pass views in the same alphabetical order as the fields; breaking that order would
 * misassign them.
 */
public abstract class AcTopicInfoBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivHead;

  @NonNull
  public final android.widget.ImageView ivHeadViewBg;

  /**
   * tabLayout is typed to the FlycoTabLayout class, so that library must be on the classpath to
   * use this binding.
   */
  @NonNull
  public final com.flyco.tablayout.CommonTabLayout tabLayout;

  @NonNull
  public final android.widget.TextView tvFinish;

  @NonNull
  public final android.widget.TextView tvTopic;

  @NonNull
  public final android.widget.TextView tvTopicDes;

  @NonNull
  public final android.support.v4.view.ViewPager viewpager;

  protected AcTopicInfoBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount,
      android.widget.ImageView ivHead,
      android.widget.ImageView ivHeadViewBg,
      com.flyco.tablayout.CommonTabLayout tabLayout,
      android.widget.TextView tvFinish,
      android.widget.TextView tvTopic,
      android.widget.TextView tvTopicDes,
      android.support.v4.view.ViewPager viewpager) {
    // Forwards the local field count so the base class knows how many observable fields to track.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHead = ivHead;
    this.ivHeadViewBg = ivHeadViewBg;
    this.tabLayout = tabLayout;
    this.tvFinish = tvFinish;
    this.tvTopic = tvTopic;
    this.tvTopicDes = tvTopicDes;
    this.viewpager = viewpager;
  }

  @NonNull
  public static AcTopicInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AcTopicInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // If attachToRoot is false, root is used only for layout parameters and the caller attaches
    // the view.
    return DataBindingUtil.<AcTopicInfoBinding>inflate(inflater, R.layout.ac_topic_info, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static AcTopicInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AcTopicInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates detached with no parent, so the caller must place the returned root in a hierarchy.
    return DataBindingUtil.<AcTopicInfoBinding>inflate(inflater, R.layout.ac_topic_info, null, false, bindingComponent);
  }

  public static AcTopicInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static AcTopicInfoBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Expects the root of an inflated ac_topic_info layout and casts the base lookup's result to
    // this type.
    return (AcTopicInfoBinding)bind(bindingComponent, view, R.layout.ac_topic_info);
  }
}
