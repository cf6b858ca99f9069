// Stand-in for CBRatingBar (com.cb.ratingbar): CBRatingBar, a row of five stars filled up to the star
// progress (fractions fill part of a star); touching a star sets the count and tells the listener.
package com.cb.ratingbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.support.annotation.ColorRes;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class CBRatingBar extends View {

    public interface OnStarTouchListener {
        void onStarTouch(int count);
    }

    private static final int STAR_COUNT = 5;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path star = new Path();
    private int coverColor = Color.parseColor("#FFB400");
    private final int fillColor = Color.parseColor("#E0E0E0");
    private float progress;
    private OnStarTouchListener listener;

    public CBRatingBar(Context context) {
        this(context, null);
    }

    public CBRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnStarTouchListener(OnStarTouchListener listener) {
        this.listener = listener;
    }

    /** Colour (a colour resource) of the filled part of the stars. */
    public void setStarCoverColor(@ColorRes int colorRes) {
        coverColor = ContextCompat.getColor(getContext(), colorRes);
        invalidate();
    }

    /** Filled stars, 0 to 5 (4.5: four and a half). */
    public void setStarProgress(float progress) {
        this.progress = Math.max(0, Math.min(STAR_COUNT, progress));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) (20 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size * STAR_COUNT + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(size + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    private float starSize() {
        return Math.min((getWidth() - getPaddingLeft() - getPaddingRight()) / (float) STAR_COUNT,
                getHeight() - getPaddingTop() - getPaddingBottom());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = starSize();
        if (size <= 0) {
            return;
        }
        for (int i = 0; i < STAR_COUNT; i++) {
            float left = getPaddingLeft() + i * size;
            starPath(left, getPaddingTop(), size);
            paint.setColor(fillColor);
            canvas.drawPath(star, paint);
            float filled = Math.max(0, Math.min(1, progress - i));
            if (filled > 0) {
                canvas.save();
                canvas.clipRect(left, getPaddingTop(), left + size * filled, getPaddingTop() + size);
                paint.setColor(coverColor);
                canvas.drawPath(star, paint);
                canvas.restore();
            }
        }
    }

    private void starPath(float left, float top, float size) {
        star.reset();
        float cx = left + size / 2;
        float cy = top + size / 2;
        float outer = size / 2;
        float inner = outer * 0.4f;
        for (int i = 0; i < 10; i++) {
            double angle = Math.PI / 5 * i - Math.PI / 2;
            float radius = i % 2 == 0 ? outer : inner;
            float x = cx + (float) (radius * Math.cos(angle));
            float y = cy + (float) (radius * Math.sin(angle));
            if (i == 0) {
                star.moveTo(x, y);
            } else {
                star.lineTo(x, y);
            }
        }
        star.close();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float size = starSize();
        if (size <= 0) {
            return false;
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE || action == MotionEvent.ACTION_UP) {
            int count = (int) Math.ceil((event.getX() - getPaddingLeft()) / size);
            count = Math.max(0, Math.min(STAR_COUNT, count));
            if (count != progress) {
                setStarProgress(count);
                if (listener != null) {
                    listener.onStarTouch(count);
                }
            }
            return true;
        }
        return super.onTouchEvent(event);
    }
}
