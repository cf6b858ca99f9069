/*
 * A phone-number input built on FrameLayout: it inflates an edit field with a phone icon, a +86
 * prefix and a clear button, and reads a type attribute that decides whether the icon and prefix
 * show. A TextWatcher copies each edit into phone and sets phoneState to RIGHT_NUMBER or
 * WRONG_NUMBER. Callers read the results through getPhone and isAMobilePhone. uiChangeState is
 * shared by setup, setType, text edits and the clear button; it toggles the icon and prefix by a
 * type string and the clear button by the length of phone.
 */
package melrivel.shichao.wenle.pro_v4.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import melrivel.shichao.wenle.R;
import melrivel.shichao.wenle.utils.Utils;

/**
 * @describe: 手机号输入框View
 */
public class PhoneEditText extends FrameLayout {

    private TextView tv_phone_86;                   //+86
    private EditText ed_phone;                      //输入手机号
    private ImageView iv_phone;                     //输入框左侧ICON
    private ImageView iv_delete;                    //输入框清除按钮
    /**
     * Read from the first styleable attribute in initView. It stays null when the XML sets none,
     * and then uiChangeState changes neither the icon nor the prefix.
     */
    private String type;                            //输入框类型:cipher 密码输入框  code 手机号输入框

    public interface EditTextType {
        final String cipher = "cipher";
        final String code = "code";
    }

    private String phone = "";                      //输入手机号

    /**
     * Empty until the first text change, so isAMobilePhone returns false before any input.
     */
    private String phoneState = "";

    public static String RIGHT_NUMBER = "Right";

    public static String WRONG_NUMBER = "Wrong";


    public PhoneEditText(Context context) {
        this(context, null);
    }

    public PhoneEditText(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhoneEditText(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        inflate(context, R.layout.layout_edittext_v1, this);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.PhoneEditText);
        if (ta != null) {
            type = ta.getString(0);
            ta.recycle();
        }

        // The views must be found before uiChangeState and initListener run, since both
        // dereference them.
        iv_phone = findViewById(R.id.iv_phone);
        tv_phone_86 = findViewById(R.id.tv_phone_86);
        ed_phone = findViewById(R.id.ed_phone);
        iv_delete = findViewById(R.id.iv_delete);


        //根据Type 修改UI 隐藏手机图标
        uiChangeState(type);

        //内部监听
        initListener();
    }

    private void initListener() {
        ed_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                //NULL
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //NULL
            }

            @Override
            public void afterTextChanged(Editable edit) {
                phone = edit.toString();

                // Text shorter than 11 characters is Wrong without calling Utils.isMobileNO. For
                // example, ten digits give WRONG_NUMBER, while 11 or more go on to the check.
                if (phone.length() >= 11) {
                    if (!Utils.isMobileNO(phone)) {
                        phoneState = WRONG_NUMBER;
                    } else {
                        phoneState = RIGHT_NUMBER;
                    }
                } else {
                    phoneState = WRONG_NUMBER;
                }

                // The text is passed as the type argument, so the icon and prefix keep their state
                // unless the text equals "cipher" or "code". The visible effect here is the clear
                // button showing when phone is non-empty and hiding when it is empty.
                uiChangeState(phone);
            }
        });

        //清空输入框
        iv_delete.setOnClickListener(view -> {
            phone = "";
            // setText fires afterTextChanged, which also sets phoneState to WRONG_NUMBER for the
            // empty text.
            ed_phone.setText(phone);
            uiChangeState(phone);
        });
    }

    public void setType(String type) {
        this.type = type;
        uiChangeState(type);
    }

    //修改EditText根据 editText的 State属性
    private void uiChangeState(String ui) {

        if (EditTextType.cipher.equals(ui)) {                     //如果是密码输入框 隐藏手机ICon  +86
            iv_phone.setVisibility(GONE);
            tv_phone_86.setVisibility(GONE);

        } else if (EditTextType.code.equals(ui)) {              //手机号输入框 显示手机ICon  +86
            iv_phone.setVisibility(VISIBLE);
            tv_phone_86.setVisibility(VISIBLE);
        }

        if (phone.length() > 0) {                             //如果大于0显示清除按钮
            iv_delete.setVisibility(VISIBLE);
        } else {
            iv_delete.setVisibility(GONE);
        }
    }


    /**
     * True only when the last edit had at least 11 characters and passed Utils.isMobileNO. The
     * empty initial state and every shorter input give false.
     */
    public boolean isAMobilePhone(){
        if(phoneState.equals(RIGHT_NUMBER)){
            return true;
        }else {
            return false;
        }
    }


    public String getPhone() {
        return phone;
    }
}
