/*
 * Wraps the ac_webview layout and exposes its WebView through one final field. The inflate
 * overloads create the layout, optionally under a parent, and the bind overloads attach to a view
 * tree already inflated from it. Overloads that leave out a DataBindingComponent use
 * DataBindingUtil's default component, which can be null, and delegate.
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

public abstract class AcWebviewBinding extends ViewDataBinding {
  @NonNull
  public final WebView webview;

  /**
   * The WebView is stored unchanged, and the rest goes to ViewDataBinding.
   */
  protected AcWebviewBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, WebView webview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webview = webview;
  }

  @NonNull
  public static AcWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AcWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // This overload and the two-argument one are the only paths to DataBindingUtil.inflate in this
    // class.
    return DataBindingUtil.<AcWebviewBinding>inflate(inflater, R.layout.ac_webview, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static AcWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AcWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // The root is null and nothing is attached, leaving the returned view unparented.
    return DataBindingUtil.<AcWebviewBinding>inflate(inflater, R.layout.ac_webview, null, false, bindingComponent);
  }

  public static AcWebviewBinding bind(@NonNull View view) {
    // view should be the root of an ac_webview tree so the binding built for that layout fits this
    // class.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static AcWebviewBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (AcWebviewBinding)bind(bindingComponent, view, R.layout.ac_webview);
  }
}
