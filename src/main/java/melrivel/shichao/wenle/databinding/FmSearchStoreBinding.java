/*
 * Exposes the frame layout, recycler view and SmartRefreshLayout of the fm_search_store layout as
 * typed final fields. The inflate overloads build a new view tree from that layout, and the bind
 * overloads wrap a tree that is already inflated. Each overload without a component argument fills
 * in DataBindingUtil.getDefaultComponent() and delegates to its component-taking twin.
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
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import melrivel.shichao.wenle.R;

public abstract class FmSearchStoreBinding extends ViewDataBinding {

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  /**
   * Passes the component, root and local field count to ViewDataBinding, then fixes the three view
   * references for the binding's lifetime.
   */
  protected FmSearchStoreBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, FrameLayout frameLayout, RecyclerView recyclerView,
      SmartRefreshLayout smartRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayout = frameLayout;
    this.recyclerView = recyclerView;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  @NonNull
  public static FmSearchStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FmSearchStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // When attachToRoot is true the new tree is added to root; when it is false, a non-null root
    // only supplies layout parameters.
    return (FmSearchStoreBinding)DataBindingUtil.<FmSearchStoreBinding>inflate(inflater, R.layout.fm_search_store, root, attachToRoot, component);
  }

  @NonNull
  public static FmSearchStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FmSearchStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Uses a null root and false, so the returned root view has no parent and the caller must
    // attach it.
    return (FmSearchStoreBinding)DataBindingUtil.<FmSearchStoreBinding>inflate(inflater, R.layout.fm_search_store, null, false, component);
  }

  public static FmSearchStoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FmSearchStoreBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Wraps a view already inflated from fm_search_store instead of inflating a new one.
    return (FmSearchStoreBinding)bind(component, view, R.layout.fm_search_store);
  }
}
