/*
 * Store-owner dashboard: it shows the store's header, visit, fan and work statistics, and it opens
 * the order, works, comment, staff, profile and wallet screens. Intent extras supply the store id,
 * grade and manager type, and upStaticData renders them at once. In parallel, initViews asks the
 * view model for statistics, which come back through uploadUi. Two entries open their screen only
 * after a view model reply. Editing works waits for uploadStoreWorkPlate, and the store profile
 * waits for storeInfo, whose screen returns the new avatar and name to onActivityResult. A chat
 * listener drives the unread badge on the service entry.
 */
package melrivel.shichao.wenle.module.manage.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorvinix.base.AbsLifecycleActivity;
import com.lorvinix.stateview.ErrorState;

import melrivel.shichao.wenle.R;
import melrivel.shichao.wenle.module.common.ViewStatus;
import melrivel.shichao.wenle.module.images.activity.UploadImageActivity;
import melrivel.shichao.wenle.module.manage.data.StoreWorkPlateVo;
import melrivel.shichao.wenle.module.manage.view.StoreManageIView;
import melrivel.shichao.wenle.module.manage.vm.StoreManageViewModel;
import melrivel.shichao.wenle.module.order.activity.BoOrderActivity;
import melrivel.shichao.wenle.module.order.data.NewStoreInfoVo;
import melrivel.shichao.wenle.module.source.glide.ImageLoaderV4;
import melrivel.shichao.wenle.module.source.rongyun.RongYunChat;
import melrivel.shichao.wenle.module.store.activity.BStoreActivityV4;
import melrivel.shichao.wenle.module.utils.FRString;
import melrivel.shichao.wenle.module.view.badgeview.Badge;
import melrivel.shichao.wenle.module.view.badgeview.QBadgeView;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.bhome.StatStoreInfoVo;
import melrivel.shichao.wenle.ui.activity.NeedSquareActivity;
import melrivel.shichao.wenle.ui.activity.wallet.WalletActivity;
import melrivel.shichao.wenle.utils.PreferenceUtil;
import melrivel.shichao.wenle.utils.StrxfrmUtils;
import melrivel.shichao.wenle.view.CircleImageView;
import melrivel.shichao.wenle.view.RoundAngleImageView;

@SuppressLint("SetTextI18n")
public class StoreManageActivity extends AbsLifecycleActivity<StoreManageViewModel> implements View.OnClickListener, StoreManageIView {

    private ImageView iv_back;
    private CircleImageView civ_avatar;
    private TextView tv_grade;
    private TextView tv_type;
    private RoundAngleImageView riv_action;
    private TextView tv_store_name;
    private TextView tv_into_store;
    private TextView tv_due_tiem;
    private TextView tv_waiting_order;
    private TextView tv_update_order;
    private TextView tv_refund_order;
    private TextView tv_all_order;
    private TextView tv_need_square;
    private TextView tv_store_visit;
    private TextView tv_work_pages;
    private TextView tv_store_fans;
    private TextView tv_store_moods;
    private TextView tv_service_info;
    private TextView tv_upload_work;
    private TextView tv_edit_work;
    private TextView tv_tattooist_manager;
    private TextView tv_comment_store;
    private TextView tv_store_basic;
    private TextView tv_store_capital;
    private Intent mIntent;
    private String storeId;
    private StatStoreInfoVo mInfoVo;
    /**
     * Unread-chat badge on the service entry; the chat listener sets it, and opening the chat
     * screen hides it.
     */
    private Badge imBadge;

    private Badge waitOrderBadge;
    private Badge updateOrderBadge;
    private Badge RefundOrderBadge;
    private Badge allOrderBadge;

    /**
     * Both default to 0 when the extra is missing, and 0 selects the free-store and sub-account
     * labels in upStaticData.
     */
    private int storeGrade = 0;
    private int managerType = 0 ;
    @Override
    protected void initIntent() {
        super.initIntent();
        storeId = getIntent().getStringExtra("storeId");
        storeGrade = getIntent().getIntExtra("storeGrade",0);
        managerType = getIntent().getIntExtra("managerType",0);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_store_manage;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);

