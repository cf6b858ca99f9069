/*
 * Wraps a ViewPager whose adapter serves the views a ViewFactory makes. A main-thread Handler
 * re-posts one Runnable to advance a page each delay. startTurning is the only place that posts
 * the first turn, and it first removes any pending one. Building, attaching and the pager going
 * idle all restart turning; dragging and detaching cancel it.
 */
package melrivel.shichao.wenle.pro_v4.ui.widget.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A banner of pages that turns by itself every delayTime seconds, wrapping from the last page to
 * the first, and holds still while a finger is on it. The pages are the views the ViewFactory
 * makes, one per entry of the data given to build; a tap reports the page's position.
 */
public class BannerView extends FrameLayout {

    public interface onBannerItemClickListener {
        void onItemClick(int position);
    }

    public interface ViewFactory {
        List<View> createViews();
    }

    private final ViewPager mViewPager;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * This list is shared by the pager adapter, the click listeners and the turning Runnable.
     */
    private final List<View> mViews = new ArrayList<>();
    private ViewFactory mViewFactory;
    private onBannerItemClickListener mListener;
    /**
     * The default delay is 3000 ms, that is, 3 seconds, until delayTime changes it.
     */
    private long mDelayMillis = 3000;

    private final Runnable mTurn = new Runnable() {
        @Override
        public void run() {
            // With zero or one page the Runnable neither moves nor re-posts itself, so turning
            // stops.
            if (mViews.size() > 1) {
                // Example with three pages: from page 2, (2+1)%3 gives 0, so the banner wraps to
                // the first page with a smooth scroll.
                mViewPager.setCurrentItem((mViewPager.getCurrentItem() + 1) % mViews.size(), true);
                mHandler.postDelayed(this, mDelayMillis);
            }
        }
    };

    public BannerView(Context context) {
        this(context, null);
    }

    public BannerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mViewPager = new ViewPager(context);
        addView(mViewPager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
                // Touching the pager cancels the pending turn. When scrolling settles to idle,
                // startTurning posts a fresh full delay.
                if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                    mHandler.removeCallbacks(mTurn);
                } else if (state == ViewPager.SCROLL_STATE_IDLE) {
                    startTurning();
                }
            }
        });
    }

    public BannerView delayTime(int seconds) {
        // The multiplication uses a long, so 5 seconds becomes 5000 ms without int overflow for
        // large inputs.
        mDelayMillis = seconds * 1000L;
        return this;
    }

    public BannerView setBannerView(ViewFactory viewFactory) {
        // This must be set before build is called; otherwise build finds no factory and shows no
        // pages.
        mViewFactory = viewFactory;
        return this;
    }

    public void setOnBannerItemClickListener(onBannerItemClickListener listener) {
        mListener = listener;
    }

    /**
     * Makes the pages for data and starts turning.
     */
    public void build(List<?> data) {
        mViews.clear();
        // data only decides whether pages are made. The page count comes from createViews, not
        // from data.size().
        if (mViewFactory != null && data != null && !data.isEmpty()) {
            mViews.addAll(mViewFactory.createViews());
        }
        for (int i = 0; i < mViews.size(); i++) {
            // Each listener captures its own final copy of the index, so each tap reports that
            // page's position.
            final int position = i;
            mViews.get(i).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onItemClick(position);
                    }
                }
            });
        }
        // A new adapter is set on each build, so the pager rereads mViews from the start.
        mViewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mViews.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                View view = mViews.get(position);
                // A View can have only one parent, so a page still attached to a container from an
                // earlier adapter is detached first; otherwise addView would throw.
                if (view.getParent() != null) {
                    ((ViewGroup) view.getParent()).removeView(view);
                }
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        startTurning();
    }

    private void startTurning() {
        // Removing first keeps repeated calls from build, attach and idle from stacking more than
        // one pending turn.
        mHandler.removeCallbacks(mTurn);
        if (mViews.size() > 1) {
            mHandler.postDelayed(mTurn, mDelayMillis);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Pending turns are dropped when the view leaves the window, and onAttachedToWindow starts
        // them again.
        mHandler.removeCallbacks(mTurn);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startTurning();
    }
}
