/*
 * Binds the activity_main layout and exposes its views as final fields: two image views, a linear
 * layout, a radio group with four radio buttons among the fields, and a NoScrollViewPager. The
 * inflate overloads build the layout and the bind overloads wrap an existing tree from it. Each
 * overload without a DataBindingComponent substitutes DataBindingUtil's default, and each inflate
 * overload without a parent uses a null root and attachToRoot false, before delegating to the full
 * version.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import melrivel.shichao.wenle.R;
import melrivel.shichao.wenle.view.NoScrollViewPager;

public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final ImageView addImage;
  @NonNull
  public final RadioButton hendBtn;
  @NonNull
  public final RadioButton homeBtn;
  @NonNull
  public final ImageView ivBg;
  @NonNull
  public final LinearLayout mainLayout;
  @NonNull
  public final RadioGroup mainNaviRadiogroup;
  @NonNull
  public final RadioButton meBtn;
  @NonNull
  public final RadioButton messageBtn;
  @NonNull
  public final NoScrollViewPager viewpager;

  /**
   * The nine view arguments follow the alphabetical order of the fields; four of them are
   * RadioButtons, so swapping, say, homeBtn and meBtn compiles but links each field to the other
   * button.
   */
  protected ActivityMainBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView addImage, RadioButton hendBtn, RadioButton homeBtn,
      ImageView ivBg, LinearLayout mainLayout, RadioGroup mainNaviRadiogroup, RadioButton meBtn,
      RadioButton messageBtn, NoScrollViewPager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addImage = addImage;
    this.hendBtn = hendBtn;
    this.homeBtn = homeBtn;
    this.ivBg = ivBg;
    this.mainLayout = mainLayout;
    this.mainNaviRadiogroup = mainNaviRadiogroup;
    this.meBtn = meBtn;
    this.messageBtn = messageBtn;
    this.viewpager = viewpager;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree becomes a child of root; with false, root only
    // provides layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ActivityMainBinding>inflate(inflater, R.layout.activity_main, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Passing null as root means the top-level view's layout parameters are dropped until the
    // caller adds the tree to a parent, for example with setContentView.
    return DataBindingUtil.<ActivityMainBinding>inflate(inflater, R.layout.activity_main, null, false, bindingComponent);
  }

  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityMainBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // view should be the top of an activity_main tree, so the binding created for this layout id
    // casts to this type.
    return (ActivityMainBinding)bind(bindingComponent, view, R.layout.activity_main);
  }
}
