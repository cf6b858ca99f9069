/*
 * Shows three feed pages in a ViewPager under a sliding tab strip, and an add button that opens a
 * popup with three posting actions. The text action opens CricleSendActivity at once. The image
 * and video actions launch PictureSelector from this fragment, so their results arrive in
 * onActivityResult, which forwards the chosen media to CricleSendActivity. onCreateView runs init
 * before initView, so the popup and the page list exist before the pager and click listener are
 * set up.
 */
package melrivel.shichao.wenle.pro_v4.ui.fragment.circle;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.flyco.tablayout.SlidingTabLayout;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

import melrivel.shichao.wenle.R;
import melrivel.shichao.wenle.pro_v4.base.BaseMainFragment;
import melrivel.shichao.wenle.ui.activity.CricleSendActivity;
import melrivel.shichao.wenle.ui.fragment.tattoocircle.FocusInfoFragment;
import melrivel.shichao.wenle.ui.fragment.tattoocircle.HotInfoFragment;
import melrivel.shichao.wenle.ui.fragment.tattoocircle.NewestInfoFragment;
import melrivel.shichao.wenle.utils.Constant;
import melrivel.shichao.wenle.view.HintPopupWindow;

public class CricleFragment extends BaseMainFragment implements View.OnClickListener {
    private static final String ARG_MSG = "arg_msg";

    private SlidingTabLayout comm_title;
    private ImageView iv_add;
    private ViewPager vp;
    private MyPagerAdapter mMyPagerAdapter;
    /**
     * Page fragments in the same order as tbTitle, so index 0 is HotInfoFragment under the first
     * title.
     */
    private List<Fragment> mFragments = new ArrayList<>();
    private String[] tbTitle = new String[]{"推荐", "最新", "关注"};
    private HintPopupWindow mHintPopupWindow;
    /**
     * popupItems, popupIcons and popupItemClick are handed to HintPopupWindow side by side, so
     * entry i of each describes one popup row; init adds three entries to each, in matching order.
     */
    private List<String> popupItems = new ArrayList<>();
    private List<Integer> popupIcons = new ArrayList<>();
    private List<View.OnClickListener> popupItemClick = new ArrayList<>();
    public static CricleFragment newInstance() {
        Bundle args = new Bundle();
        CricleFragment fragment = new CricleFragment();
        return fragment;
    }

