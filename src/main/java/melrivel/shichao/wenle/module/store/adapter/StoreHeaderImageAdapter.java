/*
 * Serves prebuilt views as ViewPager pages for a store's header images. The adapter creates no
 * views itself: instantiateItem attaches the view at that position to the pager and returns it as
 * the page key. isViewFromObject matches pages by identity, and destroyItem detaches the view
 * again. The caller's list is held by reference.
 */
package melrivel.shichao.wenle.module.store.adapter;

import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class StoreHeaderImageAdapter extends PagerAdapter {
    private List<View> images = new ArrayList<>();

    public StoreHeaderImageAdapter(List<View> images) {
        this.images = images;
    }
    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        // The key returned by instantiateItem is the view itself, so identity comparison is enough
        // to match a page to its view.
        return view == o;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = images.get(position);
        // The same View object is reused for its position each time. It must be removed in
        // destroyItem before the pager asks for it again, because a view can have only one parent.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View)object);
    }
}
