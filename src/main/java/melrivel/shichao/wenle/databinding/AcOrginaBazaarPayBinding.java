/*
 * Holds typed references to the ac_orgina_bazaar_pay layout's views: two RelativeLayout and
 * ImageView pairs and a TextView. The static inflate overloads create the layout through
 * DataBindingUtil, and the bind overloads attach to a tree that is already inflated. Overloads
 * without a DataBindingComponent fill in DataBindingUtil.getDefaultComponent(). A subclass
 * supplies the five views once, through the protected constructor.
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

public abstract class AcOrginaBazaarPayBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView alpayIv;

  @NonNull
  public final android.widget.RelativeLayout alpayLayout;

  @NonNull
  public final android.widget.TextView okTv;

  @NonNull
  public final android.widget.ImageView wechatIv;

  @NonNull
  public final android.widget.RelativeLayout wechatLayout;

  /**
   * The parameter order is the order in which the concrete subclass casts its slots 1 to 5.
   * Reordering the parameters without changing those casts would assign views to the wrong fields.
   */
  protected AcOrginaBazaarPayBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount,
      android.widget.ImageView alpayIv,
      android.widget.RelativeLayout alpayLayout,
      android.widget.TextView okTv,
      android.widget.ImageView wechatIv,
      android.widget.RelativeLayout wechatLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.alpayIv = alpayIv;
    this.alpayLayout = alpayLayout;
    this.okTv = okTv;
    this.wechatIv = wechatIv;
    this.wechatLayout = wechatLayout;
  }

  @NonNull
  public static AcOrginaBazaarPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component by delegating to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AcOrginaBazaarPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // attachToRoot decides whether the new tree is added to root or only takes root's layout
    // parameters. Either way, the binding is returned and getRoot() gives the view.
    return DataBindingUtil.<AcOrginaBazaarPayBinding>inflate(inflater, R.layout.ac_orgina_bazaar_pay, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static AcOrginaBazaarPayBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload, which inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AcOrginaBazaarPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // A null parent with attachToRoot false yields a detached view that the caller must add to a
    // container.
    return DataBindingUtil.<AcOrginaBazaarPayBinding>inflate(inflater, R.layout.ac_orgina_bazaar_pay, null, false, bindingComponent);
  }

  public static AcOrginaBazaarPayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static AcOrginaBazaarPayBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The layout id selects the binding to build. The cast assumes that view was inflated from
    // ac_orgina_bazaar_pay.
    return (AcOrginaBazaarPayBinding)bind(bindingComponent, view, R.layout.ac_orgina_bazaar_pay);
  }
}
