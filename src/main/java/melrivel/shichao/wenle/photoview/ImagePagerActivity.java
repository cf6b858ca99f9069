/*
 * Reads the picture URLs, start index and caption from the launching intent, then gives the URLs
 * to a ViewPager whose inner adapter builds one ImageView per page, loaded through ImageLoaderV4.
 * The activity also listens for page changes to keep the "n/total" indicator in step. The adapter
 * and the indicator share urls, which is never null after onCreate.
 */
package melrivel.shichao.wenle.photoview;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import melrivel.shichao.wenle.R;
import melrivel.shichao.wenle.module.source.glide.ImageLoaderV4;

/**
 * Full-screen viewer of a set of pictures: "image_urls" (String[]) paged left and right,
 * opened at "image_index", with the page count and the optional "content" text below. A tap on a
 * picture closes it.
 */
public class ImagePagerActivity extends AppCompatActivity implements ViewPager.OnPageChangeListener {
    private String[] urls;
    private TextView tv_indicator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_pager);
        urls = getIntent().getStringArrayExtra("image_urls");
        // A missing extra becomes an empty array, so there are no pages and the indicator stays
        // blank.
        if (urls == null) {
            urls = new String[0];
        }
        int index = getIntent().getIntExtra("image_index", 0);
        String content = getIntent().getStringExtra("content");

        ViewPager pager = findViewById(R.id.pager);
        tv_indicator = findViewById(R.id.tv_indicator);
        TextView tv_content = findViewById(R.id.tv_content);
        tv_content.setText(content);
        tv_content.setVisibility(TextUtils.isEmpty(content) ? View.GONE : View.VISIBLE);

        pager.setAdapter(new ImagePagerAdapter());
        pager.addOnPageChangeListener(this);
        pager.setCurrentItem(index);
        // Page 0 is already current, so selecting it reports no change and the indicator must be
        // set here; reading getCurrentItem() also picks up ViewPager's clamping of an out-of-range
        // index.
        onPageSelected(pager.getCurrentItem());
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Positions start at zero, so the third of five pictures shows "3/5".
        tv_indicator.setText(urls.length == 0 ? "" : (position + 1) + "/" + urls.length);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    private class ImagePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return urls.length;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // Each page object is its own ImageView, so comparing identity is enough.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            // ViewPager creates and destroys pages as they enter and leave its offscreen window,
            // so every new page starts its own load.
            ImageLoaderV4.getInstance().displayImage(ImagePagerActivity.this, urls[position], imageView);
            imageView.setOnClickListener(v -> finish());
            container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return imageView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
