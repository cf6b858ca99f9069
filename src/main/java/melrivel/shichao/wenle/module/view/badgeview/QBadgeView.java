/*
 * Draws a pill-shaped badge in a corner, on an edge or in the centre of its frame. bindTarget
 * swaps the target in its parent for a FrameLayout that holds the target and this view, both
 * filling it. The setters only change mText or mGravity and invalidate. onDraw sizes and places
 * the pill from the text's font metrics on every draw. mText starts null, so nothing shows until a
 * number or text is set.
 */
package melrivel.shichao.wenle.module.view.badgeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A Badge drawn over its target: bindTarget puts the target and this view in one frame in the
 * target's place, and the badge is drawn in the chosen corner of that frame.
 */
public class QBadgeView extends View implements Badge {
    private final Paint mBackgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    /**
     * Space around the text: 4dp, turned into pixels in the constructor.
     */
    private final float mPadding;
    private int mGravity = Gravity.END | Gravity.TOP;
    private String mText;

    public QBadgeView(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        mPadding = 4 * density;
        mBackgroundPaint.setColor(Color.parseColor("#F23030"));
        mTextPaint.setColor(Color.WHITE);
        // 10sp, so the size follows the user's font scale through scaledDensity.
        mTextPaint.setTextSize(10 * context.getResources().getDisplayMetrics().scaledDensity);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public Badge bindTarget(View targetView) {
        // Detaching from any earlier frame first lets a second bindTarget move the badge; the old
        // frame stays in its parent, holding only its target.
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
        ViewGroup parent = (ViewGroup) targetView.getParent();
        // A target with no parent cannot be wrapped, so the badge stays unattached and draws
        // nowhere.
        if (parent == null) {
            return this;
        }
        int index = parent.indexOfChild(targetView);
        // The frame gets the target's layout params and so takes its place and size, while the
        // target now just fills the frame.
        ViewGroup.LayoutParams targetParams = targetView.getLayoutParams();
        parent.removeView(targetView);
        FrameLayout frame = new FrameLayout(getContext());
        // The frame takes the target's id too, so siblings laid out relative to it stay put.
        frame.setId(targetView.getId());
        frame.addView(targetView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        frame.addView(this, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Reinserting at the old index keeps the child order, and with it the drawing order and
        // any linear position.
        parent.addView(frame, index, targetParams);
        return this;
    }

    @Override
    public Badge setBadgeGravity(int gravity) {
        mGravity = gravity;
        invalidate();
        return this;
    }

    @Override
    public Badge setBadgeNumber(int badgeNumber) {
        // For example, 5 shows "5", while 0 or -3 clear the text, which hides the badge.
        mText = badgeNumber > 0 ? String.valueOf(badgeNumber) : null;
        invalidate();
        return this;
    }

    @Override
    public Badge setBadgeText(String badgeText) {
        mText = badgeText;
        invalidate();
        return this;
    }

    @Override
    public void hide(boolean animate) {
        // Hiding only clears the text; a later setBadgeNumber or setBadgeText shows the badge
        // again.
        mText = null;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (TextUtils.isEmpty(mText)) {
            return;
        }
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        float textHeight = fm.descent - fm.ascent;
        float height = textHeight + mPadding;
        // The width is never below the height, so one digit gives a circle: with height 20,
        // padding 4 and text 30 wide, width is max(20, 38) = 38.
        float width = Math.max(height, mTextPaint.measureText(mText) + mPadding * 2);
        // Only the horizontal part is resolved against layout direction, turning START/END into
        // LEFT/RIGHT; anything but LEFT or CENTER_HORIZONTAL, including no horizontal gravity,
        // places it at the right.
        int horizontal = Gravity.getAbsoluteGravity(mGravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
        int vertical = mGravity & Gravity.VERTICAL_GRAVITY_MASK;
        float left = horizontal == Gravity.LEFT ? 0 : horizontal == Gravity.CENTER_HORIZONTAL ? (getWidth() - width) / 2 : getWidth() - width;
        // Likewise any vertical value but TOP or CENTER_VERTICAL, including none, places it at the
        // bottom.
        float top = vertical == Gravity.TOP ? 0 : vertical == Gravity.CENTER_VERTICAL ? (getHeight() - height) / 2 : getHeight() - height;
        mRect.set(left, top, left + width, top + height);
        canvas.drawRoundRect(mRect, height / 2, height / 2, mBackgroundPaint);
        // Subtracting the mean of ascent and descent shifts the baseline so the glyphs sit centred
        // in the rect.
        canvas.drawText(mText, mRect.centerX(), mRect.centerY() - (fm.ascent + fm.descent) / 2, mTextPaint);
    }
}
