/*
 * Holds fifteen views of the ac_cricle_word_send layout as final public fields: an edit text, two
 * image views, two linear layouts, a recycler view, a relative layout and eight text views. Static
 * factories either inflate that layout or bind to a view inflated from it. Overloads without a
 * DataBindingComponent pass the default component, so each path ends in DataBindingUtil.inflate or
 * ViewDataBinding.bind with R.layout.ac_cricle_word_send.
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

public abstract class AcCricleWordSendBinding extends ViewDataBinding {
  /**
   * Every field below is final and annotated non-null; each is set once from the view the subclass
   * found, so callers can read them directly without lookups.
   */
  @NonNull
  public final android.widget.EditText edContent;

  @NonNull
  public final android.widget.ImageView ivDelete;

  @NonNull
  public final android.widget.ImageView ivVideo;

  @NonNull
  public final android.widget.LinearLayout llAite;

  @NonNull
  public final android.widget.LinearLayout llTopic;

  /**
   * Typed as the support library RecyclerView, so the subclass must cast its slot to that class.
   */
  @NonNull
  public final android.support.v7.widget.RecyclerView recyclerView;

  @NonNull
  public final android.widget.RelativeLayout rlVideoView;

  @NonNull
  public final android.widget.TextView tvAite;

  @NonNull
  public final android.widget.TextView tvAiteChoose;

  @NonNull
  public final android.widget.TextView tvPic;

  @NonNull
  public final android.widget.TextView tvTopic;

  @NonNull
  public final android.widget.TextView tvTopicDes;

  @NonNull
  public final android.widget.TextView tvVideo;

  @NonNull
  public final android.widget.TextView tvVideoTime;

  @NonNull
  public final android.widget.TextView tvWordNum;

  /**
   * The fifteen view parameters follow the fields' alphabetical order, and the subclass passes its
   * binding slots 1 to 15 in that same order; reordering one side alone would put views into the
   * wrong fields or fail the casts.
   */
  protected AcCricleWordSendBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount,
      android.widget.EditText edContent,
      android.widget.ImageView ivDelete,
      android.widget.ImageView ivVideo,
      android.widget.LinearLayout llAite,
      android.widget.LinearLayout llTopic,
      android.support.v7.widget.RecyclerView recyclerView,
      android.widget.RelativeLayout rlVideoView,
      android.widget.TextView tvAite,
      android.widget.TextView tvAiteChoose,
      android.widget.TextView tvPic,
      android.widget.TextView tvTopic,
      android.widget.TextView tvTopicDes,
      android.widget.TextView tvVideo,
      android.widget.TextView tvVideoTime,
      android.widget.TextView tvWordNum) {
    // _localFieldCount goes to ViewDataBinding before any field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.edContent = edContent;
    this.ivDelete = ivDelete;
    this.ivVideo = ivVideo;
    this.llAite = llAite;
    this.llTopic = llTopic;
    this.recyclerView = recyclerView;
    this.rlVideoView = rlVideoView;
    this.tvAite = tvAite;
    this.tvAiteChoose = tvAiteChoose;
    this.tvPic = tvPic;
    this.tvTopic = tvTopic;
    this.tvTopicDes = tvTopicDes;
    this.tvVideo = tvVideo;
    this.tvVideoTime = tvVideoTime;
    this.tvWordNum = tvWordNum;
  }

  @NonNull
  public static AcCricleWordSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component fills the missing argument.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AcCricleWordSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // attachToRoot true adds the inflated views to root; false leaves them detached, and root,
    // when non-null, only supplies layout parameters.
    return DataBindingUtil.<AcCricleWordSendBinding>inflate(inflater, R.layout.ac_cricle_word_send, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static AcCricleWordSendBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component to the parentless overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AcCricleWordSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Passes a null parent and false, so the returned root is detached and gets no layout params
    // from a container.
    return DataBindingUtil.<AcCricleWordSendBinding>inflate(inflater, R.layout.ac_cricle_word_send, null, false, bindingComponent);
  }

  public static AcCricleWordSendBinding bind(@NonNull View view) {
    // Binds with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static AcCricleWordSendBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast holds only when view is the root of an ac_cricle_word_send layout.
    return (AcCricleWordSendBinding)bind(bindingComponent, view, R.layout.ac_cricle_word_send);
  }
}
