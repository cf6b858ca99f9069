/*
 * Screen for picking one tattooist of the current store and saving a deposit amount together with
 * a role flag. The list is requested with the store id from preferences, and the result arrives in
 * queryTattooAddList, which merges two lists sorted by id and builds the adapter on the first
 * result. Selection lives in three places that must agree: each item's isSelect flag, mPosition
 * (the index) and selectId (the item id, or 0 for none). The switch sets isTattoo and the money
 * field. Saving calls editTattooCharge, and a 200 reply triggers a reload that restores the
 * selection from selectId.
 */
package melrivel.shichao.wenle.module.manage.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.tools.ToastManage;
import com.lorvinix.base.AbsLifecycleActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import per.goweii.anylayer.common.TipLayer;

import melrivel.shichao.wenle.R;
import melrivel.shichao.wenle.module.manage.adapter.TattooListAdapter;
import melrivel.shichao.wenle.module.manage.data.EditTattooVo;
import melrivel.shichao.wenle.module.manage.data.TattooAddListVo;
import melrivel.shichao.wenle.module.manage.view.ModifyServerEditIView;
import melrivel.shichao.wenle.module.manage.vm.ModifyServerEditViewModel;
import melrivel.shichao.wenle.module.filter.CashierInputFilter;
import melrivel.shichao.wenle.utils.EditTextUtils;
import melrivel.shichao.wenle.utils.PreferenceUtil;
import melrivel.shichao.wenle.utils.StrxfrmUtils;

/**
 * 服务管理  添加 编辑
 */
public class ModifyServerEditActivity extends AbsLifecycleActivity<ModifyServerEditViewModel> implements View.OnClickListener, BaseQuickAdapter.OnItemClickListener, ModifyServerEditIView, CompoundButton.OnCheckedChangeListener {
    private Context mContext;
    /**
     * Replaced by a new list on every reload, so the adapter has to be handed the new reference
     * through setNewData.
     */
    private List<TattooAddListVo.DataBean.TattooListBean> mTattooistVos = new ArrayList<>();
    private ImageView iv_back;
    private TextView tv_title, tv_ok;
    private RecyclerView recycler_view;
    private TattooListAdapter mOrderAdapter;
    private Switch bt_switch;
    private EditText ed_money, et_alternative;
    /**
     * Index of the selected item in mTattooistVos; it starts at 0 and is set only after
     * changeSelect has run.
     */
    private int mPosition;
    private String isTattoo;//报价
    private int selectId = 0;//全部 状态下的选中id

    @Override
    protected void initIntent() {
        super.initIntent();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_modify_server_edit;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        showSuccess();
        mContext = this;
        iv_back = findViewById(R.id.iv_back);
        tv_title = findViewById(R.id.tv_title);
        tv_ok = findViewById(R.id.tv_ok);
        recycler_view = findViewById(R.id.recycler_view);
        bt_switch = findViewById(R.id.bt_switch);
        ed_money = findViewById(R.id.ed_money);
        et_alternative = findViewById(R.id.et_alternative);
        tv_title.setText("纹身师管理");
        tv_ok.setText("保存");

        //初始化输入框过滤器
        InputFilter filter = EditTextUtils.unInputEmoji();
        // Input is limited to 20 characters, and emoji are rejected.
        ed_money.setFilters(new InputFilter[]{
                filter,new InputFilter.LengthFilter(20),
                new CashierInputFilter()});//限制小数点后2位

        initData();
    }

    /**
     * Integer.parseInt throws NumberFormatException if the stored store id is not numeric.
     */
    private void initData() {
        mViewModel.queryTattooAddList(Integer.parseInt(PreferenceUtil.getStoreId()));
    }

    @Override
    protected void initListener() {
        super.initListener();
        iv_back.setOnClickListener(this);
        tv_ok.setOnClickListener(this);
        bt_switch.setOnCheckedChangeListener(this);
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
        mViewModel.setModifyServerEditIView(this);
    }

