// Stand-in for MarqueeView (com.gongwen.marqueen): MarqueeView, a ViewFlipper over the views of a
// MarqueeFactory, flipping with the given in / out animations; a tap reports the item shown.
package com.gongwen.marqueen;

import android.content.Context;
import android.support.annotation.AnimRes;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ViewFlipper;

import com.gongwen.marqueen.util.OnItemClickListener;

public class MarqueeView<T extends View, E> extends ViewFlipper {

    private MarqueeFactory<T, E> factory;
    private OnItemClickListener<T, E> onItemClickListener;
    private int inAnimResId;
    private int outAnimResId;
    private long animDuration = 500;

    public MarqueeView(Context context) {
        this(context, null);
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(v -> {
            if (onItemClickListener != null && factory != null && getChildCount() > 0) {
                int position = getDisplayedChild();
                @SuppressWarnings("unchecked")
                T view = (T) getCurrentView();
                onItemClickListener.onItemClickListener(view, factory.getData().get(position), position);
            }
        });
    }

    public void setMarqueeFactory(MarqueeFactory<T, E> factory) {
        this.factory = factory;
        factory.attach(this);
        showViews();
    }

    void showViews() {
        boolean flipping = isFlipping();
        stopFlipping();
        removeAllViews();
        for (T view : factory.getMarqueeViews()) {
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            addView(view);
        }
        if (flipping) {
            startFlipping();
        }
    }

    public void setInAndOutAnim(@AnimRes int inAnimResId, @AnimRes int outAnimResId) {
        this.inAnimResId = inAnimResId;
        this.outAnimResId = outAnimResId;
        applyAnimations();
    }

    public long getAnimDuration() {
        return animDuration;
    }

    public void setAnimDuration(long animDuration) {
        this.animDuration = animDuration;
        applyAnimations();
    }

    private void applyAnimations() {
        if (inAnimResId != 0) {
            Animation in = AnimationUtils.loadAnimation(getContext(), inAnimResId);
            in.setDuration(animDuration);
            setInAnimation(in);
        }
        if (outAnimResId != 0) {
            Animation out = AnimationUtils.loadAnimation(getContext(), outAnimResId);
            out.setDuration(animDuration);
            setOutAnimation(out);
        }
    }

    public void setOnItemClickListener(OnItemClickListener<T, E> listener) {
        onItemClickListener = listener;
    }
}
