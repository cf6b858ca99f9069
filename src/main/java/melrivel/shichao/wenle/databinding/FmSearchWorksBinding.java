/*
 * Gives typed access to the frame layout, recycler view and SmartRefreshLayout declared in the
 * fm_search_works layout. Callers either inflate that layout through one of the inflate overloads
 * or attach to an existing tree with bind. The shorter overloads differ only by supplying the
 * default data binding component before delegating.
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

public abstract class FmSearchWorksBinding extends ViewDataBinding {

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  /**
   * The base class receives the binding component, root view and local field count first; the
   * three views are stored afterwards and, being final, never reassigned.
   */
  protected FmSearchWorksBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, FrameLayout frameLayout, RecyclerView recyclerView,
      SmartRefreshLayout smartRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayout = frameLayout;
    this.recyclerView = recyclerView;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  @NonNull
  public static FmSearchWorksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FmSearchWorksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // Root and attachToRoot go straight to DataBindingUtil.inflate, so attachment follows the
    // usual LayoutInflater rules.
    return (FmSearchWorksBinding)DataBindingUtil.<FmSearchWorksBinding>inflate(inflater, R.layout.fm_search_works, root, attachToRoot, component);
  }

  @NonNull
  public static FmSearchWorksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FmSearchWorksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // A null root with attachToRoot false yields a detached tree, and no parent layout parameters
    // are applied until the caller adds it.
    return (FmSearchWorksBinding)DataBindingUtil.<FmSearchWorksBinding>inflate(inflater, R.layout.fm_search_works, null, false, component);
  }

  public static FmSearchWorksBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FmSearchWorksBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Relies on the view having been inflated from fm_search_works, the layout id passed here.
    return (FmSearchWorksBinding)bind(component, view, R.layout.fm_search_works);
  }
}
