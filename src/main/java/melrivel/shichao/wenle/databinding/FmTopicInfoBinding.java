/*
 * Declares typed references to the RecyclerView and SmartRefreshLayout of the fm_topic_info
 * layout, together with static factories that create or attach a binding. The four-argument and
 * two-argument inflate overloads call DataBindingUtil.inflate with R.layout.fm_topic_info, and the
 * shorter ones add the default DataBindingComponent. The bind overloads wrap a view that is
 * already inflated. A subclass locates both views and hands them to the protected constructor,
 * which stores them in final fields.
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

public abstract class FmTopicInfoBinding extends ViewDataBinding {
  /**
   * List view from the layout, set once in the constructor.
   */
  @NonNull
  public final android.support.v7.widget.RecyclerView recyclerview;

  @NonNull
  public final com.scwang.smartrefresh.layout.SmartRefreshLayout smartRefreshLayout;

  /**
   * _localFieldCount is forwarded to ViewDataBinding as the number of observable fields to track;
   * the subclass shown passes 0.
   */
  protected FmTopicInfoBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount,
      android.support.v7.widget.RecyclerView recyclerview,
      com.scwang.smartrefresh.layout.SmartRefreshLayout smartRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerview = recyclerview;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  @NonNull
  public static FmTopicInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FmTopicInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // attachToRoot false uses root only for layout parameters; true also adds the inflated view to
    // root.
    return DataBindingUtil.<FmTopicInfoBinding>inflate(inflater, R.layout.fm_topic_info, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FmTopicInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FmTopicInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // No parent is given, so the returned view is unattached and its layout parameters come only
    // from the layout itself.
    return DataBindingUtil.<FmTopicInfoBinding>inflate(inflater, R.layout.fm_topic_info, null, false, bindingComponent);
  }

  public static FmTopicInfoBinding bind(@NonNull View view) {
    // Wraps an existing view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FmTopicInfoBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Narrows the ViewDataBinding returned by the superclass bind to this type.
    return (FmTopicInfoBinding)bind(bindingComponent, view, R.layout.fm_topic_info);
  }
}
