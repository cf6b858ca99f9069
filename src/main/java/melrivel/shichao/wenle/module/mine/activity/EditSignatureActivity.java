/*
 * Screen that edits one short text value and returns it to the caller. The intent's code_type and
 * code_info extras pick the mode: a signature, a store name or a phone number, each with its own
 * length limit, input type and hint. The incoming msg extra is put into the field after the text
 * watcher is attached, so the counter and mInputText start from it. OK sends mInputText back as
 * the s1 extra with RESULT_OK. The back arrow finishes with no result set.
 */
package melrivel.shichao.wenle.module.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorvinix.base.AbsLifecycleActivity;

import melrivel.shichao.wenle.R;
import melrivel.shichao.wenle.module.mine.vm.UserInfoViewModel;
import melrivel.shichao.wenle.utils.KeybordUtils;

public class EditSignatureActivity extends AbsLifecycleActivity<UserInfoViewModel> implements View.OnClickListener {

    private ImageView iv_back;
    private TextView tv_title;
    private TextView tv_ok;
    private EditText ed;
    private TextView tv_num;

    /**
     * Upper bound used by both the length filter and the counter. initViews sets it per mode; it
     * starts at 30.
     */
    private int maxCount=30;
    private String mInputText;

    private  Handler mHandler =new  Handler();
    /**
     * Mode codes compared with the intent extras. code_signature and code_info are the values for
     * type; code_store_name and code_store_phone are the values for info_code.
     */
    private int code_signature=101;
    private int code_info=102;
    private int code_store_name=177;
    private int code_store_phone=199;
    private int type=0;
    private int info_code=0;

    @Override
    protected void initIntent() {
        super.initIntent();
        type=getIntent().getIntExtra("code_type",0);
        info_code=getIntent().getIntExtra("code_info",0);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        loadManager.showSuccess();
        iv_back=findViewById(R.id.iv_back);
        tv_title=findViewById(R.id.tv_title);
        tv_ok=findViewById(R.id.tv_ok);
        ed=findViewById(R.id.ed);
        tv_num=findViewById(R.id.tv_num);

        // A type matching neither code leaves the field with no filter, hint or title, and
        // maxCount stays at 30.
        if (type==code_signature){
            tv_title.setText("个性签名");
            maxCount=30;
            ed.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxCount)});
            ed.setInputType(InputType.TYPE_CLASS_TEXT);
            ed.setHint("编辑个性签名！");
            tv_num.setText("0"+"/"+maxCount);
        }else if (code_info==type){ //修改信息
            if (code_store_name==info_code){ //店铺名字修改
                tv_title.setText("修改店铺名字");
                maxCount=20;
                ed.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxCount)});
                ed.setInputType(InputType.TYPE_CLASS_TEXT);
                tv_num.setText("0"+"/"+maxCount);
                ed.setHint("编辑店铺名字");
            }else if (info_code == code_store_phone){
                // The phone mode caps input at 11 characters. It sets no title, and tv_num gets no
                // starting text here; the counter appears at the first text change.
                maxCount=11;
                ed.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxCount)});
                ed.setInputType(InputType.TYPE_CLASS_PHONE);
                ed.setHint("编辑手机号");
            }
        }
    }

    @Override
    protected void initListener() {
        super.initListener();
        iv_back.setOnClickListener(this);
        tv_ok.setOnClickListener(this);
        ed.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returns true only for an Enter key event, which consumes it. Editor actions that
                // arrive without a key event are not consumed.
                if (event!=null){
                    return event.getKeyCode()==KeyEvent.KEYCODE_ENTER;
                }
                return false;
            }
        });
        ed.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // mInputText keeps the latest text for the OK button. If the user never types, it stays
                // null and null is returned.
                mInputText=s.toString();
                // Every matching branch writes length/max, e.g. 12 characters in store-name mode
                // shows 12/20. In a mode that matches no branch, the counter is never updated.
                if (code_signature==type){
                    tv_num.setText(mInputText.length()+"/"+maxCount);
                }else if (code_info==type){
                    if (code_store_name==info_code){
                        tv_num.setText(mInputText.length()+"/"+maxCount);
                    }else if (code_store_phone == info_code){
                        tv_num.setText(mInputText.length()+"/"+maxCount);
                    }
                }
            }
        });
        // This runs after the watcher is attached, so the preset text flows through
        // afterTextChanged. That fills mInputText and the counter before the user types anything.
        ed.setText(getIntent().getStringExtra("msg"));
        // The keyboard request is posted 300 ms later on mHandler instead of being made directly
        // during setup.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                KeybordUtils.showSoftInputFromWindow(ed);
            }
        },300);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_back:
                KeybordUtils.hideSoftKeyboard(this);
                finish();
                break;
            // The edited text travels back under the s1 extra. The keyboard is hidden before
            // finish, as on the back path.
            case R.id.tv_ok:
                Intent mIntent =new Intent();
                mIntent.putExtra("s1",mInputText);
                setResult(RESULT_OK,mIntent);
                KeybordUtils.hideSoftKeyboard(this);
                finish();
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_signature;
    }
}
