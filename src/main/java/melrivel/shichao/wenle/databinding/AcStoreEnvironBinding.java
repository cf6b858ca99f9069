/*
 * Gives typed access to the seven id-tagged views of the ac_store_environ layout, including a
 * RecyclerView and a SmartRefreshLayout from the SmartRefresh library. It also provides static
 * factories that inflate the layout or bind an existing view. The factories route through
 * DataBindingUtil, which constructs the concrete binding and supplies the views to the protected
 * constructor.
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

public abstract class AcStoreEnvironBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView attentionTv;

  @NonNull
  public final android.widget.ImageView circleImageView;

  @NonNull
  public final android.support.v7.widget.RecyclerView recyclerView;

  /**
   * Held directly, so callers configure refresh and load-more behavior on it themselves. Nothing
   * in the binding drives it.
   */
  @NonNull
  public final com.scwang.smartrefresh.layout.SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final android.widget.TextView tvChat;

  @NonNull
  public final android.widget.TextView tvName;

  @NonNull
  public final android.widget.TextView tvStyle;

  /**
   * The parameter order equals slots 1 to 7 of the subclass's bindings array. Any change must be
   * made on both sides.
   */
  protected AcStoreEnvironBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount,
      android.widget.TextView attentionTv,
      android.widget.ImageView circleImageView,
      android.support.v7.widget.RecyclerView recyclerView,
      com.scwang.smartrefresh.layout.SmartRefreshLayout smartRefreshLayout,
      android.widget.TextView tvChat,
      android.widget.TextView tvName,
      android.widget.TextView tvStyle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.attentionTv = attentionTv;
    this.circleImageView = circleImageView;
    this.recyclerView = recyclerView;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tvChat = tvChat;
    this.tvName = tvName;
    this.tvStyle = tvStyle;
  }

  @NonNull
  public static AcStoreEnvironBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AcStoreEnvironBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // Normal LayoutInflater semantics: the result is added to root only when attachToRoot is true.
    return DataBindingUtil.<AcStoreEnvironBinding>inflate(inflater, R.layout.ac_store_environ, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static AcStoreEnvironBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AcStoreEnvironBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates without a parent. The caller is responsible for attaching getRoot().
    return DataBindingUtil.<AcStoreEnvironBinding>inflate(inflater, R.layout.ac_store_environ, null, false, bindingComponent);
  }

  public static AcStoreEnvironBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static AcStoreEnvironBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Assumes the view was inflated from ac_store_environ, because the result is cast to this
    // type.
    return (AcStoreEnvironBinding)bind(bindingComponent, view, R.layout.ac_store_environ);
  }
}
