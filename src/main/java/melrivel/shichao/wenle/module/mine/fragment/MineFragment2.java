/*
 * Builds the personal-center screen: it binds the header, order, store and social views, opens a
 * target screen for each tapped view, and refreshes user details and store grade in initView and
 * on each onResume. The fragment registers itself as MineViewModel's MineIView in dataObserver.
 * Grade results from loadNetGrade arrive in uploadGradeVo, which then calls loadFavorCounts, so
 * fan and follow counts arrive in favorCounts. Request code 101 from the profile and
 * store-management screens reloads the header on return. The image-picker result collects file
 * paths and forwards them to WLCameraActivity. The fields mIntent and mGradeVo are shared between
 * these callbacks and the click handler.
 */
package melrivel.shichao.wenle.module.mine.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lorvinix.base.AbsLifecycleFragment;

import java.util.ArrayList;
import java.util.List;

import melrivel.shichao.wenle.R;
import melrivel.shichao.wenle.module.config.UserInfoManager;
import melrivel.shichao.wenle.module.manage.activity.MyDepotActivity;
import melrivel.shichao.wenle.module.manage.activity.StoreManageActivity;
import melrivel.shichao.wenle.module.mine.activity.MineFavorActivity;
import melrivel.shichao.wenle.module.mine.activity.SocialAnimalsActivity;
import melrivel.shichao.wenle.module.mine.activity.UserInfoActivity;
import melrivel.shichao.wenle.module.mine.view.MineIView;
import melrivel.shichao.wenle.module.mine.vm.MineViewModel;
import melrivel.shichao.wenle.module.order.activity.MoOrderActivity;
import melrivel.shichao.wenle.module.source.glide.ImageLoaderV4;
import melrivel.shichao.wenle.module.store.data.FavorCountsVo;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.login.UserInfoVo;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.permission.GradeVo;
import melrivel.shichao.wenle.pro_v4.ui.activity.collect.CollectActivity;
import melrivel.shichao.wenle.pro_v4.ui.activity.coupon.CouponActivity_v4;
import melrivel.shichao.wenle.pro_v4.ui.activity.login.LoginActivity3;
import melrivel.shichao.wenle.pro_v4.ui.activity.magic.WLCameraActivity;
import melrivel.shichao.wenle.ui.activity.AuthenticateActivity;
import melrivel.shichao.wenle.ui.activity.MyNeedActivity;
import melrivel.shichao.wenle.ui.activity.SettingActivity;
import melrivel.shichao.wenle.utils.PreferenceUtil;
import melrivel.shichao.wenle.view.CircleImageView;

/**
 * 个人中心
 */

public class MineFragment2 extends AbsLifecycleFragment<MineViewModel> implements View.OnClickListener, MineIView {

    private CircleImageView civ_avatar;
    private ImageView iv_setting;
    private TextView tv_name;
    private TextView tv_des;
    private TextView tv_focus;
    private TextView tv_focus_num;
    private TextView tv_attention;
    private TextView tv_attention_num;
    private TextView tv_store_manager;
    private TextView tv_order_all;
    private TextView tv_obligation;
    private TextView tv_waiting_order;
    private TextView tv_proceed_order;
    private TextView tv_refund;
    private FrameLayout fl_camera;
    private TextView tv_circle;
    private TextView tv_topic;
    private TextView tv_story;
    private TextView tv_collect;
    private TextView tv_demand;
    private TextView tv_coupon;
    private TextView mTv_my_depot;
    /** 申请店铺 */
    private TextView tv_store;
    /** 图片的选择张数 */
    private int selectPic = 9;
    /** 传来的图片列表 */
    private ArrayList<String> mLocalPicture = new ArrayList<>();
    /**
     * Reused by the navigation branches in onClick, uploadGradeVo and isInto, so it only ever
     * holds the most recently built intent.
     */
    private Intent mIntent;
    /**
     * Set from the latest favorCounts response. It is null until then, and also null when that
     * response carried no data.
     */
    private FavorCountsVo.DataBean favorCount;
    /**
     * Cached by uploadGradeVo and read by the tv_store_manager click to build the store-management
     * intent. It stays null until the first grade result arrives, and it is set to null again when
     * a null result arrives.
     */
    private GradeVo mGradeVo;

    /**
     * Plain factory; no arguments bundle is attached.
     */
    public static MineFragment2 newInstance() {
        return new MineFragment2();
    }

