/*
 * Wraps the ac_my_send_deal_hand layout in a binding object with three final view fields: a frame
 * layout, a recycler view and a SmartRefreshLayout. Six static factories feed into two calls:
 * DataBindingUtil.inflate builds new views, and the inherited ViewDataBinding.bind wraps views
 * that are already inflated. Both calls are keyed by R.layout.ac_my_send_deal_hand, so the layout
 * id and the cast target stay paired.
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

public abstract class AcMySendDealHandBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  /**
   * localFieldCount goes unchanged to ViewDataBinding, which sizes its tracking of observable
   * variables from it. The three view arguments are stored as given and never reassigned.
   */
  protected AcMySendDealHandBinding(DataBindingComponent bindingComponent, View root_,
      int localFieldCount, FrameLayout frameLayout, RecyclerView recyclerView,
      SmartRefreshLayout smartRefreshLayout) {
    super(bindingComponent, root_, localFieldCount);
    this.frameLayout = frameLayout;
    this.recyclerView = recyclerView;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  @NonNull
  public static AcMySendDealHandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AcMySendDealHandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return (AcMySendDealHandBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.ac_my_send_deal_hand, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static AcMySendDealHandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AcMySendDealHandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return (AcMySendDealHandBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.ac_my_send_deal_hand, null, false, bindingComponent);
  }

  public static AcMySendDealHandBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view that was already inflated from ac_my_send_deal_hand, for example by an activity
   * or an adapter. The layout id is passed on so the runtime builds the matching binding for that
   * view.
   */
  public static AcMySendDealHandBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (AcMySendDealHandBinding)bind(bindingComponent, view, R.layout.ac_my_send_deal_hand);
  }
}
