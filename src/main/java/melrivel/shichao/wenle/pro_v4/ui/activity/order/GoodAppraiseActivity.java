/*
 * Sends a buyer's review for one order. The order id comes from the intent, the radio buttons set
 * the review type, and the text box keeps the comment. The confirm button posts both straight
 * through ApiService rather than through the view model. A loading dialog covers the request.
 * Success posts the order refresh event and closes the screen; failure shows the error message as
 * a toast and keeps the screen open.
 */
package melrivel.shichao.wenle.pro_v4.ui.activity.order;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.luck.picture.lib.tools.ToastManage;
import com.lorvinix.base.AbsLifecycleActivity;
import com.lorvinix.event.LiveBus;
import com.lorvinix.http.HttpHelper;
import com.lorvinix.http.rx.RxSchedulers;

import io.reactivex.subscribers.DisposableSubscriber;

import okhttp3.ResponseBody;

import melrivel.shichao.wenle.R;
import melrivel.shichao.wenle.module.config.Constants;
import melrivel.shichao.wenle.module.utils.EncryptionURLUtils;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.http.HttpErrorVo;
import melrivel.shichao.wenle.pro_v4.datamodel.network.ApiService;
import melrivel.shichao.wenle.pro_v4.datamodel.network.HttpError;
import melrivel.shichao.wenle.pro_v4.datamodel.network.Token;
import melrivel.shichao.wenle.pro_v4.datamodel.vm.order.OrderOperationViewModel;
import melrivel.shichao.wenle.pro_v4.view.LoadingDialog_v4;

/**
 * 评价
 */
public class GoodAppraiseActivity extends AbsLifecycleActivity<OrderOperationViewModel> implements View.OnClickListener {
    private ImageView iv_back;
    private TextView tv_title;
    private RadioGroup rg_group;
    private RadioButton rb_good, bt_bad;
    private EditText ed_comment;
    private TextView tv_ok;

    /**
     * comment stays null until the first edit in the text box, and it is sent as it is.
     */
    private String orderId, comment;
    /**
     * Starts at the int default 0, so sending without tapping a radio button sends 0, the same as
     * choosing rb_good.
     */
    private int commentType;
    private LoadingDialog_v4 mLoadingDialogV4;

    @Override
    protected void initIntent() {
        super.initIntent();
        orderId = getIntent().getStringExtra("orderId");
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_good_appraise;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // No data is loaded on entry, so the content is shown straight away.
        loadManager.showSuccess();
        mLoadingDialogV4 = new LoadingDialog_v4.Builder(this).setCancelable(true).create();
        iv_back = (ImageView) findViewById(R.id.iv_back);
        tv_title = (TextView) findViewById(R.id.tv_title);
        rg_group = (RadioGroup) findViewById(R.id.rg_group);
        rb_good = (RadioButton) findViewById(R.id.rb_good);
        bt_bad = (RadioButton) findViewById(R.id.bt_bad);
        ed_comment = (EditText) findViewById(R.id.ed_comment);
        tv_ok = (TextView) findViewById(R.id.tv_ok);

        tv_title.setText("评价一下");
    }

    @Override
    protected void initListener() {
        super.initListener();
        iv_back.setOnClickListener(this);
        rb_good.setOnClickListener(this);
        bt_bad.setOnClickListener(this);
        tv_ok.setOnClickListener(this);
        ed_comment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit replaces the whole stored comment.
                comment = s.toString();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rb_good:
                // Only taps change the type; the RadioGroup's own checked state is never read.
                commentType = 0;
                break;
            case R.id.bt_bad:
                commentType = 1;
                break;
            case R.id.tv_ok:
                // Each tap starts its own request with the current orderId, comment and
                // commentType.
                commentOrder();
                break;
        }
    }

    /**
     * 评价
     */
    private void commentOrder() {
        HttpHelper.getInstance()
                .create(ApiService.class)
                .commentOrder(Token.getHeader(), orderId, comment, commentType, EncryptionURLUtils.getPostSign("v1/orders/comment", orderId))
                .compose(RxSchedulers.io_main())
                .subscribe(new DisposableSubscriber<ResponseBody>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                        mLoadingDialogV4.show();
                    }

                    @Override
                    public void onNext(ResponseBody value) {
                        // The response body itself is not read, so any delivered body counts as
                        // success.
                        mLoadingDialogV4.dismiss();
                        ToastManage.d(GoodAppraiseActivity.this, "评价成功");
                        // Lets order screens listening for the refresh event reload before this
                        // one closes.
                        LiveBus.getDefault().postEvent(Constants.Order.EVENT_REFRESH_DATA, "");
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mLoadingDialogV4.dismiss();
                        // HttpError turns the throwable into an error object, and its msg is what
                        // the toast shows.
                        HttpErrorVo error = HttpError.getInstance(GoodAppraiseActivity.this).errorScheme(e);
                        ToastManage.d(GoodAppraiseActivity.this, error.msg);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
