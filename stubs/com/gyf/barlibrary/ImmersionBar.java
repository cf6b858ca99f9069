// Stand-in for ImmersionBar 2.x (com.gyf.barlibrary): ImmersionBar, which sets an activity window's
// status and navigation bars (colour, transparency, dark status-bar icons), whether the content fits
// the system windows, and how the window resizes for the soft keyboard. Settings are collected on
// the activity's instance and applied by init().
package com.gyf.barlibrary;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.support.annotation.ColorRes;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.ColorUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import java.util.Map;
import java.util.WeakHashMap;

public class ImmersionBar {

    private static final Map<Activity, ImmersionBar> BARS = new WeakHashMap<>();

    private final Activity activity;
    private Integer statusBarColor;
    private Integer navigationBarColor;
    private boolean transparentStatusBar;
    private Boolean darkFont;
    private float darkFontAlpha;
    private Boolean fitsSystemWindows;
    private boolean keyboardEnable;
    private int keyboardMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE;

    private ImmersionBar(Activity activity) {
        this.activity = activity;
    }

    /** The bar settings of this activity (one instance per activity until destroy()). */
    public static ImmersionBar with(Activity activity) {
        ImmersionBar bar = BARS.get(activity);
        if (bar == null) {
            bar = new ImmersionBar(activity);
            BARS.put(activity, bar);
        }
        return bar;
    }

    /** The bar settings of the fragment's activity. */
    public static ImmersionBar with(Fragment fragment) {
        return with(fragment.getActivity());
    }

    public ImmersionBar statusBarColor(@ColorRes int colorRes) {
        statusBarColor = ContextCompat.getColor(activity, colorRes);
        transparentStatusBar = false;
        return this;
    }

    public ImmersionBar navigationBarColor(@ColorRes int colorRes) {
        navigationBarColor = ContextCompat.getColor(activity, colorRes);
        return this;
    }

    /** Status bar drawn through, the content laid out under it. */
    public ImmersionBar transparentStatusBar() {
        transparentStatusBar = true;
        statusBarColor = Color.TRANSPARENT;
        return this;
    }

    public ImmersionBar statusBarDarkFont(boolean isDarkFont) {
        return statusBarDarkFont(isDarkFont, 0f);
    }

    /** alpha: where dark icons are not available, the bar is darkened by this share instead. */
    public ImmersionBar statusBarDarkFont(boolean isDarkFont, float alpha) {
        darkFont = isDarkFont;
        darkFontAlpha = alpha;
        return this;
    }

    /** Colours the status-bar font on Flyme OS only; other systems have no such setting. */
    public ImmersionBar flymeOSStatusBarFontColor(@ColorRes int colorRes) {
        return this;
    }

    public ImmersionBar fitsSystemWindows(boolean fits) {
        fitsSystemWindows = fits;
        return this;
    }

    /** With keyboardMode: how the window gives way to the soft keyboard. */
    public ImmersionBar keyboardEnable(boolean enable) {
        keyboardEnable = enable;
        return this;
    }

    public ImmersionBar keyboardMode(int softInputMode) {
        keyboardMode = softInputMode;
        return this;
    }

    public void init() {
        Window window = activity.getWindow();
        View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility();
        if (statusBarColor != null) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            int color = statusBarColor;
            if (Boolean.TRUE.equals(darkFont) && Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                color = ColorUtils.blendARGB(color, Color.BLACK, darkFontAlpha);
            }
            window.setStatusBarColor(color);
        }
        if (navigationBarColor != null) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setNavigationBarColor(navigationBarColor);
        }
        if (transparentStatusBar) {
            flags |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        }
        if (darkFont != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags = darkFont ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
        if (fitsSystemWindows != null) {
            ViewGroup content = activity.findViewById(android.R.id.content);
            View child = content != null && content.getChildCount() > 0 ? content.getChildAt(0) : null;
            if (child != null) {
                child.setFitsSystemWindows(fitsSystemWindows);
                child.requestApplyInsets();
            }
        }
        if (keyboardEnable) {
            window.setSoftInputMode(keyboardMode);
        }
    }

    /** Forgets this activity's settings. */
    public void destroy() {
        BARS.remove(activity);
    }
}