    /**
     * Looks up every view, then attaches this fragment as the shared click listener so that
     * onClick can dispatch by view id. It ends by loading the cached user info and requesting the
     * grade.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        civ_avatar = getViewById(R.id.civ_avatar);
        iv_setting = getViewById(R.id.iv_setting);
        tv_name = getViewById(R.id.tv_name);
        tv_des = getViewById(R.id.tv_des);
        tv_focus = getViewById(R.id.tv_focus);
        tv_focus_num = getViewById(R.id.tv_focus_num);
        tv_attention = getViewById(R.id.tv_attention);
        tv_attention_num = getViewById(R.id.tv_attention_num);
        tv_store_manager = getViewById(R.id.tv_store_manager);
        tv_order_all = getViewById(R.id.tv_order_all);
        tv_obligation = getViewById(R.id.tv_obligation);
        tv_waiting_order = getViewById(R.id.tv_waiting_order);
        tv_proceed_order = getViewById(R.id.tv_proceed_order);
        tv_refund = getViewById(R.id.tv_refund);
        fl_camera = getViewById(R.id.fl_camera);
        tv_circle = getViewById(R.id.tv_circle);
        tv_story = getViewById(R.id.tv_story);
        tv_topic = getViewById(R.id.tv_topic);
        tv_collect = getViewById(R.id.tv_collect);
        tv_demand = getViewById(R.id.tv_demand);
        tv_store = getViewById(R.id.tv_store);
        tv_coupon = getViewById(R.id.tv_coupon);
        // 我的货源
        mTv_my_depot = getViewById(R.id.tv_my_depot);

        iv_setting.setOnClickListener(this);
        civ_avatar.setOnClickListener(this);
        tv_name.setOnClickListener(this);
        tv_des.setOnClickListener(this);
        tv_store.setOnClickListener(this);
        tv_store_manager.setOnClickListener(this);
        fl_camera.setOnClickListener(this);
        tv_circle.setOnClickListener(this);
        tv_topic.setOnClickListener(this);
        tv_focus.setOnClickListener(this);
        tv_focus_num.setOnClickListener(this);
        tv_attention.setOnClickListener(this);
        tv_attention_num.setOnClickListener(this);
        tv_collect.setOnClickListener(this);
        tv_demand.setOnClickListener(this);
        tv_coupon.setOnClickListener(this);
        // 注册监听
        mTv_my_depot.setOnClickListener(this);
        tv_order_all.setOnClickListener(this);
        tv_obligation.setOnClickListener(this);
        tv_waiting_order.setOnClickListener(this);
        tv_proceed_order.setOnClickListener(this);
        tv_refund.setOnClickListener(this);

        // 初始化用户信息
        updataUserInfo();
        // Requests the grade with jump=false, so the store labels refresh without navigating
        // anywhere.
        getRemoteData();
    }

    /**
     * Asks the view model for the fan and follow counts of the stored user ID. The result comes
     * back through favorCounts.
     */
    private void loadFavorCounts(){
        mViewModel.loadFavorCounts( PreferenceUtil.getUserID() );
    }

    /**
     * Registers this fragment with the view model so that the grade and count callbacks below can
     * reach it.
     */
    @Override
    protected void dataObserver() {
        super.dataObserver();
        // 注册回调
        mViewModel.setMineIView( this );

    }


    // 身份信息回调
    @Override
    public void uploadGradeVo(GradeVo gradeVo, boolean jump) {
        // Serves both silent refreshes (jump=false) and the tv_store tap (jump=true). Grades 4 and
        // 5, like a null result, hide store management and label the button for store application;
        // any other grade shows management. Example: grade 1 with jump true opens
        // StoreManageActivity with storeGrade 0, while grade 2 opens it with storeGrade 1.
        this.mGradeVo = gradeVo;
        if( gradeVo != null ) {
            // Saved before branching, so the stored store ID is updated for every non-null grade,
            // including 4 and 5.
            PreferenceUtil.setStoreId(gradeVo.storeId);
            if (gradeVo.grade == 4 || gradeVo.grade == 5) {
                tv_store_manager.setVisibility(View.GONE);
                tv_store.setText("店铺入驻");

                if (jump) {
                    mIntent = new Intent(activity, AuthenticateActivity.class);
                    startActivity(mIntent);
                }
            } else {
                tv_store_manager.setVisibility(View.VISIBLE);
                tv_store.setText("管理店铺");
                if (jump) {
                    mIntent = new Intent(activity, StoreManageActivity.class);
                    mIntent.putExtra("storeId", gradeVo.storeId);
                    // Grades 0 and 1 map to storeGrade 0 (applicant, per the click handler's
                    // note). Every other grade outside 4 and 5 maps to 1 (merchant).
                    if (gradeVo.grade == 0 || gradeVo.grade == 1) {
                        mIntent.putExtra("storeGrade", 0);
                    } else {
                        mIntent.putExtra("storeGrade", 1);
                    }
                    //跳转到店铺页面
                    startActivity(mIntent);
                }
            }
        } else {
            // A null grade result is handled the same way as grades 4 and 5.
            tv_store_manager.setVisibility(View.GONE);
            tv_store.setText("店铺入驻");
            if (jump) {
                mIntent = new Intent(activity, AuthenticateActivity.class);
                startActivity(mIntent);
            }
        }
        // Counts are reloaded after every grade result, so each refresh ends with both requests in
        // sequence.
        loadFavorCounts();
    }


