/*
 * Shows a centred overlay layer that pages through a list of tattooists, opening at the given
 * position. onCreateLayer sets the background, cancelling by outside touch or back key, and
 * gravity. onLayerCreated then finds the ViewPager and attaches MyAdapter, which inflates one page
 * per entry. Each page shows the avatar, name, rate, introduction and a card image. Its subscribe
 * button starts StoreTattooistSubscribeActivity with the store info and closes the layer.
 */
package melrivel.shichao.wenle.module.store.dialog;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import per.goweii.anylayer.BaseLayer;

import melrivel.shichao.wenle.R;
import melrivel.shichao.wenle.module.source.glide.ImageLoaderV4;
import melrivel.shichao.wenle.module.store.activity.StoreTattooistSubscribeActivity;
import melrivel.shichao.wenle.module.store.data.GetUserTattooVo;
import melrivel.shichao.wenle.module.store.data.StoreInfoVoV4;
import melrivel.shichao.wenle.view.CircleImageView;

public class TattooistDialog extends BaseLayer {

    private Context mContext;
    private ViewPager mViewPager;
    private List<GetUserTattooVo.UserTattoo> mTattooistVos;
    private int position;
    private StoreInfoVoV4 mStoreInfoVo;

    /**
     * position is the index of the first page shown. mStoreInfoVo is used only as the extra for
     * the subscribe screen.
     */
    public TattooistDialog(Context context, List<GetUserTattooVo.UserTattoo> tattooistVos, StoreInfoVoV4 storeInfoVoV4, int position) {
        mContext = context;
        mTattooistVos = tattooistVos;
        this.position = position;
        this.mStoreInfoVo = storeInfoVoV4;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_tattooist;
    }

    @Override
    protected void onCreateLayer() {
        super.onCreateLayer();
        mAnyLayer.backgroundColorRes(R.color.anylayer_common_bg);
        mAnyLayer.cancelableOnTouchOutside(true);
        mAnyLayer.cancelableOnClickKeyBack(true);
        mAnyLayer.gravity(Gravity.CENTER);
    }

    @Override
    protected void onLayerCreated() {
        super.onLayerCreated();
        mViewPager = mAnyLayer.getView(R.id.viewpager);
        MyAdapter adapter = new MyAdapter();

        // An offscreen limit equal to the list size keeps every page alive once created, so
        // swiping back does not rebuild pages. An empty list falls back to ViewPager's minimum
        // limit of 1.
        mViewPager.setOffscreenPageLimit(mTattooistVos.size());
        mViewPager.setAdapter(adapter);
        // The jump is made after the adapter is attached. ViewPager clamps an index past the last
        // page.
        mViewPager.setCurrentItem(position);
    }

    private class MyAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return mTattooistVos.size();
        }


        @NonNull
        @Override
        public Object instantiateItem(@NonNull final ViewGroup container, final int position) {
            View inflate = LayoutInflater.from(container.getContext()).inflate(R.layout.dialog_item_tattooist, container, false);

            CircleImageView civ_avatar = inflate.findViewById(R.id.civ_avatar);
            TextView tv_nickname = inflate.findViewById(R.id.tv_nickname);
            TextView tv_price = inflate.findViewById(R.id.tv_price);
            TextView tv_subscribe = inflate.findViewById(R.id.tv_subscribe);
            ImageView iv_avatar = inflate.findViewById(R.id.iv_avatar);
            TextView tv_intro = inflate.findViewById(R.id.tv_intro);
            TextView tv_close = inflate.findViewById(R.id.tv_close);
            if (mTattooistVos != null) {
                // A null avatar URL falls back to the default head image.
                if (mTattooistVos.get(position).getUserUrl() != null) {
                    ImageLoaderV4.getInstance().displayImage(mContext, mTattooistVos.get(position).getUserUrl(), civ_avatar);
                } else {
                    civ_avatar.setImageResource(R.mipmap.head_default);
                }
                // A null nickname or introduction leaves the layout's own text in place.
                if (mTattooistVos.get(position).getNickName() != null) {
                    tv_nickname.setText(mTattooistVos.get(position).getNickName());
                }

                // The rate is shown only when it is positive, for example 200 followed by the ￥起约
                // suffix; zero or less leaves the layout text.
                if (mTattooistVos.get(position).getHourlyRate() > 0) {
                    tv_price.setText(mTattooistVos.get(position).getHourlyRate() + "￥起约");
                }

                if (mTattooistVos.get(position).getIntroduce() != null) {
                    tv_intro.setText(mTattooistVos.get(position).getIntroduce());
                }
                // Only the first visiting card image is shown. A null or empty card list gets the
                // placeholder.
                if (mTattooistVos.get(position).getVisitingCard() != null &&
                        mTattooistVos.get(position).getVisitingCard().size() > 0) {
                    ImageLoaderV4.getInstance().displayImage(mContext, mTattooistVos.get(position).getVisitingCard().get(0).getUrl(), iv_avatar);
                } else {
                    iv_avatar.setImageResource(R.mipmap.tattoo_place_holder);
                }

                tv_subscribe.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, StoreTattooistSubscribeActivity.class);
                        Bundle bundle = new Bundle();
                        // The store info travels as a Serializable inside a nested Bundle under
                        // the extra key bundle, so the receiving screen has to unwrap bundle first
                        // and then storeInfo.
                        bundle.putSerializable("storeInfo", mStoreInfoVo);
                        intent.putExtra("bundle", bundle);
                        mContext.startActivity(intent);
                        // The layer closes right after the activity is started.
                        dismiss();
                    }
                });
            }

            // The close button is wired even when the list check above is skipped.
            tv_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });

            // The page view is added to the container and returned as its own key, which
            // isViewFromObject relies on by comparing identity.
            container.addView(inflate);
            return inflate;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Removes the same view that instantiateItem added and returned.
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }
    }
}
