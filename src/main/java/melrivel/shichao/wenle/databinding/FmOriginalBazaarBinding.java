/*
 * Declares the typed view fields for the fm_original_bazaar layout and the static entry points
 * that produce a binding for it. Each inflate overload passes R.layout.fm_original_bazaar to
 * DataBindingUtil.inflate, filling in the default component, a null parent or attachToRoot=false
 * where the caller leaves them out. Each bind overload attaches to a view that already exists. The
 * three public final fields are set once in the constructor and never change.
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

public abstract class FmOriginalBazaarBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout frameLayout;

  @NonNull
  public final android.support.v7.widget.RecyclerView recyclerView;

  @NonNull
  public final com.scwang.smartrefresh.layout.SmartRefreshLayout smartRefreshLayout;

  /**
   * Only the concrete subclass calls this. It passes the root and the count of observed fields to
   * ViewDataBinding, then stores the three views it was given.
   */
  protected FmOriginalBazaarBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount,
      android.widget.FrameLayout frameLayout,
      android.support.v7.widget.RecyclerView recyclerView,
      com.scwang.smartrefresh.layout.SmartRefreshLayout smartRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayout = frameLayout;
    this.recyclerView = recyclerView;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  @NonNull
  public static FmOriginalBazaarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil.getDefaultComponent() when the caller gives no component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FmOriginalBazaarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates fm_original_bazaar under root. The view is attached to root only when attachToRoot
    // is true, and root may be null.
    return DataBindingUtil.<FmOriginalBazaarBinding>inflate(inflater, R.layout.fm_original_bazaar, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FmOriginalBazaarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FmOriginalBazaarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // container itself.
    return DataBindingUtil.<FmOriginalBazaarBinding>inflate(inflater, R.layout.fm_original_bazaar, null, false, bindingComponent);
  }

  public static FmOriginalBazaarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FmOriginalBazaarBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Uses the static bind of ViewDataBinding with this layout's id; the cast holds only if the
    // view is the root of fm_original_bazaar.
    return (FmOriginalBazaarBinding)bind(bindingComponent, view, R.layout.fm_original_bazaar);
  }
}