    @Override
    public void favorCounts(FavorCountsVo vo) {
        // Stores vo.data even when it is null. The text fields only change when data is present,
        // so otherwise the previous numbers stay on screen.
        favorCount = vo.data;
        if( vo.data != null ){
            // Appending an empty string turns the count into text. If the counts are ints,
            // setText(int) would instead treat them as string resource ids. Example: favorme 12
            // shows "12".
            tv_focus_num.setText(  vo.data.favorme+"" );
            tv_attention_num.setText( vo.data.mefavor+"" );
        }
    }


    /**
     * Repeats the initView refresh each time the fragment resumes, so name, avatar and store
     * labels reflect changes made on other screens.
     */
    @Override
    public void onResume() {
        super.onResume();
        // 初始化用户信息
        updataUserInfo();
        getRemoteData();
    }

    /**
     * Overrides the base remote-data hook. loadNetGrade(false) only refreshes the store labels.
     */
    @Override
    protected void getRemoteData() {
        super.getRemoteData();
        //获取用户所具备的身份
        mViewModel.loadNetGrade( false );
    }

    /**
     * Dispatches by view id; paired views (avatar, name and description; each label and its
     * number) share a branch. The profile and store-management screens use request code 101, so
     * onActivityResult reloads the header when they return RESULT_OK.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.civ_avatar :
            case R.id.tv_name :
            case R.id.tv_des :
                //用户信息
                mIntent = new Intent(activity, UserInfoActivity.class);
                startActivityForResult(mIntent, 101);
                break;
            case R.id.iv_setting :
                //进入设置
                mIntent = new Intent(activity, SettingActivity.class);
                startActivity(mIntent);
                break;
            case R.id.tv_focus :
            case R.id.tv_focus_num :
                //我的粉丝
                mIntent = new Intent(activity, MineFavorActivity.class);
                // Type 0 lists fans; type 1, below, lists followed users in the same activity.
                mIntent.putExtra("type", 0);
                startActivity(mIntent);
                break;
            case R.id.tv_attention:
            case R.id.tv_attention_num:
                //我的关注
                mIntent = new Intent(activity, MineFavorActivity.class);
                mIntent.putExtra("type", 1);
                startActivity(mIntent);
                break;
            case R.id.tv_order_all:
                //订单管理(全部)
                mIntent = new Intent(activity, MoOrderActivity.class);
                // orderType values 0 to 4 select the order list in MoOrderActivity: all, awaiting
                // payment, awaiting acceptance, in progress, and after-sales.
                mIntent.putExtra("orderType", 0);
                startActivity(mIntent);
                break;
            case R.id.tv_obligation:
                //待付款
                mIntent = new Intent(activity, MoOrderActivity.class);
                mIntent.putExtra("orderType", 1);
                startActivity(mIntent);
                break;
            case R.id.tv_waiting_order:
                //待接订单
                mIntent = new Intent(activity, MoOrderActivity.class);
                mIntent.putExtra("orderType", 2);
                startActivity(mIntent);
                break;
            case R.id.tv_proceed_order:
                //进行中
                mIntent = new Intent(activity, MoOrderActivity.class);
                mIntent.putExtra("orderType", 3);
                startActivity(mIntent);
                break;
            case R.id.tv_refund:
                //售后订单列表
                mIntent = new Intent(activity, MoOrderActivity.class);
                mIntent.putExtra("orderType", 4);
                startActivity(mIntent);
                break;
            case R.id.fl_camera :
                //拍照
                previewCamera2();
                break;
            case R.id.tv_circle:
                //社交动物
                mIntent = new Intent(activity, SocialAnimalsActivity.class);
                // Positions 0 and 1 open the same social activity at different positions.
                mIntent.putExtra("position", 0);
                startActivity(mIntent);
                break;
            case R.id.tv_topic:
                //社交动物
                mIntent = new Intent(activity, SocialAnimalsActivity.class);
                mIntent.putExtra("position", 1);
                startActivity(mIntent);
                break;
            case R.id.tv_store:
                // Does not navigate directly. It refetches the grade with jump=true, so
                // uploadGradeVo picks the target from fresh data.
                mViewModel.loadNetGrade( true );
                break;
            case R.id.tv_collect:
                mIntent = new Intent(activity, CollectActivity.class);
                startActivity(mIntent);
                break;
            case R.id.tv_demand:
                mIntent = new Intent(activity, MyNeedActivity.class);//我的需求
                startActivity(mIntent);
                break;
            case R.id.tv_store_manager:
                //管理店铺
                mIntent = new Intent(activity, StoreManageActivity.class);
                // Uses the cached mGradeVo rather than refetching. It is null if no grade result
                // has arrived yet.
                mIntent.putExtra("storeId", mGradeVo.storeId);
                if(mGradeVo.grade == 0 || mGradeVo.grade == 1 ){
                    mIntent.putExtra("storeGrade", 0);//准入者
                }else {
                    mIntent.putExtra("storeGrade", 1);//商家
                }
                startActivityForResult(mIntent, 101);
                break;
            case R.id.tv_coupon:
                mIntent = new Intent(activity, CouponActivity_v4.class);//优惠券
                startActivity( mIntent );
                break;
            case R.id.tv_my_depot :
                mIntent = new Intent( activity , MyDepotActivity.class );
                startActivity( mIntent );
                break;
            default:
                break;
        }
    }


    /**
     * 更新用户信息
     */
    private void updataUserInfo() {
        // Reads the cached user info. Any avatar that is null or does not start with "http" falls
        // back to the default head image.
        UserInfoVo userInfo = UserInfoManager.getInstance().getUserInfo( activity );
        if( userInfo.avatar != null && userInfo.avatar.startsWith("http")){
            ImageLoaderV4.getInstance().displayImage(activity, userInfo.avatar, civ_avatar);
        }else{
            ImageLoaderV4.getInstance().displayImage(activity,  R.mipmap.head_default , civ_avatar);
        }
        tv_name.setText(userInfo.nickname);
    }

