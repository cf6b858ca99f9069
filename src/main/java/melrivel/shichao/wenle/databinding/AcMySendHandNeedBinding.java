/*
 * Holds typed references to the views of the ac_my_send_hand_need layout: a frame layout, a
 * recycler view and a SmartRefreshLayout. Each is final and set once by the protected constructor.
 * Callers reach it through static factories: four inflate overloads, which differ only in whether
 * they take a parent and a DataBindingComponent, and two bind overloads for an existing view.
 * Every short form supplies the default component and forwards to the full form.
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

public abstract class AcMySendHandNeedBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  protected AcMySendHandNeedBinding(DataBindingComponent bindingComponent, View root_,
      int localFieldCount, FrameLayout frameLayout, RecyclerView recyclerView,
      SmartRefreshLayout smartRefreshLayout) {
    super(bindingComponent, root_, localFieldCount);
    this.frameLayout = frameLayout;
    this.recyclerView = recyclerView;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  /**
   * If root is non-null and attachToRoot is false, the parent only supplies layout parameters and
   * the root is returned unattached. If attachToRoot is true, the inflated view is added to root
   * at once, so it must not be added again.
   */
  @NonNull
  public static AcMySendHandNeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AcMySendHandNeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast is needed because DataBindingUtil.inflate is generic over ViewDataBinding. It holds
    // as long as the binding registered for this layout id extends this class.
    return (AcMySendHandNeedBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.ac_my_send_hand_need, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static AcMySendHandNeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AcMySendHandNeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return (AcMySendHandNeedBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.ac_my_send_hand_need, null, false, bindingComponent);
  }

  public static AcMySendHandNeedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static AcMySendHandNeedBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (AcMySendHandNeedBinding)bind(bindingComponent, view, R.layout.ac_my_send_hand_need);
  }
}
