/*
 * Post-login screen where the user picks style tags from a flow layout and a city, then submits
 * them through the view model, which answers through onRequestUISuccess or onRequestUIError. init
 * reads the incoming user, and initData asks for coarse location so a Baidu location listener can
 * fill the city label. onSelected turns the selected tag positions into style ids and enables the
 * finish button. A successful submit stores the returned user and opens the next screen. Skipping
 * goes through the same submit request with no styles.
 */
package melrivel.shichao.wenle.ui.activity.login;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import melrivel.shichao.wenle.R;
import melrivel.shichao.wenle.base.BaseActivity;
import melrivel.shichao.wenle.base.BaseViewModule;
import melrivel.shichao.wenle.base.MyApp;
import melrivel.shichao.wenle.bean.login.UserInfoBean;
import melrivel.shichao.wenle.callback.OnRequestUIListener;
import melrivel.shichao.wenle.constant.AddressConstant;
import melrivel.shichao.wenle.constant.LoginInfoSavaBase;
import melrivel.shichao.wenle.data.HomeStyleTypeData;
import melrivel.shichao.wenle.databinding.AcChoosePlaceStyleBinding;
import melrivel.shichao.wenle.http.Urls;
import melrivel.shichao.wenle.permission.Acp;
import melrivel.shichao.wenle.permission.AcpListener;
import melrivel.shichao.wenle.permission.AcpOptions;
import melrivel.shichao.wenle.ui.activity.AddressActivity;
import melrivel.shichao.wenle.ui.activity.MainActivity;
import melrivel.shichao.wenle.utils.GsonUtils;
import melrivel.shichao.wenle.utils.PreferenceUtil;
import melrivel.shichao.wenle.module.utils.StringUtils;
import melrivel.shichao.wenle.utils.Utils;
import melrivel.shichao.wenle.viewmodle.login.ChoosePlaceStyleVM;

/**
 * @Desc 个性化风格
 */