    //创建适配器
    private void createAdapter() {
        // Horizontal strip; the adapter is bound to the list object that exists at this moment.
        recycler_view.setLayoutManager(new LinearLayoutManager(ModifyServerEditActivity.this, RecyclerView.HORIZONTAL, false));
        mOrderAdapter = new TattooListAdapter(R.layout.adapter_item_store_tattooist, mTattooistVos);
        recycler_view.setAdapter(mOrderAdapter);
        mOrderAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                ModifyServerEditActivity.this.finish();
                break;
            case R.id.tv_ok:
                // Three checks run before saving: an item at mPosition must be selected, the
                // switch being on requires a deposit, and a deposit requires the switch to be on.
                if (mPosition >= mTattooistVos.size() || !mTattooistVos.get(mPosition).isSelect) {
                    ToastManage.d(mContext, "请选择纹身师");
                    return;
                }
                if (!TextUtils.isEmpty(isTattoo)) {
                    if (TextUtils.isEmpty(ed_money.getText().toString().trim())) {
                        ToastManage.d(mContext, "请输入纹身师定金");
                        return;
                    }
                }
                if (!TextUtils.isEmpty(ed_money.getText().toString().trim())) {
                    if (TextUtils.isEmpty(isTattoo)) {
                        ToastManage.d(mContext, "请确认纹身师身份");
                        return;
                    }
                }
                // The amount text is converted by StrxfrmUtils.stod, and the fourth argument is
                // always 0.
                mViewModel.editTattooCharge(Integer.parseInt(PreferenceUtil.getStoreId()), mTattooistVos.get(mPosition).uid, StrxfrmUtils.stod(ed_money.getText().toString().trim()),
                        0, isTattoo);
                // Clearing selectId makes the reload after a successful save take the branch that
                // turns the switch off and empties the money field.
                selectId = 0;
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // selectId 0 means nothing is selected, so the tap just toggles that item without asking
        // to save.
        if (selectId == 0) {//当前是全部状态
            changeSelect(position);
            mPosition = position;
            mOrderAdapter.notifyDataSetChanged();
        } else {//过滤状态
            if (mPosition == position) {
                changeSelect(position);
                mPosition = position;
                mOrderAdapter.notifyDataSetChanged();
            } else {
                // Another item is selected and a different one was tapped: Yes validates and saves
                // the current item and then moves the selection, while No moves it without saving.
                TipLayer layer = TipLayer.make();
                layer.message("尚未保存该纹身师信息，需要保存吗")
                        .noText("取消")
                        .yesText("保存")
                        .onYes(() -> {
                            if (!mTattooistVos.get(mPosition).isSelect) {
                                ToastManage.d(mContext, "请选择纹身师");
                                return;
                            }
                            if (!TextUtils.isEmpty(isTattoo)) {
                                if (TextUtils.isEmpty(ed_money.getText().toString().trim())) {
                                    ToastManage.d(mContext, "请输入纹身师定金");
                                    return;
                                }
                            }
                            if (!TextUtils.isEmpty(ed_money.getText().toString().trim())) {
                                if (TextUtils.isEmpty(isTattoo)) {
                                    ToastManage.d(mContext, "请确认纹身师身份");
                                    return;
                                }
                            }
                            mViewModel.editTattooCharge(Integer.parseInt(PreferenceUtil.getStoreId()), mTattooistVos.get(mPosition).uid, StrxfrmUtils.stod(ed_money.getText().toString().trim()),
                                    0, isTattoo);

                            // changeSelect sets selectId to the new item's id, so the reload
                            // triggered by this save marks the newly tapped item as selected.
                            changeSelect(position);
                            mPosition = position;
                            mOrderAdapter.notifyDataSetChanged();

                        })
                        .onNo(() -> {
                            changeSelect(position);
                            mPosition = position;
                            mOrderAdapter.notifyDataSetChanged();
                            layer.dismiss();
                        });
                layer.show();
            }
        }
    }

