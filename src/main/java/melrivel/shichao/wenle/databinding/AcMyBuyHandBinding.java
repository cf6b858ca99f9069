/*
 * Binds the ac_my_buy_hand layout to three final view references: a frame layout, a recycler view
 * and a SmartRefreshLayout. The inflate overloads create the view hierarchy and its binding
 * together, while bind attaches to a hierarchy that already exists. In both paths, the overloads
 * without a DataBindingComponent fetch DataBindingUtil.getDefaultComponent() and pass it on, so a
 * custom component takes effect only if it was set as the default beforehand.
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

public abstract class AcMyBuyHandBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The refresh container is typed as the SmartRefresh library class, so callers can work its
   * refresh and load-more features on it directly, with no cast.
   */
  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  protected AcMyBuyHandBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount,
      FrameLayout frameLayout, RecyclerView recyclerView, SmartRefreshLayout smartRefreshLayout) {
    super(bindingComponent, root_, localFieldCount);
    this.frameLayout = frameLayout;
    this.recyclerView = recyclerView;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  @NonNull
  public static AcMyBuyHandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AcMyBuyHandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return (AcMyBuyHandBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.ac_my_buy_hand, root, attachToRoot, bindingComponent);
  }

  /**
   * With no parent, this overload leads to a call with a null root and attachToRoot false. The
   * returned root view therefore gets no layout parameters from a container, and the caller must
   * add it to one.
   */
  @NonNull
  public static AcMyBuyHandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AcMyBuyHandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return (AcMyBuyHandBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.ac_my_buy_hand, null, false, bindingComponent);
  }

  public static AcMyBuyHandBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static AcMyBuyHandBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (AcMyBuyHandBinding)bind(bindingComponent, view, R.layout.ac_my_buy_hand);
  }
}