        iv_back = findViewById(R.id.iv_back);
        civ_avatar = findViewById(R.id.civ_avatar);
        tv_type = findViewById(R.id.tv_type);
        riv_action = findViewById(R.id.riv_action);
        tv_grade = findViewById(R.id.tv_grade);

        tv_store_name = findViewById(R.id.tv_store_name);
        tv_into_store = findViewById(R.id.tv_into_store);

        tv_due_tiem = findViewById(R.id.tv_due_tiem);

        tv_waiting_order = findViewById(R.id.tv_waiting_order);
        tv_update_order = findViewById(R.id.tv_update_order);
        tv_refund_order = findViewById(R.id.tv_refund_order);
        tv_all_order = findViewById(R.id.tv_all_order);

        tv_need_square = findViewById(R.id.tv_need_square);

        tv_store_visit = findViewById(R.id.tv_store_visit);
        tv_work_pages = findViewById(R.id.tv_work_pages);
        tv_store_fans = findViewById(R.id.tv_store_fans);
        tv_store_moods = findViewById(R.id.tv_store_moods);
        tv_service_info = findViewById(R.id.tv_service_info);

        tv_upload_work = findViewById(R.id.tv_upload_work);
        tv_edit_work = findViewById(R.id.tv_edit_work);

        tv_tattooist_manager = findViewById(R.id.tv_tattooist_manager);
        tv_comment_store = findViewById(R.id.tv_comment_store);

        tv_store_basic = findViewById(R.id.tv_store_basic);
        tv_store_capital = findViewById(R.id.tv_store_capital);

        // Statistics are requested here and delivered to uploadUi; onStateRefresh repeats the same
        // request.
        mViewModel.getStatStoreInfoData(storeId);

        // The header needs only intent extras and the saved avatar, so it renders before the
        // network reply arrives.
        upStaticData();

        // Each badge is pinned to the top-start corner of the view it is bound to.
        imBadge = new QBadgeView(this).bindTarget(tv_service_info).setBadgeGravity(Gravity.START|Gravity.TOP);
        waitOrderBadge = new QBadgeView(this).bindTarget(tv_waiting_order).setBadgeGravity(Gravity.START|Gravity.TOP);
        updateOrderBadge = new QBadgeView(this).bindTarget(tv_update_order).setBadgeGravity(Gravity.START|Gravity.TOP);
        RefundOrderBadge = new QBadgeView(this).bindTarget(tv_refund_order).setBadgeGravity(Gravity.START|Gravity.TOP);
        allOrderBadge = new QBadgeView(this).bindTarget(tv_all_order).setBadgeGravity(Gravity.START|Gravity.TOP);

