// Stand-in for BasePopup 2.x (razerdp): BasePopupWindow, a popup that shows the content view made by
// onCreateContentView() over the activity: placed by its gravity (or below an anchor view), on a
// dimmed backdrop that dismisses it when tapped, with show / dismiss animations; the back key
// dismisses it too. With setAllowInterceptTouchEvent(false) there is no backdrop and touches around
// the content reach the activity.
package razerdp.basepopup;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.LayoutRes;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import razerdp.blur.PopupBlurOption;

/**
 * Puts the content view inside a FrameLayout backdrop and shows that backdrop in one PopupWindow:
 * full screen and focusable while touches are intercepted, otherwise wrapped to the content and
 * unfocusable; the anchor form sets the top margin to the anchor's bottom in the window, or drops
 * down from the anchor when not intercepting. The dismissing flag ties the two dismiss paths
 * together: Window.dismiss, which the framework calls on the back key, only closes the window
 * while close() has set the flag, and otherwise goes through dismiss() if the back key is enabled.
 * With a dismiss animation, dismiss() sets the flag, ignores further calls and closes on a post
 * after the animation ends. The content view is made in the constructor, so an overriding
 * onCreateContentView runs before the subclass's own field initializers and constructor body.
 */
public abstract class BasePopupWindow {

    private static final int DEFAULT_BACKGROUND = 0x88000000;
    private static final int DEFAULT_DURATION = 300;

    private final Context context;
    private final View contentView;
    private final FrameLayout backdrop;
    private final Window window;
    private int gravity = Gravity.CENTER;
    private Animation showAnimation;
    private Animation dismissAnimation;
    private boolean allowDismissWhenTouchOutside = true;
    private boolean backPressEnable = true;
    private boolean fadeEnable;
    private boolean interceptTouchEvent = true;
    private boolean dismissing;

    /** The framework dismisses a popup on the back key: that goes through BasePopupWindow. */
    private class Window extends PopupWindow {
        Window(View view) {
            super(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        }

        @Override
        public void dismiss() {
            if (dismissing) {
                super.dismiss();
            } else if (backPressEnable) {
                BasePopupWindow.this.dismiss();
            }
        }

        void close() {
            super.dismiss();
        }
    }

    public BasePopupWindow(Context context) {
        this(context, 0);
    }

