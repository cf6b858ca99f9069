/*
 * Holds the frame layout, RecyclerView and SmartRefreshLayout of the fm_buy_sell_deal_order layout
 * as final, non-null references. Callers build it with one of the inflate overloads, which create
 * the view tree, or attach to an existing tree with a bind overload. Overloads that omit a
 * DataBindingComponent pass DataBindingUtil's default, which may be null, to the matching full
 * overload, so only the full versions call DataBindingUtil.inflate or ViewDataBinding.bind.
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

public abstract class FmBuySellDealOrderBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameLayout;
  @NonNull
  public final RecyclerView recyclerView;
  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  /**
   * The three views are assigned once in the constructor, and the root and local field count are
   * forwarded to ViewDataBinding.
   */
  protected FmBuySellDealOrderBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, FrameLayout frameLayout, RecyclerView recyclerView,
      SmartRefreshLayout smartRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayout = frameLayout;
    this.recyclerView = recyclerView;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  @NonNull
  public static FmBuySellDealOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Example: inflate(inflater, container, false) lets container set the layout parameters of the
    // new tree without adding it, so the caller can attach the tree itself later.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FmBuySellDealOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<FmBuySellDealOrderBinding>inflate(inflater, R.layout.fm_buy_sell_deal_order, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FmBuySellDealOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FmBuySellDealOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Both root and attachment are left out, so the returned root view has no parent until the
    // caller adds it.
    return DataBindingUtil.<FmBuySellDealOrderBinding>inflate(inflater, R.layout.fm_buy_sell_deal_order, null, false, bindingComponent);
  }

  public static FmBuySellDealOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FmBuySellDealOrderBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast depends on view coming from fm_buy_sell_deal_order, the layout whose id is passed.
    return (FmBuySellDealOrderBinding)bind(bindingComponent, view, R.layout.fm_buy_sell_deal_order);
  }
}
