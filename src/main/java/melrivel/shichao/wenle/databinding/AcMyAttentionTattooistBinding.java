/*
 * Exposes the RecyclerView, SmartRefreshLayout and quit TextView of the ac_my_attention_tattooist
 * layout as public final fields and supplies static factories for that layout. The four inflate
 * overloads differ only in whether a parent, attachToRoot flag and DataBindingComponent are given;
 * the missing ones become null, false and DataBindingUtil.getDefaultComponent(). The two bind
 * overloads follow the same default-component rule for a view that is already inflated.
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

public abstract class AcMyAttentionTattooistBinding extends ViewDataBinding {
  @NonNull
  public final android.support.v7.widget.RecyclerView recyclerview;

  @NonNull
  public final com.scwang.smartrefresh.layout.SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final android.widget.TextView tvQuit;

  /**
   * Takes the views in the same order as the subclass's bindings[1] to bindings[3], so a reorder
   * here must be matched there.
   */
  protected AcMyAttentionTattooistBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount,
      android.support.v7.widget.RecyclerView recyclerview,
      com.scwang.smartrefresh.layout.SmartRefreshLayout smartRefreshLayout,
      android.widget.TextView tvQuit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerview = recyclerview;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tvQuit = tvQuit;
  }

  @NonNull
  public static AcMyAttentionTattooistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AcMyAttentionTattooistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot true the inflated layout is added to root; with root null, attachToRoot
    // has nothing to attach to.
    return DataBindingUtil.<AcMyAttentionTattooistBinding>inflate(inflater, R.layout.ac_my_attention_tattooist, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static AcMyAttentionTattooistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AcMyAttentionTattooistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Passes a null parent and false, so the caller must add the returned root view to a hierarchy
    // itself.
    return DataBindingUtil.<AcMyAttentionTattooistBinding>inflate(inflater, R.layout.ac_my_attention_tattooist, null, false, bindingComponent);
  }

  public static AcMyAttentionTattooistBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static AcMyAttentionTattooistBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Hands the layout id to the base class so the binding it resolves for view matches
    // ac_my_attention_tattooist before the cast.
    return (AcMyAttentionTattooistBinding)bind(bindingComponent, view, R.layout.ac_my_attention_tattooist);
  }
}
