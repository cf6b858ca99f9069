/*
 * Holds the recycler view and refresh layout of the ac_cricle_list_show layout and static
 * factories to obtain a binding for it. inflate overloads build the layout from a LayoutInflater,
 * with or without a parent, and bind overloads wrap a view already inflated. Overloads lacking a
 * DataBindingComponent use DataBindingUtil's default, then call their full forms with
 * R.layout.ac_cricle_list_show.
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

public abstract class AcCricleListShowBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor from the view its subclass found.
   */
  @NonNull
  public final android.support.v7.widget.RecyclerView recyclerView;

  @NonNull
  public final com.scwang.smartrefresh.layout.SmartRefreshLayout smartRefreshLayout;

  /**
   * The order of the view parameters must match the slot order the subclass casts.
   */
  protected AcCricleListShowBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount,
      android.support.v7.widget.RecyclerView recyclerView,
      com.scwang.smartrefresh.layout.SmartRefreshLayout smartRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  @NonNull
  public static AcCricleListShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AcCricleListShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // attachToRoot true adds the result to root; false leaves it detached, and root, when
    // non-null, only supplies layout parameters.
    return DataBindingUtil.<AcCricleListShowBinding>inflate(inflater, R.layout.ac_cricle_list_show, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static AcCricleListShowBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component to the parentless overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AcCricleListShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // No parent: the caller must attach the returned root view.
    return DataBindingUtil.<AcCricleListShowBinding>inflate(inflater, R.layout.ac_cricle_list_show, null, false, bindingComponent);
  }

  public static AcCricleListShowBinding bind(@NonNull View view) {
    // Binds with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static AcCricleListShowBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast relies on view being the root of an ac_cricle_list_show layout.
    return (AcCricleListShowBinding)bind(bindingComponent, view, R.layout.ac_cricle_list_show);
  }
}