        // The badge shows a fixed "99+" for any non-empty chat string rather than a real count,
        // and it hides when the string is null or empty.
        RongYunChat.getInstance(this).setChatListener(s -> {
            if(TextUtils.isEmpty(s)){
                imBadge.hide(false);
            }else{
                imBadge.setBadgeText("99+");
            }
        });
    }

    /**
     * storeGrade 0 gives the free-store label and hides the expiry line, while any other value,
     * such as 1, gives the certified label and shows it. managerType works the same way: 0 means
     * sub-account, anything else means main administrator.
     */
    private void upStaticData() {
        if (storeGrade == 0){
            tv_grade.setText("免费店铺");
            tv_due_tiem.setVisibility(View.GONE);
        }else{
            tv_grade.setText("认证店铺");
            tv_due_tiem.setVisibility(View.VISIBLE);
        }
        if (managerType == 0){
            tv_type.setText("子账号");
        }else{
            tv_type.setText("主管理员");
        }

        ImageLoaderV4.getInstance().displayImage(this, PreferenceUtil.getHeadImg(),civ_avatar);
    }

    @Override
    protected void initListener() {
        super.initListener();
        iv_back.setOnClickListener(this);
        tv_into_store.setOnClickListener(this);
        tv_need_square.setOnClickListener(this);
        tv_service_info.setOnClickListener(this);
        tv_upload_work.setOnClickListener(this);
        tv_edit_work.setOnClickListener(this);
        tv_tattooist_manager.setOnClickListener(this);
        tv_comment_store.setOnClickListener(this);
        tv_store_basic.setOnClickListener(this);
        tv_store_capital.setOnClickListener(this);
        tv_waiting_order.setOnClickListener(this);
        tv_update_order.setOnClickListener(this);
        tv_refund_order.setOnClickListener(this);
        tv_all_order.setOnClickListener(this);
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
        mViewModel.setStoreManageIView(this);
    }

    /**
     * Retrying from an error state sends the statistics request again with the same store id.
     */
    @Override
    protected void onStateRefresh() {
        super.onStateRefresh();
        mViewModel.getStatStoreInfoData(storeId);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                // Reports RESULT_OK before closing, so a caller that started this screen for a
                // result sees success on back.
                setResult(RESULT_OK);
                finish();
                break;
            // The four order entries open the same order screen with the store id and differ only
            // in orderType: 0 here, 1 for waiting, 2 for update and 3 for refund.
            case R.id.tv_all_order:
                mIntent = new Intent(this, BoOrderActivity.class);
                mIntent.putExtra("storeId", storeId);
                mIntent.putExtra("orderType", 0);
                startActivity(mIntent);
                break;
            case R.id.tv_comment_store:
                mIntent = new Intent(this, ModifyStoreCommentActivity.class);
                mIntent.putExtra("storeId",storeId);
                startActivity(mIntent);
                break;
            case R.id.tv_edit_work:
                // No screen opens here; the view model fetches the plate data, and
                // uploadStoreWorkPlate launches the works editor once it arrives.
                mViewModel.uploadStoreWorkData(storeId);
                break;
            case R.id.tv_into_store:
                mIntent = new Intent(this, BStoreActivityV4.class);
                mIntent.putExtra("storeId", storeId);
                startActivity(mIntent);
                break;
            case R.id.tv_need_square:
                mIntent = new Intent(this, NeedSquareActivity.class);
                startActivity(mIntent);
                break;
            case R.id.tv_refund_order:
                mIntent = new Intent(this, BoOrderActivity.class);
                mIntent.putExtra("storeId", storeId);
                mIntent.putExtra("orderType", 3);
                startActivity(mIntent);
                break;
            case R.id.tv_service_info:
                mIntent = new Intent(this, ModifyIMActivity.class);
                startActivity(mIntent);
                // Opening the chat screen also clears the unread badge.
                imBadge.hide(false);
                break;
            case R.id.tv_store_basic:
                // This path and the wallet path parse storeId as an int, so they expect a numeric
                // id. The profile data comes back through storeInfo.
                mViewModel.storeInfo(Integer.parseInt(storeId));
                break;
            case R.id.tv_store_capital:
                mIntent = new Intent(this, WalletActivity.class);
                mIntent.putExtra("storeId", Integer.parseInt(storeId));
                startActivity(mIntent);
                break;
            case R.id.tv_tattooist_manager:
                mIntent = new Intent(this, ModifyServerEditActivity.class);
                mIntent.putExtra("storeId",storeId);
                startActivity(mIntent);
                break;
            case R.id.tv_update_order:
                mIntent = new Intent(this, BoOrderActivity.class);
                mIntent.putExtra("storeId", storeId);
                mIntent.putExtra("orderType", 2);
                startActivity(mIntent);
                break;
            case R.id.tv_upload_work:
                mIntent = new Intent(this, UploadImageActivity.class);
                mIntent.putExtra("uploadType", 2);
                mIntent.putExtra("storeId", storeId);
                startActivity(mIntent);
                break;
            case R.id.tv_waiting_order:
                mIntent = new Intent(this, BoOrderActivity.class);
                mIntent.putExtra("storeId", storeId);
                mIntent.putExtra("orderType", 1);
                startActivity(mIntent);
                break;
        }
    }

    @Override
    public void uploadUi(ViewStatus viewStatus, StatStoreInfoVo vo) {
        // NoNetWork shows error code "1", and OnFail shows "2"; any other status leaves the screen
        // unchanged.
        switch (viewStatus) {
            case NoNetWork:
                showError(ErrorState.class, "1");
                break;
            case OnFail:
                showError(ErrorState.class, "2");
                break;
            case OnSuccess:
                showSuccess();
                if (vo != null) {
                    mInfoVo = vo;
                    ImageLoaderV4.getInstance().displayImage(this, vo.storeAuthVo.storeAvatar, riv_action);
                    tv_store_name.setText(vo.storeAuthVo.storeName);

                    tv_due_tiem.setText("到期时间："+vo.storeAuthVo.time);
                    // Each counter shows a total shortened by getNum followed by a bracketed
                    // increment. For example, allStorePageviews "1234" and storePageviews "5" give
                    // "1k(+5)". When the increment parses to 0, the text reads "(+0)".
                    tv_store_visit.setText(getNum(vo.bhStoreCountVo.allStorePageviews) + (StrxfrmUtils.stoi(vo.bhStoreCountVo.storePageviews) == 0 ? "(+0)" : "(+" + vo.bhStoreCountVo.storePageviews + ")"));

                    tv_work_pages.setText(getNum(vo.bhStoreCountVo.allWorkPageviews) + (StrxfrmUtils.stoi(vo.bhStoreCountVo.workPageviews) == 0 ? "(+0)" : "(+" + vo.bhStoreCountVo.workPageviews + ")"));

                    tv_store_fans.setText(getNum(vo.bhStoreCountVo.allFans) + (StrxfrmUtils.stoi(vo.bhStoreCountVo.fans) == 0 ? "(+0)" : "(+" + vo.bhStoreCountVo.fans + ")"));

                    // Popularity shows only the shortened total, with no increment.
                    tv_store_moods.setText(getNum(vo.storeAuthVo.total) + "" );

                } else {
                    // A successful status with no body is treated like a failure.
                    showError(ErrorState.class, "2");
                }
                break;
        }
    }

    @Override
    public void uploadStoreWorkPlate(StoreWorkPlateVo vo) {
        // The works editor opens only when a reply exists and its success flag is set; otherwise
        // the tap has no visible effect.
        if (vo != null && vo.success){
            mIntent = new Intent(this,ModifyWorksActivity.class);
            mIntent.putExtra("storeId",storeId);
            mIntent.putExtra("storePlateInfo",vo);
            startActivity(mIntent);
        }
    }

    @Override
    public void storeInfo(NewStoreInfoVo vo) {
        mIntent = new Intent(this,ModifyStoreHeadActivity.class);
        mIntent.putExtra("storeId",storeId);
        mIntent.putExtra("newStoreInfoVo",vo);
        // Request code 101 links this launch to onActivityResult, which applies the edited avatar
        // and name.
        startActivityForResult(mIntent,101);
    }

    /**
     * The string goes through stoi; values below 1000 print as they are, and larger ones print as
     * whole thousands plus "k". For example, 999 gives "999", and 2999 gives "2k" because the
     * integer division truncates.
     */
    private String getNum(String data) {
        int number = StrxfrmUtils.stoi(data);
        if (number < 1000) {
            return FRString.valueOf(number);
        } else {
            return FRString.valueOf(number/1000) + "k";
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The header updates only for request 101 returning RESULT_OK with data; the "head" and
        // "name" extras go straight onto the avatar and the store name.
        if (resultCode == RESULT_OK){
            if (requestCode == 101){
                if (data != null){
                    String  head = data.getStringExtra("head");
                    String  name = data.getStringExtra("name");

                    ImageLoaderV4.getInstance().displayImage(this, head, riv_action);
                    tv_store_name.setText(name);
                }
            }
        }
    }
}
