/*
 * Draws one dot per page, centred in the view, with a 3dp radius and 12dp between dot centres.
 * setUpWidthViewPager reads the page count and current page, then registers a page listener that
 * moves the selection and redraws. onMeasure sizes the view to fit the dots, and onDraw centres
 * them in whatever size the view gets.
 */
package melrivel.shichao.wenle.pro_v4.view.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * One dot per page of a ViewPager, the current page's dot white and the others grey. Hidden
 * when there is only one page.
 */
public class BannerIndicator extends View {
    private final Paint mNormalPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mSelectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mRadius;
    private final float mSpacing;
    private int mCount;
    private int mSelected;

    public BannerIndicator(Context context) {
        this(context, null);
    }

    public BannerIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BannerIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        mRadius = 3 * density;
        // Measured from centre to centre, not edge to edge.
        mSpacing = 12 * density;
        mNormalPaint.setColor(Color.parseColor("#80FFFFFF"));
        mSelectedPaint.setColor(Color.WHITE);
    }

    public void setUpWidthViewPager(ViewPager viewPager) {
        // A pager with no adapter counts as zero pages.
        mCount = viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getCount();
        mSelected = viewPager.getCurrentItem();
        // Hidden with zero or one page.
        setVisibility(mCount > 1 ? VISIBLE : GONE);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mSelected = position;
                invalidate();
            }
        });
        // The measured width depends on mCount, so a new layout is needed as well as a redraw.
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Five dots at density 2 take 24 * 4 + 6 * 2 = 108 px, plus padding.
        int width = (int) (mCount == 0 ? 0 : mSpacing * (mCount - 1) + mRadius * 2) + getPaddingLeft() + getPaddingRight();
        int height = (int) (mRadius * 2) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // startX is the first dot's centre, placed so the span from first to last centre sits in
        // the middle. With mCount 0 the loop draws nothing.
        float startX = (getWidth() - mSpacing * (mCount - 1)) / 2f;
        float cy = getHeight() / 2f;
        for (int i = 0; i < mCount; i++) {
            canvas.drawCircle(startX + i * mSpacing, cy, mRadius, i == mSelected ? mSelectedPaint : mNormalPaint);
        }
    }
}
