/*
 * Pages through an image's photos, one full image per page, loading each photo's URL into the
 * page's image view. Tapping a page starts ImagePagerActivity with that page's URL. Pages are
 * created in instantiateItem and removed in destroyItem, with the page view itself used as the
 * key.
 */
package melrivel.shichao.wenle.module.images.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import melrivel.shichao.wenle.R;
import melrivel.shichao.wenle.module.images.data.DepotDetailsVo;
import melrivel.shichao.wenle.module.source.glide.ImageLoaderV4;
import melrivel.shichao.wenle.module.utils.StringUtils;
import melrivel.shichao.wenle.photoview.ImagePagerActivity;
import melrivel.shichao.wenle.pro_v4.view.CustomHeightImageView;

public class MyPagerAdapter extends PagerAdapter {
    private Context mContext;
    private List<DepotDetailsVo.DepotDetails.Photo> mPhoto;

    public MyPagerAdapter(Context mContext, List<DepotDetailsVo.DepotDetails.Photo> moodList) {
        this.mContext = mContext;
        this.mPhoto = moodList;
    }

    @Override
    public int getCount() {
        // mPhoto must be non-null; its size is the page count.
        return mPhoto.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the page view itself, so an identity check matches a page to its
        // key.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, final int position) {
        // Each instantiated page gets a newly inflated view. Nothing is reused across pages.
        View view = View.inflate(mContext, R.layout.image_picture, null);
        CustomHeightImageView imageView = (CustomHeightImageView) view.findViewById(R.id.civ_good);
        ImageLoaderV4.getInstance().displayImage(mContext, mPhoto.get(position).url, imageView);
        // The view must be attached to the container here, because the pager only displays views
        // the adapter adds.
        container.addView(view);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The viewer receives only this page's URL via StringUtils.getStringOfArray, an
                // empty content extra and start index 0. mContext must be an Activity, because it
                // is cast to one to set the transition.
                Intent intent = new Intent(mContext, ImagePagerActivity.class);
                intent.putExtra("image_urls", StringUtils.getStringOfArray(mPhoto.get(position).url));
                intent.putExtra("content", "");
                intent.putExtra("image_index", 0);
                mContext.startActivity(intent);
                ((Activity) mContext).overridePendingTransition(R.anim.a5, 0);
            }
        });
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Detaches the view that instantiateItem returned for this position.
        container.removeView((View) object);
    }
}
