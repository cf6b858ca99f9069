/*
 * Builds the community screen: a SlidingTabLayout bound to a ViewPager holding four child pages
 * titled by mTitle, and it opens on the second page. The first three pages report their vertical
 * scroll distance through listeners. slideAlpha turns that distance into the search icon's opacity
 * and visibility. The camera icon opens a multi-select image picker, and onActivityResult sends
 * the chosen paths to WLCameraActivity and then drops them. The search icon opens SearchActivity
 * with code 2.
 */
package melrivel.shichao.wenle.pro_v4.ui.fragment.social;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import com.flyco.tablayout.SlidingTabLayout;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lorvinix.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import melrivel.shichao.wenle.R;
import melrivel.shichao.wenle.module.utils.DisplayUtil;
import melrivel.shichao.wenle.pro_v4.ui.activity.magic.WLCameraActivity;
import melrivel.shichao.wenle.pro_v4.ui.activity.search.SearchActivity;
import melrivel.shichao.wenle.pro_v4.ui.fragment.social.holder.FocusSocialFragment;
import melrivel.shichao.wenle.pro_v4.ui.fragment.social.holder.SocialChildFragment;
import melrivel.shichao.wenle.ui.fragment.WenfastFramgnet;

/**
 * 社区
 */
public class SocialFragment extends BaseFragment implements View.OnClickListener {


    private ImageView iv_search;
    private Intent mIntent;
    /**
     * getPageTitle reads these by position, so their order must match the order pages are added to
     * mFragments in initView; both hold four entries.
     */
    private final String[] mTitle = {"关注", "发现", "附近", "纹讯"};
    private List<Fragment> mFragments = new ArrayList<>();
    private MyPagerAdapter mMyPagerAdapter;
    private ViewPager viewpager;
    private SlidingTabLayout mTablayout;
    private ImageView iv_camera;


    public static SocialFragment newInstance() {
        SocialFragment fragment = new SocialFragment();
        return fragment;
    }

    @Override
    public int getContentResId() {
        return R.id.llcontainer;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_social;
    }

    /**
     * Upper bound on images per pick; the picker is asked for this number minus the paths still
     * held in mLocalPicture.
     */
    private int selectPic = 9;
    /**
     * Holds picked paths only between onActivityResult collecting them and handing them to
     * WLCameraActivity; it is cleared right after, so it is empty whenever the picker opens.
     */
    private ArrayList<String> mLocalPicture = new ArrayList<>();

    @Override
    protected void onStateRefresh() {

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        loadManager.showSuccess();
        viewpager = (ViewPager) getViewById(R.id.viewpager);
        mTablayout = (SlidingTabLayout) getViewById(R.id.tab_layout);
        iv_search = (ImageView) getViewById(R.id.iv_search);
        iv_camera = (ImageView) getViewById(R.id.iv_camera);
        // Fade distance in pixels: a page must scroll 50dp before the search icon reaches full
        // opacity.
        float height = DisplayUtil.dp2px(activity, 50);
        FocusSocialFragment mFirstFragment = FocusSocialFragment.newInstance();
        mFirstFragment.setCusOnScrollListener(dy -> {
            //隐藏或显示搜索按钮
            slideAlpha(dy, height);
        });
        mFragments.add(mFirstFragment);
        SocialChildFragment mSecondFragment = SocialChildFragment.newInstance(2);
        mSecondFragment.setOnCusScrollListener(dy -> {
            slideAlpha(dy, height);
        });
        mFragments.add(mSecondFragment);
        SocialChildFragment mFragment = SocialChildFragment.newInstance(3);
        mFragment.setOnCusScrollListener(dy -> {
            slideAlpha(dy, height);
        });
        mFragments.add(mFragment);
        mFragments.add(new WenfastFramgnet());

        mMyPagerAdapter = new MyPagerAdapter(getChildFragmentManager());
        // With four pages, a limit equal to the page count keeps every page alive, so their scroll
        // listeners and loaded lists persist across tab switches.
        viewpager.setOffscreenPageLimit(mFragments.size());
        viewpager.setAdapter(mMyPagerAdapter);
        mTablayout.setViewPager(viewpager);
        // Page and tab are both set to index 1 so the screen opens on 发现 with the indicator in
        // step.
        viewpager.setCurrentItem(1);
        mTablayout.setCurrentTab(1);
        iv_camera.setOnClickListener(this);
        iv_search.setOnClickListener(this);
    }


    /**
     * Maps scroll distance to opacity as dy / height. Example: with height 150px, dy 75 gives
     * alpha 0.5, and dy 0 gives 0 and hides the icon with GONE. dy 300 gives 2, which skips
     * setAlpha, so the icon keeps its previous opacity and stays visible.
     */
    private void slideAlpha(float dy, float height) {
        float alpha = dy / height;
        if (alpha <= 1) {
            iv_search.setAlpha(alpha);
        }
        if (alpha == 0) {
            iv_search.setVisibility(View.GONE);
        } else {
            iv_search.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_camera://拍照
                previewCamera2();
                break;
            case R.id.iv_search:
                mIntent = new Intent(getContext(), SearchActivity.class);
                mIntent.putExtra("code", 2);
                startActivity(mIntent);
                break;
        }
    }

    private void previewCamera2() {
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .imageSpanCount(4)// 每行显示个数 int
                .maxSelectNum(selectPic - mLocalPicture.size())// 最大图片选择数量 int
                .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选 PictureConfig.MULTIPLE or PictureConfig.SINGLE
                .previewImage(true)// 是否可预览图片 true or false
                .isCamera(true)// 是否显示拍照按钮 true or false
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .sizeMultiplier(0.5f)// glide 加载图片大小 0-1之间 如设置 .glideOverride()无效
                .compress(true)// 是否压缩 true or false
                .cropCompressQuality(90)// 裁剪压缩质量 int
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a confirmed result for the request started in previewCamera2 is handled; a cancel
        // or another request code leaves mLocalPicture untouched.
        if (resultCode == Activity.RESULT_OK && PictureConfig.CHOOSE_REQUEST == requestCode) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            for (LocalMedia media : selectList) {
                // The compressed file is preferred when the picker produced one, since
                // compress(true) was requested; otherwise the source path is used.
                if (media.isCompressed()) {
                    mLocalPicture.add(media.getCompressPath());
                } else {
                    mLocalPicture.add(media.getPath());
                }
            }
            Intent mIntent = new Intent(activity, WLCameraActivity.class);
            mIntent.putStringArrayListExtra("pictures", mLocalPicture);
            startActivity(mIntent);
            // Cleared after launching so the next pick again allows the full nine images.
            mLocalPicture.clear();
        }
    }

    /**
     * Serves the prebuilt fragments from mFragments by position instead of creating new ones, with
     * titles taken from mTitle at the same index.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {
        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitle[position];
        }
    }


}
