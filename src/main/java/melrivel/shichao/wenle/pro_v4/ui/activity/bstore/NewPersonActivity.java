/*
 * Form screen for adding a person, tied to NewPersonViewModel. It looks up fields for phone, name
 * and ID card number, a link to examples, three card image views and eleven permission switches,
 * then shows the content state. initListener, dataObserver and onStateRefresh only defer to the
 * base class.
 */
package melrivel.shichao.wenle.pro_v4.ui.activity.bstore;

import android.os.Bundle;
import android.support.v7.widget.SwitchCompat;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorvinix.base.AbsLifecycleActivity;

import melrivel.shichao.wenle.R;
import melrivel.shichao.wenle.pro_v4.datamodel.vm.bstore.NewPersonViewModel;

public class NewPersonActivity extends AbsLifecycleActivity<NewPersonViewModel> {


    /**
     * View references set in initButterKnife from activity_new_person. Each stays null until then,
     * and stays null if the layout lacks its id.
     */
    private EditText ed_phone;
    private EditText ed_name;
    private EditText ed_idcard;
    private TextView tv_look_examples;
    private ImageView iv_cardy;
    private ImageView iv_cardn;
    private ImageView iv_card_hand;
    private SwitchCompat sw_person;
    private SwitchCompat sw_store_info;
    private SwitchCompat sw_good_info;
    private SwitchCompat sw_store_decorate;
    private SwitchCompat sw_coupon_manager;
    private SwitchCompat sw_need;
    private SwitchCompat sw_money_manager;
    private SwitchCompat sw_order_manager;
    private SwitchCompat sw_is_tattoist;
    private SwitchCompat sw_small;
    private SwitchCompat sw_service;


    @Override
    protected void initButterKnife() {
        super.initButterKnife();
        ed_phone = findViewById(R.id.ed_phone);
        ed_name = findViewById(R.id.ed_name);
        ed_idcard = findViewById(R.id.ed_idcard);
        tv_look_examples = findViewById(R.id.tv_look_examples);
        iv_cardy = findViewById(R.id.iv_cardy);
        iv_cardn = findViewById(R.id.iv_cardn);
        iv_card_hand = findViewById(R.id.iv_card_hand);
        // The eleven switch ids match those looked up in PersonPermission, which is typed to the
        // same view model.
        sw_person = findViewById(R.id.sw_person);
        sw_store_info = findViewById(R.id.sw_store_info);
        sw_good_info = findViewById(R.id.sw_good_info);
        sw_store_decorate = findViewById(R.id.sw_store_decorate);
        sw_coupon_manager = findViewById(R.id.sw_coupon_manager);
        sw_need = findViewById(R.id.sw_need);
        sw_money_manager = findViewById(R.id.sw_money_manager);
        sw_order_manager = findViewById(R.id.sw_order_manager);
        sw_is_tattoist = findViewById(R.id.sw_is_tattoist);
        sw_small = findViewById(R.id.sw_small);
        sw_service = findViewById(R.id.sw_service);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // Called directly rather than through loadManager as the other screens here do. It comes
        // after super.initViews so the base setup runs first.
        showSuccess();
    }

    @Override
    protected void initListener() {
        super.initListener();
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
    }

    @Override
    protected void onStateRefresh() {
        super.onStateRefresh();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_new_person;
    }
}
