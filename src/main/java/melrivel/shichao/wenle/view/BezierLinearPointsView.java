/*
 * Draws three fixed grey dots with one dark rounded bar over them, and animates the bar between
 * dots. Its state is a start index, a target index and a fraction from 0 to 1. selectIndex sets
 * all three and drives the fraction through a 300 ms animator, and onDraw turns them into the
 * bar's two edges. The start index is read from wherever the bar is at that moment, so a new
 * selection during a move starts from the half-way spot instead of jumping.
 */
package melrivel.shichao.wenle.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A row of page dots. The selected dot is drawn as a stretched bar, and on selectIndex the bar
 * slides to its new dot, stretching across the gap as it goes.
 */
public class BezierLinearPointsView extends View {
    /**
     * Both onMeasure and onDraw size the row from this count, and selectIndex ignores indexes
     * outside 0 to POINT_COUNT - 1.
     */
    private static final int POINT_COUNT = 3;

    private final Paint mNormalPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mSelectPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mBar = new RectF();
    private final float mRadius;
    private final float mSpacing;
    private float mFromIndex;
    private float mToIndex;
    /**
     * Starts at 1 with both indexes at 0, so before any selection the bar rests on the first dot.
     */
    private float mFraction = 1f;
    private ValueAnimator mAnimator;

    public BezierLinearPointsView(Context context) {
        this(context, null);
    }

    public BezierLinearPointsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BezierLinearPointsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        mRadius = 3 * density;
        mSpacing = 14 * density;
        mNormalPaint.setColor(Color.parseColor("#D8D8D8"));
        mSelectPaint.setColor(Color.parseColor("#333333"));
    }

    public void selectIndex(int index) {
        if (index < 0 || index >= POINT_COUNT) {
            return;
        }
        // Read before the old animator is cancelled, so it can be fractional, such as 0.5 when the
        // bar is half-way from dot 0 to dot 1.
        mFromIndex = currentIndex();
        mToIndex = index;
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        mAnimator = ValueAnimator.ofFloat(0f, 1f).setDuration(300);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mFraction = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        // Reset here and not only by the animator, so a draw before the first frame does not pair
        // the old fraction with the new indexes.
        mFraction = 0f;
        mAnimator.start();
    }

    private float currentIndex() {
        return mFromIndex + (mToIndex - mFromIndex) * mFraction;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The dot centres span two gaps, and the bar reaches two radii past each outer centre,
        // hence four radii; at density 2 that is 56 + 24 = 80 px plus padding.
        int width = (int) (mSpacing * (POINT_COUNT - 1) + mRadius * 4) + getPaddingLeft() + getPaddingRight();
        int height = (int) (mRadius * 2) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float totalWidth = mSpacing * (POINT_COUNT - 1);
        // Centres the dot span in the full view width, padding included.
        float startX = (getWidth() - totalWidth) / 2f;
        float cy = getHeight() / 2f;
        for (int i = 0; i < POINT_COUNT; i++) {
            canvas.drawCircle(startX + i * mSpacing, cy, mRadius, mNormalPaint);
        }
        // The bar's leading edge runs ahead of its trailing edge in the first half of the move and
        // catches up in the second, which reads as a stretch between the two dots.
        float from = startX + mFromIndex * mSpacing;
        float to = startX + mToIndex * mSpacing;
        // Moving from dot 0 to dot 2 with 28 px spacing: at fraction 0.25 lead is 28 px along and
        // trail is still at 0; at 0.75 lead has reached the target and trail is 28 px along; at 1
        // both sit on the target.
        float lead = from + (to - from) * Math.min(1f, mFraction * 2f);
        float trail = from + (to - from) * Math.max(0f, mFraction * 2f - 1f);
        // min and max keep the rectangle valid when moving left, where lead is smaller than trail.
        // Each side is padded by two radii, so at rest the bar is a pill four radii wide over one
        // dot.
        mBar.set(Math.min(lead, trail) - mRadius * 2, cy - mRadius, Math.max(lead, trail) + mRadius * 2, cy + mRadius);
        canvas.drawRoundRect(mBar, mRadius, mRadius, mSelectPaint);
    }
}