    /**
     * Dismisses the popup before leaving, then opens CricleSendActivity with the text type; no
     * picker runs, so nothing comes back to onActivityResult for this action.
     */
    private View.OnClickListener writeWordonClick = view -> {
        mHintPopupWindow.dismissPopupWindow();
        Intent intent = new Intent(_mActivity, CricleSendActivity.class);
        intent.putExtra(Constant.INSTANCE.getCricle_Request(), Constant.INSTANCE.getCricle_Type_Word());
        startActivity(intent);
    };
    private View.OnClickListener sendPiconClick = view -> {
        mHintPopupWindow.dismissPopupWindow();
        // Passing this fragment to PictureSelector sends the picker's result back to this
        // fragment's onActivityResult under PictureConfig.CHOOSE_REQUEST; between one and six
        // images may be chosen.
        PictureSelector.create(CricleFragment.this)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_Sina_style)// 主题样式设置 具体参考 values/styles
                .maxSelectNum(6)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(4)// 每行显示个数
                .previewImage(true)// 是否可预览图片
                .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选
                .glideOverride(160, 160)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .isCamera(true)// 是否显示拍照按钮
                .compress(true)// 是否压缩 true or false
                .synOrAsy(true)//同步true或异步false 压缩
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .forResult(PictureConfig.CHOOSE_REQUEST);// 结果回调onActivityResult
    };
    private View.OnClickListener shootVideoonClick = view -> {
        mHintPopupWindow.dismissPopupWindow();
        // Opens the camera in video mode with recording limited to 15 seconds; 909 is the request
        // code that onActivityResult matches to pick up the recorded video.
        PictureSelector.create(CricleFragment.this)
                .openCamera(PictureMimeType.ofVideo())
                .theme(R.style.picture_Sina_style)// 主题样式设置 具体参考 values/styles
                .previewVideo(true)// 是否可预览视频 true or false
                .enablePreviewAudio(true) // 是否可播放音频
                .isCamera(true)// 是否显示拍照按钮
                .videoQuality(1)// 视频质量 0 or 1
                .recordVideoSecond(15)//视频秒数录制
                .forResult(909);
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fm_tattoo_circle, container, false);
        init();
        initView(view);
        return view;
    }

    /**
     * Every list is cleared first because onCreateView can run again on the same instance when its
     * view is recreated; without the clears the popup would get six rows and the pager six pages
     * instead of three.
     */
    private void init() {
        popupItems.clear();
        popupIcons.clear();
        popupItemClick.clear();
        mFragments.clear();
        popupItems.add("写文字");
        popupItems.add("发图片");
        popupItems.add("拍视频");
        popupIcons.add(R.mipmap.cricle_work);
        popupIcons.add(R.mipmap.cricle_image);
        popupIcons.add(R.mipmap.cricle_video);
        popupItemClick.add(writeWordonClick);
        popupItemClick.add(sendPiconClick);
        popupItemClick.add(shootVideoonClick);
        mHintPopupWindow = new HintPopupWindow(_mActivity, popupItems,popupIcons, popupItemClick, R.layout.pop_cricle);
        mFragments.add(new HotInfoFragment());
        mFragments.add(new NewestInfoFragment());
        mFragments.add(new FocusInfoFragment());
    }

    private void initView(View view) {
        comm_title = (SlidingTabLayout) view.findViewById(R.id.comm_title);
        iv_add = (ImageView) view.findViewById(R.id.iv_add);
        vp = (ViewPager) view.findViewById(R.id.vp);
        // The child fragment manager makes the page fragments belong to this fragment rather than
        // to the activity.
        mMyPagerAdapter = new MyPagerAdapter(getChildFragmentManager());
        vp.setAdapter(mMyPagerAdapter);
        comm_title.setViewPager(vp);
        // Opens on index 1, the NewestInfoFragment, instead of the first page.
        vp.setCurrentItem(1);
        iv_add.setOnClickListener(this);
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);

    }

    private class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls this only for a page not yet present in the fragment
            // manager, and it returns the instance held in mFragments.
            return mFragments.get(position);
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            // Relies on tbTitle having one entry per page; both hold three.
            return tbTitle[position];
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_add:
                mHintPopupWindow.showCriclePopupWindow(view);
                break;
            default:
                break;
        }
    }

    // startForResult
    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are handled; a cancelled picker or camera returns another result
        // code and nothing happens.
        if (Activity.RESULT_OK == resultCode) {
            // Request codes other than the two below fall through without effect.
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST://发图片
                    // The chosen images are cast to ArrayList so putParcelableArrayList can store
                    // them under "selectList". They are then sent with the picture type, nested in
                    // a Bundle under the "Message" extra.
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    Intent intent = new Intent(_mActivity, CricleSendActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt(Constant.INSTANCE.getCricle_Request(), Constant.INSTANCE.getCricle_Type_Pic());
                    bundle.putParcelableArrayList("selectList", (ArrayList<? extends Parcelable>) selectList);
                    intent.putExtra("Message", bundle);
                    startActivity(intent);
                    break;
                case 909://拍视频
                    // Follows the same route as the image case; only the type value differs, set
                    // to the video type.
                    List<LocalMedia> videoList = PictureSelector.obtainMultipleResult(data);
                    Intent videoIntent = new Intent(_mActivity, CricleSendActivity.class);
                    Bundle videoBundle = new Bundle();
                    videoBundle.putInt(Constant.INSTANCE.getCricle_Request(), Constant.INSTANCE.getCricle_Type_Video());
                    videoBundle.putParcelableArrayList("selectList", (ArrayList<? extends Parcelable>) videoList);
                    videoIntent.putExtra("Message", videoBundle);
                    startActivity(videoIntent);
                    break;
            }
        }
    }
}