    /**
     * Opens the image gallery in multi-select mode, with a camera button. The limit is selectPic
     * minus the paths already held, and since mLocalPicture is cleared after each result, the
     * limit is 9 on each open.
     */
    private void previewCamera2() {
        PictureSelector.create( activity )
                .openGallery( PictureMimeType.ofImage() )
                .imageSpanCount( 4 )// 每行显示个数
                .maxSelectNum( selectPic - mLocalPicture.size() )// 最大图片选择数量
                .selectionMode( PictureConfig.MULTIPLE ) // 多选
                .previewImage( true )// 是否可预览图片
                .isCamera( true )// 是否显示拍照按钮
                .isZoomAnim( true )
                .sizeMultiplier( 0.5f )// glide 加载图片大小 0~1之间
                .compress( true )// 是否压缩
                .cropCompressQuality( 90 )// 裁剪压缩质量
                .minimumCompressSize( 100 )// 小于100kb的图片不压缩
                .forResult( PictureConfig.CHOOSE_REQUEST );
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled or failed results are ignored for both request codes.
        if (Activity.RESULT_OK != resultCode) {
            return;
        }

        switch (requestCode) {
            case 101 :
                /**更新用户信息*/
                updataUserInfo();
                break;
            case PictureConfig.CHOOSE_REQUEST:
                // For each picked image, takes the compressed path when the picker produced one,
                // and the original path otherwise.
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                for (LocalMedia ls : selectList) {
                    if (ls.isCompressed()) {
                        mLocalPicture.add(ls.getCompressPath());
                    } else {
                        mLocalPicture.add(ls.getPath());
                    }
                }
                // This local variable shadows the mIntent field.
                Intent mIntent = new Intent(activity, WLCameraActivity.class);
                mIntent.putStringArrayListExtra("pictures", mLocalPicture);
                startActivity(mIntent);
                // Cleared after the list is handed off, so the next pick starts empty.
                mLocalPicture.clear();
                break;
            default:
                break;
        }
    }

    /**
     * Returns true when the user is logged in. Otherwise it opens the login screen and returns
     * false, so a caller can guard an action behind login.
     */
    private boolean isInto() {
        if (PreferenceUtil.getIsLogin()) {
            return true;
        } else {
            mIntent = new Intent(activity, LoginActivity3.class);
            startActivity(mIntent);
            return false;
        }
    }

    /**
     * Returns -1 instead of a layout id; the fragment's layout comes from getLayoutResId.
     */
    @Override
    public int getContentResId() {
        return -1;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_mine2;
    }

    /**
     * Fixed key "0" for the base class's state events.
     */
    @Override
    protected Object getStateEventKey() {
        return "0";
    }
}
