/*
 * Binds one commodity card: an image pager, view and favourite counts, store city, an optional
 * deposit and the price. Each bind builds a fresh URL list, wraps it in a new MyPagerAdapter and
 * replaces the pager's page listener, so the current/total counter follows that list.
 * MyPagerAdapter inflates one page per URL and loads it through ImageLoaderV4. Tapping a page
 * opens ImagePagerActivity with every URL and the tapped index. Like the other rows, the card
 * spans all columns of a staggered grid.
 */
package melrivel.shichao.wenle.pro_v4.ui.widget.commodity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.trecyclerview.holder.AbsHolder;
import com.trecyclerview.holder.AbsItemHolder;

import java.util.ArrayList;
import java.util.List;

import melrivel.shichao.wenle.R;
import melrivel.shichao.wenle.module.source.glide.ImageLoaderV4;
import melrivel.shichao.wenle.module.utils.FRString;
import melrivel.shichao.wenle.module.utils.StringUtils;
import melrivel.shichao.wenle.photoview.ImagePagerActivity;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.commodity.CommodityVo;
import melrivel.shichao.wenle.pro_v4.view.CustomHeightImageView;
import melrivel.shichao.wenle.utils.StrxfrmUtils;

/**
 * 商品列表Holder
 */
public class CommodityView extends AbsItemHolder<CommodityVo, CommodityView.ViewHolder> {

    /**
     * 水印
     */
    public static final String WATER_MARK = "?watermark/1/image/aHR0cDovL2ltZy50YXR0b29mdW4uY29tLmNuLyVFNSU4OCU4NiVFNyVCQiU4NEAyeC5wbmc=/dissolve/50/gravity/SouthWest/ws/0.2/wst/2|imageslim";

    /**
     * Used to inflate pages and to start activities; it must be an Activity, because a page click
     * casts it to one to set the transition animation.
     */
    private Context mContext;
    /**
     * Reassigned on every bind; each pager keeps the adapter it was given.
     */
    private MyPagerAdapter mMyPagerAdapter;

