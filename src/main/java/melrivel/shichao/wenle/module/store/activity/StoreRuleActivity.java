/*
 * Shows a store's cancellation rules: the rule level passed in the "level" extra picks the level
 * label and the two time windows, and a fixed refund description is shown under a button that
 * collapses and expands it. initIntent reads the extra before initViews compares it. initViews
 * fills the views and registers a pre-draw listener that records the description's full line count
 * once and then collapses it. Each tap on tv_spread then switches between zero lines and that
 * stored count.
 */
package melrivel.shichao.wenle.module.store.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorvinix.base.AbsLifecycleActivity;

import melrivel.shichao.wenle.R;
import melrivel.shichao.wenle.module.store.vm.StoreViewModel;
import melrivel.shichao.wenle.module.utils.UIHelper;
import melrivel.shichao.wenle.utils.SpanUtils;

public class StoreRuleActivity extends AbsLifecycleActivity<StoreViewModel> implements View.OnClickListener {
    private ImageView iv_back;
    private TextView tv_rule_level;
    private TextView tv_rules_work;
    private TextView tv_rules_tattoo;
    /**
     * Rule level read from the intent and compared in initViews against the literal values "标准"
     * and "严格".
     */
    private String rule="";

    private TextView tv_spread;
    private TextView tv_rule_des;
    /**
     * Set on the first pre-draw pass so the line count is read only while the text is still at
     * full height, before any collapse changes it.
     */
    private boolean prode ;
    /**
     * textLine is the full line count of the description; currentLine is 0 while collapsed and
     * equals textLine while expanded, which is the state ruleViewChange tests.
     */
    private int textLine = 0,currentLine;

    @Override
    protected void initIntent() {
        super.initIntent();
        rule = getIntent().getStringExtra("level");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_store_rule;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        showSuccess();
        iv_back = findViewById(R.id.iv_back);
        tv_rule_level = findViewById(R.id.tv_rule_level);
        tv_rules_work = findViewById(R.id.tv_rules_work);
        tv_rules_tattoo = findViewById(R.id.tv_rules_tattoo);
        tv_spread = findViewById(R.id.tv_spread);
        tv_rule_des = findViewById(R.id.tv_rule_des);
        String nc = "    在本退款规则下，无法退款的优先级将高于50%退款，50%退款的优先级将高于全额退款。比如您在6月1日预约了6月1日当日的纹身师服务，尽管商家接单时间不满24小时，您也因为已经到达了预约时间当日而无法退全款。因此下单前请注意跟商家沟通，下单后请根据预约时间及时到店享受服务，以免造成您不必要的损失。\n" +
                "    50%退款下，纹乐将会抽取10%作为平台服务费，商家将获得40%作为为您订单服务的人力成本损失补偿。\n" +
                "    若您发生退款，您在本订单使用的优惠券等优惠福利将不会返还。\n" +
                "    若您对订单有任何疑问，请及时联系纹乐客服人员。";
        tv_rule_des.setText(nc);
        // Measure the full line count once, then collapse the description
        tv_rule_des.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                if (!prode) {
                    textLine = tv_rule_des.getLineCount();
                    prode = true;
                    currentLine = textLine;
                    // currentLine was just set to textLine, so this call takes the collapse
                    // branch: a 9-line text gives textLine 9 and currentLine 9, then
                    // ruleViewChange sets 0 lines and currentLine 0.
                    ruleViewChange();
                }
                // Returning true lets this draw continue; the listener is never removed, so the
                // flag is what keeps later passes from repeating the measurement.
                return true;
            }
        });

        // Any other level value leaves the level and time texts as the layout defines them.
        if (rule.equals("标准")){
            tv_rule_level.setText(new SpanUtils().append("本店取消预约规则:").append("标准").setForegroundColor(UIHelper.getColor(R.color.p4_D7051C)).setBold().create());
            tv_rules_tattoo.setText("接单后48小时");
            tv_rules_work.setText("接单后48小时");
        }else  if (rule.equals("严格")){
            tv_rule_level.setText(new SpanUtils().append("本店取消预约规则:").append("严格").setForegroundColor(UIHelper.getColor(R.color.p4_D7051C)).setBold().create());
            tv_rules_tattoo.setText("接单后24小时");
            tv_rules_work.setText("接单后24小时");
        }
    }

    @Override
    protected void initListener() {
        super.initListener();
        iv_back.setOnClickListener(this);
        tv_spread.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_spread:
                ruleViewChange();
                break;
        }
    }

    /**
     * Toggles on currentLine: with the 9-line example, a first tap restores 9 lines and sets
     * currentLine to 9, and the next tap collapses back to 0.
     */
    private void ruleViewChange(){
        if (currentLine > 0) {
            tv_rule_des.setLines(0);
            tv_spread.setText("展开退款规则");
            currentLine = 0;
        }else{
            tv_rule_des.setLines(textLine);
            tv_spread.setText("收起退款规则");
            currentLine = textLine;
        }
    }

}