public class ChoosePlaceStyleActivity extends BaseActivity implements
        OnRequestUIListener,
        TagFlowLayout.OnSelectListener,
        TagFlowLayout.OnTagClickListener,
        View.OnClickListener, TagFlowLayout.OnSelectMoreLimitListener {

    private ChoosePlaceStyleVM vm;
    private AcChoosePlaceStyleBinding binding;
    /**
     * Read from the "UserInfo" extra in init and dereferenced without a null check on both submit
     * paths, so the starting Intent must carry it.
     */
    private UserInfoBean userInfo;
    private UserInfoBean newUserInfo;
    /**
     * Extra key sent to AddressActivity with value 100; onActivityResult accepts result code 1 or
     * 100.
     */
    private final String Intent_s_result = "s_result";

    /**
     * Request code for the city picker, checked again in onActivityResult.
     */
    private static int Request_Code_Location = 0X23;


    @Override
    protected BaseViewModule getViewModel() {
        // The view model is given whatever binding holds at this moment, so getViewDataBinding
        // must already have run or it receives null.
        vm = new ChoosePlaceStyleVM(binding, this);
        return vm;
    }

    @Override
    protected ViewDataBinding getViewDataBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.ac_choose_place_style);
        return binding;
    }

    private LayoutInflater mInflater;
    private BDLocationListener mLocationListener;

    @Override
    protected void init() {
        // Together with onKeyDown, this leaves submit or skip as the only ways off this screen.
        setSwipeBackEnable(false);
        userInfo = (UserInfoBean) getIntent().getSerializableExtra("UserInfo");

        mInflater = LayoutInflater.from(this);
    }

    @Override
    protected void initData() {
        initLocation();

    }


    @Override
    protected void initListener() {
        binding.tvCover.setOnClickListener(this);
        binding.tvSkip.setOnClickListener(this);
        binding.flowlayout.setOnSelectListener(this);
        binding.flowlayout.setOnTagClickListener(this);
        binding.flowlayout.setOnSelectMoreLimitListener(this);
        // The finish button stays inert until onSelected sees at least one tag.
        binding.tvCover.setClickable(false);

        binding.tvCity.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            //选择完成
            case R.id.tv_cover:
                // Sends the selected style ids, the current city label text and flag 0; the skip
                // dialog sends an empty style string and flag 1.
                vm.postSetPersonality(StringUtils.getString(data), "" + userInfo.getId(), binding.tvCity.getText().toString(), 0);
                break;
            case R.id.tv_skip:
                showSkipDialog();
                break;
            case R.id.tv_city://选择城市
                Intent intent = new Intent(context, AddressActivity.class);
                intent.putExtra(Intent_s_result, 100);
                intent.putExtra("AddressConstant", AddressConstant.LEVEL_LOWEST);
                startActivityForResult(intent, Request_Code_Location);

                break;
        }
    }

    @Override
    public void onRequestUISuccess(String json, String url, int errorCode) {
        // One callback serves both requests, so each branch is chosen by comparing the request
        // URL.
        if (Urls.INSTANCE.getGet_Style_Type().equals(url)) {
            //获取风格标签类别

            styleDatas.clear();
            // The list is replaced, not refilled. Its order must match the tag positions, because
            // onSelected indexes it by position.
            styleDatas = GsonUtils.stringToList(json, HomeStyleTypeData.class);


            binding.flowlayout.setAdapter(new TagAdapter<HomeStyleTypeData>(styleDatas) {
                @Override
                public View getView(FlowLayout parent, int position, HomeStyleTypeData datas) {

                    // Inflated with attachToRoot false so the view is returned and the flow layout
                    // adds it itself.
                    TextView tv = (TextView) mInflater.inflate(R.layout.item_login_style, binding.flowlayout, false);
                    tv.setText(datas.getName());


                    return tv;
                }

            });


        }
        if (Urls.INSTANCE.getPost_Set_Personality().equals(url)) {
            //风格提交成功
            newUserInfo = GsonUtils.classFromJson(json, UserInfoBean.class);

            // The user is saved before leaving, so the next screen and later launches see the
            // updated profile.
            LoginInfoSavaBase.getInstance().saveinfo(newUserInfo);

            Bundle bundle = new Bundle();
            bundle.putSerializable("UserInfo", newUserInfo);

            // A nonzero errorCode opens MainActivity. Zero sets the first-login flag to 2 and
            // opens RecommendFocusActivity. Either way this activity finishes.
            if (errorCode != 0) {
                goTo(MainActivity.class, bundle);
                finish();
            } else {
                PreferenceUtil.setFirstLoginApp(2);
                goTo(RecommendFocusActivity.class, bundle);
                finish();
            }
        }
    }


    @Override
    public void onRequestUIError(String url, String errorMessage) {
        Utils.toastMessage(this,errorMessage);
    }


    /**
     * Tag positions index into this list, so it must hold the same items, in the same order, as
     * the current adapter.
     */
    List<HomeStyleTypeData> styleDatas = new ArrayList<>();

    /**
     * Style ids of the selected tags, rebuilt on every selection change and sent on submit.
     */
    private List<Integer> data = new ArrayList<>();

    @Override
    public void onSelected(Set<Integer> selectPosSet) {
        // Cleared first so deselected tags drop out; a selection of positions {0, 2} yields the
        // ids of the first and third styles.
        data.clear();
        for (Integer integer : selectPosSet) {
            data.add(styleDatas.get(integer).getId());
        }
        // An empty selection returns the button to its gray, unclickable state.
        if (selectPosSet.size() > 0) {
            binding.tvCover.setBackgroundResource(R.drawable.login_sure_btok_shape);
            binding.tvCover.setTextColor(getResources().getColor(R.color.login_text_white));
            binding.tvCover.setClickable(true);
        } else {
            binding.tvCover.setBackgroundResource(R.drawable.login_sure_bt_shape);
            binding.tvCover.setTextColor(getResources().getColor(R.color.login_text_gray));
            binding.tvCover.setClickable(false);
        }
    }

    @Override
    public boolean onTagClick(View view, int position, FlowLayout parent) {
        return false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning false without calling super means the activity never starts tracking the back
        // key, so the usual back navigation does not happen.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only set once location permission was granted, so a denied request leaves nothing to
        // unregister.
        if (mLocationListener != null) {
            MyApp.getLocationInstance(this).unRegisterLocationListener(mLocationListener);
        }
    }

    private void initLocation() {
        // If the permission is denied, nothing happens and the city label keeps its layout text.
        Acp.getInstance(this).request(new AcpOptions.Builder()
                        .setPermissions(Manifest.permission.ACCESS_COARSE_LOCATION)
                        .build(),
                new AcpListener() {
                    @Override
                    public void onGranted() {
                        MyApp.getLocationInstance(ChoosePlaceStyleActivity.this)
                                .registerLocationListener(mLocationListener = new BDLocationListener() {
                                    @Override
                                    public void onReceiveLocation(BDLocation bdLocation) {

                                        // The label changes only when both city name and city code
                                        // are present, so partial fixes are ignored.
                                        if (!TextUtils.isEmpty(bdLocation.getCity()) && !TextUtils.isEmpty(bdLocation.getCityCode())) {
                                            binding.tvCity.setText(bdLocation.getCity());
                                        }

                                    }
                                });
                    }

                    @Override
                    public void onDenied(List<String> permissions) {

                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picked city is read from PreferenceUtil's temp city, not from the result Intent.
        // When that value is empty, the label falls back to 北京市.
        if (resultCode == 1 || resultCode == 100) {//切换城市
            if (requestCode == Request_Code_Location) {
                String temp = "北京市";
                if (!PreferenceUtil.getTempCity().isEmpty()) {
                    temp = PreferenceUtil.getTempCity();
                }
                binding.tvCity.setText(temp);
            }
        }
    }


    @Override
    public void onMoreMaxFlowLayout() {
        showCancelDialog();
    }

    /**
     * 超出最大选中视图
     */
    public void showCancelDialog() {
        // Its outside taps are ignored, while the back key can still cancel it; only the 确定 button
        // closes it explicitly.
        Dialog builder = new Dialog(context, R.style.common_dialog);

        View layout = LayoutInflater.from(context).inflate(R.layout.dialog_simple_hint_layout, null);
        builder.setContentView(layout);
        builder.show();
        TextView title = (TextView) layout.findViewById(R.id.tv_title);
        TextView message = (TextView) layout.findViewById(R.id.tv_message);

        TextView sumbit = (TextView) layout.findViewById(R.id.tv_submit);
        title.setText("最多选择3个标签");
        message.setText("请选择取消其余标签后再试");
        sumbit.setText("确定");
        sumbit.setOnClickListener(v -> {
            builder.cancel();
        });
        builder.setCanceledOnTouchOutside(false);
        builder.setCancelable(true);

    }


    public void showSkipDialog() {
        Dialog builder = new Dialog(context, R.style.common_dialog);
        View layout = LayoutInflater.from(context).inflate(R.layout.dialog_approve_layout, null);
        builder.setContentView(layout);
        builder.show();
        TextView title = (TextView) layout.findViewById(R.id.tv_title);
        TextView message = (TextView) layout.findViewById(R.id.tv_message);
        // cancel is bound to tv_submit and sumbit to tv_cancel; the texts below make tv_submit
        // read 取消 and tv_cancel read 跳过.
        TextView cancel = (TextView) layout.findViewById(R.id.tv_submit);
        TextView sumbit = (TextView) layout.findViewById(R.id.tv_cancel);

        sumbit.setTextColor(getResources().getColor(R.color.login_text_99));
        cancel.setTextColor(getResources().getColor(R.color.login_text_33));


        title.setText("确认");
        message.setText("设置风格方便您找到喜爱的纹身作品\n是否确认跳过？");
        cancel.setText("取消");
        sumbit.setText("跳过");
        cancel.setOnClickListener(v -> {
            builder.cancel();
        });
        sumbit.setOnClickListener(v -> {

            // The first-login flag is set before the request is sent. Navigation still waits for
            // onRequestUISuccess, where the nonzero skip flag's errorCode decides the target.
            PreferenceUtil.setFirstLoginApp(2);
            vm.postSetPersonality("", "" + userInfo.getId(), binding.tvCity.getText().toString(), 1);

            // Cancels only while the dialog is showing and the activity is not finishing, so a
            // dismissal racing the activity's own finish is skipped.
            if (builder.isShowing() && !isFinishing())

            {
                builder.cancel();
            }
        });
        builder.setCanceledOnTouchOutside(false);
        builder.setCancelable(true);
    }
}