    public CommodityView(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    public ViewHolder createViewHolder(View item) {
        return new ViewHolder(item);
    }

    @Override
    protected void onBindViewHolder(@NonNull final ViewHolder viewHolder, @NonNull CommodityVo commodityVo) {
        // A fresh list per bind so entries from another commodity do not remain or get shared.
        final List<String> url = new ArrayList<>();
        // The video entry, when kept, goes first, ahead of the images; it is kept only when the
        // string equals "mp4".
        String video = FRString.valueOf(commodityVo.video);
        if (video.length() > 0) {
            if (video.equals("mp4")) {
                url.add(video);
            }
        }
        if (commodityVo.fullImgs != null && commodityVo.fullImgs.size() > 0) {
            for (CommodityVo.FullImagsVo imgs : commodityVo.fullImgs) {
                // Every image URL gets WATER_MARK appended, so both the pager and the full-screen
                // viewer receive the watermarked form.
                url.add(imgs.url + WATER_MARK);
            }
        }

        mMyPagerAdapter = new MyPagerAdapter(mContext, url);
        viewHolder.view_pager.setAdapter(mMyPagerAdapter);
        // The counter starts at page 1; with neither a video nor images it reads "1/0".
        viewHolder.tv_pic_num.setText("1/" + url.size());
        // Holders are recycled, so without this clear the listeners of earlier binds would keep
        // writing their own list sizes into tv_pic_num.
        viewHolder.view_pager.clearOnPageChangeListeners();
        viewHolder.view_pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // position is zero-based, so the third page of five shows "3/5".
                viewHolder.tv_pic_num.setText((position + 1) + "/" + url.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // The test is strictly greater than 1000, so exactly 1000 still shows "1000人围观"; above
        // that the count is divided by 1000 and given a k suffix.
        if (commodityVo.pageViews > 1000) {
            viewHolder.tv_human_count.setText(commodityVo.pageViews / 1000 + "k人围观");
        } else {
            viewHolder.tv_human_count.setText(commodityVo.pageViews + "人围观");
        }

        // Same threshold and k formatting as the view count.
        if (commodityVo.collectCount > 1000) {
            viewHolder.tv_collect_count.setText(commodityVo.collectCount / 1000 + "k人收藏");
        } else {
            viewHolder.tv_collect_count.setText(commodityVo.collectCount + "人收藏");
        }

        // When store or city is missing, the text view is cleared.
        if (commodityVo != null && commodityVo.store != null && commodityVo.store.city != null) {
            viewHolder.tv_store_address.setText(commodityVo.store.city);
        } else {
            viewHolder.tv_store_address.setText("");
        }


        // The deposit row appears only when StrxfrmUtils.stod returns above zero for deposit;
        // otherwise GONE removes it from the layout, and it takes no space.
        if (StrxfrmUtils.stod(commodityVo.deposit) > 0) {
            viewHolder.layout_earnest.setVisibility(View.VISIBLE);
            viewHolder.tv_earnest.setText("￥ " + commodityVo.deposit);
        } else {
            viewHolder.layout_earnest.setVisibility(View.GONE);
        }
        // Price and deposit are shown as their raw field text after the yuan sign, with no
        // formatting applied here.
        viewHolder.tv_total.setText("￥ " + commodityVo.price);
        viewHolder.tv_good_name.setText(commodityVo.content);
    }

    /**
     * 适配商品图
     */
    public class MyPagerAdapter extends PagerAdapter {

        private Context mContext;
        private List<String> url;

        /**
         * Keeps the list by reference, so the page count and the click extras read the same list
         * that was built during binding.
         */
        public MyPagerAdapter(Context context, List<String> url) {
            mContext = context;
            this.url = url;
        }


        @Override
        public int getCount() {
            // One page per URL, the video entry included.
            return url.size();
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, final int position) {
            // Inflated without a parent because a PagerAdapter must add its page to the container
            // itself and return it as the page's key object.
            View view = View.inflate(mContext, R.layout.view_good_picture, null);
            CustomHeightImageView civ_good = (CustomHeightImageView) view.findViewById(R.id.civ_good);
            ImageLoaderV4.getInstance().displayImage(mContext, url.get(position), civ_good);
            container.addView(view);

            civ_good.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Sends the whole list through StringUtils.getStringOfArray, with the tapped
                    // position as the start index, then sets the enter animation on the hosting
                    // Activity.
                    Intent intent = new Intent(mContext, ImagePagerActivity.class);
                    intent.putExtra("image_urls", StringUtils.getStringOfArray(url));
                    intent.putExtra("content", "");
                    intent.putExtra("image_index", position);
                    mContext.startActivity(intent);
                    ((Activity) mContext).overridePendingTransition(R.anim.a5, 0);
                }
            });
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup viewGroup, int i, @NonNull Object object) {
            // The object is the page view that instantiateItem returned, so removing it detaches
            // exactly that page.
            viewGroup.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // Each page view is its own key object, so an identity check is enough.
            return view == object;
        }
    }

    @Override
    protected void onViewAttachedToWindow(@NonNull ViewHolder viewHolder) {
        super.onViewAttachedToWindow(viewHolder);
        RecyclerView.LayoutParams itemLayoutParams = (RecyclerView.LayoutParams) viewHolder.itemView.getLayoutParams();
        // Full span keeps the card as wide as the list in a staggered grid; other layout managers
        // leave it unchanged.
        if (itemLayoutParams instanceof StaggeredGridLayoutManager.LayoutParams) {
            ((StaggeredGridLayoutManager.LayoutParams) itemLayoutParams).setFullSpan(true);
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_commodity;
    }

    static class ViewHolder extends AbsHolder {

        private ViewPager view_pager;

        private RelativeLayout layout_earnest;


        private TextView tv_pic_num;//图片张数
        private TextView tv_earnest;//定金
        private TextView tv_store_address;
        private TextView tv_total;//总额
        private TextView tv_good_name;
        private TextView tv_human_count;//围观人数
        private TextView tv_collect_count;//收藏人数


        public ViewHolder(View itemView) {
            super(itemView);

            view_pager = (ViewPager) getViewById(R.id.view_pager);

            // Shown or hidden as a whole during binding, while tv_earnest only receives the amount
            // text.
            layout_earnest = (RelativeLayout) getViewById(R.id.rl_earnest);

            tv_earnest = (TextView) getViewById(R.id.tv_earnest);
            tv_store_address = (TextView) getViewById(R.id.tv_store_address);
            tv_total = (TextView) getViewById(R.id.tv_total);
            tv_good_name = (TextView) getViewById(R.id.tv_good_name);
            tv_human_count = (TextView) getViewById(R.id.tv_human_count);
            tv_collect_count = (TextView) getViewById(R.id.tv_collect_count);
            tv_pic_num = (TextView) getViewById(R.id.tv_pic_num);

        }

    }
}