    /**
     * Toggles the item at position and clears isSelect on every other item. For example, tapping
     * the selected item again deselects it, sets selectId to 0, turns the switch off and empties
     * the money field.
     */
    private void changeSelect(int position) {
        for (int i = 0; i < mTattooistVos.size(); i++) {
            if (i == position) {
                if (mTattooistVos.get(position).isSelect) {
                    mTattooistVos.get(position).isSelect = false;
                    selectId = 0;
                    bt_switch.setChecked(false);
                    ed_money.setText(null);
                } else {
                    mTattooistVos.get(position).isSelect = true;
                    selectId = mTattooistVos.get(position).id;
                    // An item whose hourlyRate and largestVolume are both 0 is treated as having
                    // no charge. Otherwise, for example hourlyRate 300, the switch turns on and
                    // the field shows 300.
                    if (mTattooistVos.get(position).hourlyRate == 0 && mTattooistVos.get(position).largestVolume == 0) {
                        bt_switch.setChecked(false);
                        ed_money.setText(null);
                    } else {
                        // setChecked fires onCheckedChanged while mPosition still holds the old
                        // index; the setText on the next line runs afterwards, so it is what the
                        // field finally shows.
                        bt_switch.setChecked(true);
                        ed_money.setText( mTattooistVos.get(position).hourlyRate+"");
                    }
                }
            } else {
                mTattooistVos.get(i).isSelect = false;
            }
        }
    }

    @Override
    public void queryTattooAddList(TattooAddListVo data) {
        // A null reply or null data leaves the current list and adapter untouched.
        if (data == null || data.data == null) {
            return;
        }
        List<TattooAddListVo.DataBean.TattooListBean> allList = new ArrayList<>();
        allList.addAll(data.data.tattooList);
        allList.addAll(data.data.otherList);
        //ArrayList  排序
        Collections.sort(allList, new Comparator<TattooAddListVo.DataBean.TattooListBean>() {
            @Override
            public int compare(TattooAddListVo.DataBean.TattooListBean o1, TattooAddListVo.DataBean.TattooListBean o2) {
                // Items are ordered by ascending id, for example ids 7, 2, 5 become 2, 5, 7.
                return o1.id - o2.id;
            }
        });
        this.mTattooistVos = allList;
        // After a reload, only the item whose id equals selectId is marked selected. With no
        // selection, the switch and money field are reset, and turning the switch off also clears
        // isTattoo.
        if(selectId!=0){
            for (int i = 0; i < mTattooistVos.size(); i++) {
                if(selectId==mTattooistVos.get(i).id){
                    mTattooistVos.get(i).isSelect=true;
                }else {
                    mTattooistVos.get(i).isSelect=false;
                }
            }
        }else {
            bt_switch.setChecked(false);
            ed_money.setText(null);
        }

        // The adapter is created lazily here rather than in initViews, because the list exists
        // only once the first reply arrives.
        if (mOrderAdapter == null) {
            createAdapter();
        } else {
            mOrderAdapter.setNewData(mTattooistVos);
            mOrderAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void editTattooCharge(EditTattooVo data) {
        // Only a data value of 200 counts as success; any other value shows nothing and does not
        // reload.
        if (data.data == 200) {
            ToastManage.d(mContext, "纹身师保存成功");
            mViewModel.queryTattooAddList(Integer.parseInt(PreferenceUtil.getStoreId()));

        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            // The role code and the deposit move together with the switch, which matches the
            // paired checks made before saving.
            isTattoo = "tattoo_role_code";
            if (mTattooistVos.get(mPosition).isSelect) {
                ed_money.setText(mTattooistVos.get(mPosition).hourlyRate != 0 ? String.valueOf(mTattooistVos.get(mPosition).hourlyRate) : null);
            }else {
                ed_money.setText(null);
            }
        } else {
            ed_money.setText(null);
            isTattoo = null;
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back leaves at once when the list is empty, or when nothing is selected and both the
            // role and the deposit are blank. Otherwise a dialog opens where Yes only dismisses
            // it, keeping the screen open, and No finishes the screen.
            if (mTattooistVos.isEmpty() || (!mTattooistVos.get(mPosition).isSelect && TextUtils.isEmpty(isTattoo) && TextUtils.isEmpty(ed_money.getText().toString().trim()))) {
                finish();
            } else {
                TipLayer layer = TipLayer.make();
                layer.message("尚未保存该纹身师信息，需要保存吗")
                        .noText("取消")
                        .yesText("保存")
                        .onYes(() -> {
                            layer.dismiss();
                        })
                        .onNo(() -> {
                            finish();
                        })
                        .show();

            }
        }
        // Only the back key is consumed here; every other key goes to the default handling.
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
    }
}
