/*
 * Binds the fm_hand layout's views, a FrameLayout, a RecyclerView and a SmartRefreshLayout, to
 * final fields so callers reach them without looking them up by id. An instance comes from one of
 * two paths: the inflate overloads create new views from the layout, and the bind overloads wrap a
 * view that was already inflated. Overloads without a component argument pass DataBindingUtil's
 * default component to the matching overload that takes one. Only those overloads call into the
 * library.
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

/**
 * Abstract, so callers get instances only through the static factories below and never construct
 * it directly.
 */
public abstract class FmHandBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  /**
   * Passes the component, the root view and the observed-field count up to ViewDataBinding, then
   * stores each view once. The fields are final, so a binding keeps the same views for its whole
   * life.
   */
  protected FmHandBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
      FrameLayout frameLayout, RecyclerView recyclerView, SmartRefreshLayout smartRefreshLayout) {
    super(bindingComponent, root, localFieldCount);
    this.frameLayout = frameLayout;
    this.recyclerView = recyclerView;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  @NonNull
  public static FmHandBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the default component so this call behaves like the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FmHandBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (FmHandBinding)DataBindingUtil.<FmHandBinding>inflate(inflater, R.layout.fm_hand, root, attachToRoot, component);
  }

  @NonNull
  public static FmHandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FmHandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Uses a null parent with attachToRoot false, so the root view comes back detached and the
    // caller must add it to a hierarchy.
    return (FmHandBinding)DataBindingUtil.<FmHandBinding>inflate(inflater, R.layout.fm_hand, null, false, component);
  }

  public static FmHandBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FmHandBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Wraps an existing view instead of inflating; the fm_hand layout id ties the view to this
    // binding type.
    return (FmHandBinding)bind(component, view, R.layout.fm_hand);
  }
}