    /** layoutId 0: the content comes from onCreateContentView(), else from this layout. */
    BasePopupWindow(Context context, @LayoutRes int layoutId) {
        this.context = context;
        this.contentView = layoutId == 0 ? onCreateContentView() : createPopupById(layoutId);
        backdrop = new FrameLayout(context);
        backdrop.setBackgroundColor(DEFAULT_BACKGROUND);
        backdrop.setOnClickListener(v -> {
            if (allowDismissWhenTouchOutside) {
                dismiss();
            }
        });
        contentView.setClickable(true);
        window = new Window(backdrop);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /** Made once, in the constructor. */
    public abstract View onCreateContentView();

    /** Show animation used when none was set with setShowAnimation. */
    protected Animation onCreateShowAnimation() {
        return null;
    }

    /** Dismiss animation used when none was set with setDismissAnimation. */
    protected Animation onCreateDismissAnimation() {
        return null;
    }

    public View getContentView() {
        return contentView;
    }

    /** Inflates a layout for onCreateContentView, keeping its root's layout size. */
    public View createPopupById(@LayoutRes int layoutId) {
        return LayoutInflater.from(context).inflate(layoutId, new FrameLayout(context), false);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findViewById(int id) {
        return (T) contentView.findViewById(id);
    }

    public BasePopupWindow setPopupGravity(int popupGravity) {
        gravity = popupGravity;
        return this;
    }

    public int getPopupGravity() {
        return gravity;
    }

    public BasePopupWindow setShowAnimation(Animation showAnimation) {
        this.showAnimation = showAnimation;
        return this;
    }

    public BasePopupWindow setDismissAnimation(Animation dismissAnimation) {
        this.dismissAnimation = dismissAnimation;
        return this;
    }

    public BasePopupWindow setAllowDismissWhenTouchOutside(boolean allow) {
        allowDismissWhenTouchOutside = allow;
        return this;
    }

    public BasePopupWindow setBackPressEnable(boolean enable) {
        backPressEnable = enable;
        return this;
    }

    /** The backdrop fades in and out with the popup. */
    public BasePopupWindow setPopupFadeEnable(boolean enable) {
        fadeEnable = enable;
        return this;
    }

    /** false: no backdrop; touches around the content reach the activity. */
    public BasePopupWindow setAllowInterceptTouchEvent(boolean intercept) {
        interceptTouchEvent = intercept;
        return this;
    }

    /** Colour of the backdrop. */
    public BasePopupWindow setBackgroundColor(int color) {
        backdrop.setBackgroundColor(color);
        return this;
    }

    /** The stand-in dims the backdrop rather than blurring it. */
    public BasePopupWindow setBlurOption(PopupBlurOption option) {
        return this;
    }

    public Animation getDefaultScaleAnimation() {
        return getDefaultScaleAnimation(true);
    }

    /** Grows from (in) or shrinks to (out) the centre. */
    public Animation getDefaultScaleAnimation(boolean in) {
        Animation animation = new ScaleAnimation(in ? 0f : 1f, in ? 1f : 0f, in ? 0f : 1f, in ? 1f : 0f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(DEFAULT_DURATION);
        return animation;
    }

    public boolean isShowing() {
        return window.isShowing();
    }

    private View windowRoot() {
        Context c = context;
        while (c instanceof ContextWrapper && !(c instanceof Activity)) {
            c = ((ContextWrapper) c).getBaseContext();
        }
        if (!(c instanceof Activity)) {
            throw new IllegalStateException("a popup needs an Activity context");
        }
        return ((Activity) c).getWindow().getDecorView();
    }

    /** Shows the popup placed by its gravity. */
    public void showPopupWindow() {
        show(null);
    }

    /** Shows the popup below the anchor, placed across by its gravity. */
    public void showPopupWindow(View anchor) {
        show(anchor);
    }

    private void show(View anchor) {
        if (isShowing()) {
            return;
        }
        View root = windowRoot();
        backdrop.removeAllViews();
        ViewGroup.LayoutParams source = contentView.getLayoutParams();
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                source != null ? source.width : ViewGroup.LayoutParams.WRAP_CONTENT,
                source != null ? source.height : ViewGroup.LayoutParams.WRAP_CONTENT, gravity);
        if (anchor != null) {
            int[] where = new int[2];
            anchor.getLocationInWindow(where);
            lp.gravity = (gravity & Gravity.HORIZONTAL_GRAVITY_MASK) | Gravity.TOP;
            lp.topMargin = where[1] + anchor.getHeight();
        }
        if (contentView.getParent() instanceof ViewGroup) {
            ((ViewGroup) contentView.getParent()).removeView(contentView);
        }
        backdrop.addView(contentView, lp);
        if (interceptTouchEvent) {
            window.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            window.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            window.setFocusable(true);
            window.setOutsideTouchable(false);
            window.showAtLocation(root, Gravity.NO_GRAVITY, 0, 0);
        } else {
            backdrop.setClickable(false);
            window.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setFocusable(false);
            window.setOutsideTouchable(allowDismissWhenTouchOutside);
            if (anchor != null) {
                lp.topMargin = 0;
                window.showAsDropDown(anchor);
            } else {
                window.showAtLocation(root, gravity, 0, 0);
            }
        }
        Animation animation = showAnimation != null ? showAnimation : onCreateShowAnimation();
        if (animation != null) {
            contentView.startAnimation(animation);
        }
        if (fadeEnable) {
            Animation fade = new AlphaAnimation(0f, 1f);
            fade.setDuration(DEFAULT_DURATION);
            backdrop.startAnimation(fade);
        }
    }

    public void dismiss() {
        dismiss(true);
    }

    /** animate: play the dismiss animation first. */
    public void dismiss(boolean animate) {
        if (!isShowing() || dismissing) {
            return;
        }
        Animation animation = animate ? (dismissAnimation != null ? dismissAnimation : onCreateDismissAnimation()) : null;
        if (animation == null) {
            close();
            return;
        }
        dismissing = true;
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation a) {
            }

            @Override
            public void onAnimationEnd(Animation a) {
                contentView.post(BasePopupWindow.this::close);
            }

            @Override
            public void onAnimationRepeat(Animation a) {
            }
        });
        contentView.startAnimation(animation);
        if (fadeEnable) {
            Animation fade = new AlphaAnimation(1f, 0f);
            fade.setDuration(animation.getDuration());
            fade.setFillAfter(true);
            backdrop.startAnimation(fade);
        }
    }

    private void close() {
        dismissing = true;
        contentView.clearAnimation();
        backdrop.clearAnimation();
        window.close();
        dismissing = false;
    }
}
