/*
 * Binds the head_view_infor_details layout and exposes its single WebView as a typed final field.
 * The inflate overloads build a new tree and the bind overloads wrap an existing one. The shorter
 * forms fill in the default data binding component before delegating.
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
import android.webkit.WebView;

import melrivel.shichao.wenle.R;

public abstract class HeadViewInforDetailsBinding extends ViewDataBinding {

  @NonNull
  public final WebView webview;

  /**
   * ViewDataBinding receives the component, root and local field count before the WebView
   * reference is stored.
   */
  protected HeadViewInforDetailsBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, WebView webview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webview = webview;
  }

  @NonNull
  public static HeadViewInforDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HeadViewInforDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // When attachToRoot is true the inflated tree is added to root; when it is false, a non-null
    // root only lends its layout parameters.
    return (HeadViewInforDetailsBinding)DataBindingUtil.<HeadViewInforDetailsBinding>inflate(inflater, R.layout.head_view_infor_details, root, attachToRoot, component);
  }

  @NonNull
  public static HeadViewInforDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HeadViewInforDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Passes no parent, so the caller must add the returned root view to a container.
    return (HeadViewInforDetailsBinding)DataBindingUtil.<HeadViewInforDetailsBinding>inflate(inflater, R.layout.head_view_infor_details, null, false, component);
  }

  public static HeadViewInforDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static HeadViewInforDetailsBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Expects a view inflated from head_view_infor_details, the layout id passed here.
    return (HeadViewInforDetailsBinding)bind(component, view, R.layout.head_view_infor_details);
  }
}
