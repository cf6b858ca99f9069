/*
 * Collects PopupWindow settings through chained setters that return the subclass type T. apply()
 * runs initAttributes, inflates the layout if only an id was given, and creates the PopupWindow
 * from the stored size and focus flag. It then hands the content to initViews. Setters called
 * after apply() only change the fields; the existing window is not updated until apply() runs
 * again. showAtAnchorView applies first if needed, measures the content and turns gravity
 * constants into offsets for showAsDropDown.
 */
package melrivel.shichao.wenle.pro_v4.view.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * A PopupWindow set up by chained calls and built by apply(). Subclasses set their attributes in
 * initAttributes() and fill the inflated content in initViews(); showAtAnchorView places the
 * popup by YGravity and XGravity around an anchor.
 */
@SuppressWarnings("unchecked")
public abstract class BasePopup<T extends BasePopup> {
    private PopupWindow mPopupWindow;
    private Context mContext;
    private View mContentView;
    /**
     * 0 means no layout id. The two setContentView overloads clear each other, so at most one
     * content source is set.
     */
    private int mLayoutId;
    private int mWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int mHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
    private boolean mFocusAndOutsideEnable = true;
    private int mAnimationStyle;

    protected abstract void initAttributes();

    protected abstract void initViews(View view, T basePopup);

    public T setContext(Context context) {
        this.mContext = context;
        return (T) this;
    }

    public T setContentView(View contentView) {
        this.mContentView = contentView;
        this.mLayoutId = 0;
        return (T) this;
    }

    public T setContentView(int layoutId) {
        this.mLayoutId = layoutId;
        this.mContentView = null;
        return (T) this;
    }

    public T setWidth(int width) {
        this.mWidth = width;
        return (T) this;
    }

    public T setHeight(int height) {
        this.mHeight = height;
        return (T) this;
    }

    /**
     * With true the popup takes focus and a touch outside it closes it.
     */
    public T setFocusAndOutsideEnable(boolean focusAndOutsideEnable) {
        this.mFocusAndOutsideEnable = focusAndOutsideEnable;
        return (T) this;
    }

    public T setAnimationStyle(int animationStyle) {
        this.mAnimationStyle = animationStyle;
        return (T) this;
    }

    public T apply() {
        // initAttributes runs first, so a subclass can still call the setters before the window is
        // built.
        initAttributes();
        if (mContentView == null && mLayoutId != 0) {
            // Inflated with a null parent, so the layout root's layout_ size attributes are
            // dropped and mWidth and mHeight decide the size.
            mContentView = LayoutInflater.from(mContext).inflate(mLayoutId, null);
        }
        mPopupWindow = new PopupWindow(mContentView, mWidth, mHeight);
        mPopupWindow.setFocusable(mFocusAndOutsideEnable);
        // One flag drives both settings: true makes the popup focusable and closable by an outside
        // touch, false turns both off.
        mPopupWindow.setOutsideTouchable(mFocusAndOutsideEnable);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // 0 keeps the platform's default animation.
        if (mAnimationStyle != 0) {
            mPopupWindow.setAnimationStyle(mAnimationStyle);
        }
        // Runs after the window exists, so initViews can look up views in the content and wire
        // them up.
        initViews(mContentView, (T) this);
        return (T) this;
    }

    public <V extends View> V findViewById(int id) {
        // Returns null before any content is set; the generic return type saves callers a cast.
        return mContentView == null ? null : (V) mContentView.findViewById(id);
    }

    /**
     * yGravity (YGravity) puts the popup above, below, centred on, or aligned with the top or
     * bottom of the anchor; xGravity (XGravity) does the same across.
     */
    public void showAtAnchorView(View anchor, int yGravity, int xGravity) {
        if (mPopupWindow == null) {
            apply();
        }
        // Measured without limits to get the wanted size, which is used when the stored width or
        // height is not a positive pixel value, as with WRAP_CONTENT.
        mContentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int width = mWidth > 0 ? mWidth : mContentView.getMeasuredWidth();
        int height = mHeight > 0 ? mHeight : mContentView.getMeasuredHeight();
        int x;
        switch (xGravity) {
            case XGravity.LEFT:
                // x counts from the anchor's left edge, so -width puts the popup's right edge on
                // the anchor's left edge.
                x = -width;
                break;
            case XGravity.RIGHT:
                x = anchor.getWidth();
                break;
            case XGravity.ALIGN_RIGHT:
                x = anchor.getWidth() - width;
                break;
            case XGravity.ALIGN_LEFT:
                x = 0;
                break;
            default:
                // Centred horizontally: an anchor 300 px wide and a popup 200 px wide give x = 50.
                x = (anchor.getWidth() - width) / 2;
        }
        // showAsDropDown measures y from the anchor's bottom edge.
        int y;
        switch (yGravity) {
            case YGravity.ABOVE:
                // For an anchor 100 px tall and a popup 200 px tall, y = -300, which puts the
                // popup's bottom on the anchor's top.
                y = -anchor.getHeight() - height;
                break;
            case YGravity.ALIGN_TOP:
                y = -anchor.getHeight();
                break;
            case YGravity.ALIGN_BOTTOM:
                y = -height;
                break;
            case YGravity.BELOW:
                y = 0;
                break;
            default:
                // Centred vertically: with the same sizes, y = -(100 + 200) / 2 = -150, so the
                // popup's centre lines up with the anchor's.
                y = -(anchor.getHeight() + height) / 2;
        }
        mPopupWindow.showAsDropDown(anchor, x, y);
    }

    public void dismiss() {
        // Safe to call before apply() or when the popup is already closed; both cases do nothing.
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
    }
}
