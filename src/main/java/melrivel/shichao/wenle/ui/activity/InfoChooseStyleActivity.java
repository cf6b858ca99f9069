/*
 * Lets the user pick style tags from a flow layout and submit them as personality settings. init
 * reads the user from the "UserInfo" extra. When the style-type response arrives, the tag adapter
 * is filled, and each selection change maps the chosen positions to style ids and turns the
 * confirm button on or off. Confirming posts the ids with the user id and a city. A successful
 * reply is saved as the new login info, and the screen then finishes with RESULT_OK. Trying to
 * select past the layout's limit shows a hint dialog.
 */
package melrivel.shichao.wenle.ui.activity;

import android.app.Dialog;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import melrivel.shichao.wenle.R;
import melrivel.shichao.wenle.base.BaseActivity;
import melrivel.shichao.wenle.base.BaseViewModule;
import melrivel.shichao.wenle.bean.login.UserInfoBean;
import melrivel.shichao.wenle.callback.OnRequestUIListener;
import melrivel.shichao.wenle.constant.LoginInfoSavaBase;
import melrivel.shichao.wenle.data.HomeStyleTypeData;
import melrivel.shichao.wenle.databinding.AcInfoChooseStyleBinding;
import melrivel.shichao.wenle.http.Urls;
import melrivel.shichao.wenle.utils.GsonUtils;
import melrivel.shichao.wenle.module.utils.StringUtils;
import melrivel.shichao.wenle.utils.Utils;
import melrivel.shichao.wenle.viewmodle.InfoChooseStyleVM;

public class InfoChooseStyleActivity extends BaseActivity implements OnRequestUIListener,
        TagFlowLayout.OnSelectListener, TagFlowLayout.OnTagClickListener,View.OnClickListener, TagFlowLayout.OnSelectMoreLimitListener {
    private AcInfoChooseStyleBinding binding;

    private LayoutInflater mInflater;
    private InfoChooseStyleVM vm;

    /**
     * Holds the ids of the selected styles, not their positions. It is rebuilt on every selection
     * change and turned into the request string on confirm.
     */
    private List<Integer> data = new ArrayList<>();
    /**
     * Replaced by each style-type response. Positions reported by the flow layout index into this
     * list.
     */
    List<HomeStyleTypeData> styleDatas = new ArrayList<>();

    //个人信息
    private UserInfoBean userInfo;
    private UserInfoBean newUserInfo;

    @Override
    protected ViewDataBinding getViewDataBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.ac_info_choose_style);
        return binding;
    }

    @Override
    protected BaseViewModule getViewModel() {
        vm = new InfoChooseStyleVM(binding, this);
        return vm;
    }

    @Override
    protected void init() {
        // onClick reads this object's city and id, so the extra must be present before confirm is
        // tapped.
        userInfo = (UserInfoBean) getIntent().getSerializableExtra("UserInfo");

        mInflater = LayoutInflater.from(this);
        binding.tvCover.setText("确定");
    }

    @Override
    protected void initListener() {
        binding.tvCover.setOnClickListener(this);
        binding.flowlayout.setOnSelectListener(this);
        binding.flowlayout.setOnTagClickListener(this);
        binding.flowlayout.setOnSelectMoreLimitListener(this);
        binding.finishIv.setOnClickListener(this);

        // Confirm starts unclickable. onSelected enables it only once at least one tag is chosen.
        binding.tvCover.setClickable(false);
    }

    @Override
    protected void initData() {
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tv_cover:
                String city = userInfo.getOptionalCity();
                // A null or empty optional city falls back to the fixed default city literal.
                // Otherwise both branches send the same ids and user id.
                if (city!=null && !city.isEmpty()){
                    vm.postSetPersonality(StringUtils.getString(data), userInfo.getId() + "", city,0);
                }else {
                    vm.postSetPersonality(StringUtils.getString(data), userInfo.getId() + "", "北京市",0);
                }
                break;
            case R.id.finish_iv:
                finish();
                break;
        }
    }

    @Override
    public void onRequestUISuccess(String resultedData, String requestUrl, int statusCode) {
        if (Urls.INSTANCE.getGet_Style_Type().equals(requestUrl)) {
            styleDatas.clear();
            // The parsed list replaces the cleared one. The adapter is rebuilt over it, so later
            // selection positions refer to these entries.
            styleDatas = GsonUtils.stringToList(resultedData, HomeStyleTypeData.class);
            binding.flowlayout.setAdapter(new TagAdapter<HomeStyleTypeData>(styleDatas) {
                @Override
                public View getView(FlowLayout parent, int position, HomeStyleTypeData data) {
                    TextView tv = (TextView) mInflater.inflate(R.layout.item_login_style,
                            binding.flowlayout, false);
                    tv.setText(data.getName());
                    return tv;
                }
            });
        }
        if (Urls.INSTANCE.getPost_Set_Personality().equals(requestUrl)){
            // The returned user is stored before finishing, so the saved login info is already
            // updated when RESULT_OK is delivered.
            newUserInfo = GsonUtils.classFromJson( resultedData, UserInfoBean.class);
            LoginInfoSavaBase.getInstance().saveinfo(newUserInfo);

            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void onRequestUIError(String requestUrl, String resultedData) {
        // The error body text is shown to the user directly as a toast.
        Utils.toastMessage(this, resultedData);
    }

    @Override
    public void onSelected(Set<Integer> selectPosSet) {
        // Example: selected positions {0, 2} with style ids [5, 7, 9] give data [5, 9].
        data.clear();
        for (Integer num : selectPosSet) {
            data.add(styleDatas.get(num).getId());
        }
        // An empty selection reverts the button to its gray, unclickable state, so a confirm is
        // never sent with no ids.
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
        // Tag clicks get no extra handling here; selection state is tracked only through
        // onSelected.
        return false;
    }

    @Override
    public void onMoreMaxFlowLayout() {
        showCancelDialog();
    }

    public void showCancelDialog(){
        final Dialog cancelDialog = new Dialog(context, R.style.common_dialog);
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_simple_hint_layout, null);
        cancelDialog.setContentView(contentView);
        cancelDialog.show();

        TextView titleTv = contentView.findViewById(R.id.nickname_title_tv);
        TextView infoTv = contentView.findViewById(R.id.title_info_tv);
        TextView canelTv = contentView.findViewById(R.id.sure_info_tv);

        titleTv.setText("最多选择3个标签");
        infoTv.setText("请选择取消其余标签后再试");
        canelTv.setText("确定");
        // Only the confirm text closes the dialog by tap. Outside touches are ignored, but the
        // back key still cancels, because setCancelable is true.
        canelTv.setOnClickListener(v -> cancelDialog.cancel());
        cancelDialog.setCanceledOnTouchOutside(false);
        cancelDialog.setCancelable(true);
    }

}
