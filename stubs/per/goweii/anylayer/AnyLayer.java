// Stand-in for AnyLayer (per.goweii.anylayer): AnyLayer, a dialog layer added over an activity's
// window: its content (from a layout) placed by gravity on a coloured backdrop, click handlers on
// content views, and dismissal by backdrop tap and back key when allowed.
package per.goweii.anylayer;

import android.app.Activity;
import android.support.annotation.ColorRes;
import android.support.annotation.IdRes;
import android.support.annotation.LayoutRes;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class AnyLayer {

    public interface OnLayerClickListener {
        void onClick(AnyLayer anyLayer, View v);
    }

    private static final int DEFAULT_BACKGROUND = 0x99000000;

    private final Activity activity;
    private final FrameLayout backdrop;
    private View content;
    private int gravity = Gravity.CENTER;
    private boolean cancelableOnTouchOutside = true;
    private boolean cancelableOnClickKeyBack = true;

    private AnyLayer(Activity activity) {
        this.activity = activity;
        ActivityHolder.remember(activity);
        backdrop = new FrameLayout(activity);
        backdrop.setBackgroundColor(DEFAULT_BACKGROUND);
        backdrop.setClickable(true);
        backdrop.setFocusableInTouchMode(true);
        backdrop.setOnClickListener(v -> {
            if (cancelableOnTouchOutside) {
                dismiss();
            }
        });
        backdrop.setOnKeyListener((v, keyCode, event) -> {
            if (keyCode != KeyEvent.KEYCODE_BACK) {
                return false;
            }
            if (event.getAction() == KeyEvent.ACTION_UP && cancelableOnClickKeyBack) {
                dismiss();
            }
            return true;
        });
    }

    public static AnyLayer with(Activity activity) {
        return new AnyLayer(activity);
    }

    public AnyLayer contentView(@LayoutRes int layoutId) {
        return contentView(LayoutInflater.from(activity).inflate(layoutId, backdrop, false));
    }

    public AnyLayer contentView(View view) {
        backdrop.removeAllViews();
        content = view;
        content.setClickable(true);
        backdrop.addView(content);
        return this;
    }

    public AnyLayer backgroundColorRes(@ColorRes int colorRes) {
        backdrop.setBackgroundColor(ContextCompat.getColor(activity, colorRes));
        return this;
    }

    public AnyLayer gravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    public AnyLayer cancelableOnTouchOutside(boolean cancelable) {
        cancelableOnTouchOutside = cancelable;
        return this;
    }

    public AnyLayer cancelableOnClickKeyBack(boolean cancelable) {
        cancelableOnClickKeyBack = cancelable;
        return this;
    }

    public AnyLayer onClick(@IdRes int viewId, OnLayerClickListener listener) {
        View view = getView(viewId);
        if (view != null) {
            view.setOnClickListener(v -> listener.onClick(this, v));
        }
        return this;
    }

    /** Clicks on these views close the layer. */
    public AnyLayer onClickToDismiss(@IdRes int... viewIds) {
        for (int id : viewIds) {
            View view = getView(id);
            if (view != null) {
                view.setOnClickListener(v -> dismiss());
            }
        }
        return this;
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V getView(@IdRes int viewId) {
        return content == null ? null : (V) content.findViewById(viewId);
    }

    public void show() {
        if (backdrop.getParent() != null) {
            return;
        }
        if (content != null) {
            ViewGroup.LayoutParams source = content.getLayoutParams();
            content.setLayoutParams(new FrameLayout.LayoutParams(
                    source != null ? source.width : ViewGroup.LayoutParams.WRAP_CONTENT,
                    source != null ? source.height : ViewGroup.LayoutParams.WRAP_CONTENT, gravity));
        }
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        decor.addView(backdrop, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        backdrop.requestFocus();
        backdrop.setAlpha(0f);
        backdrop.animate().alpha(1f).setDuration(200).start();
    }

    public void dismiss() {
        ViewGroup parent = (ViewGroup) backdrop.getParent();
        if (parent != null) {
            backdrop.animate().cancel();
            parent.removeView(backdrop);
        }
    }
}
