/*
 * A three-step progress bar for password recovery made of three text views. Their backgrounds are
 * black arrows for steps reached and gray arrows for steps still ahead. The constructor starts it
 * at ENTER_MOBILE, and callers move it with setState.
 */
package melrivel.shichao.wenle.pro_v4.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import melrivel.shichao.wenle.R;

public class RetrievePasswordStateView extends LinearLayout{

    private TextView tv_phone;
    private TextView tv_code;
    private TextView tv_newPass;

    /**
     * Steps are numbered 1 to 3 in order. setState compares against these non-final values, so
     * reassigning them changes which ints select each step.
     */
    public static int ENTER_MOBILE = 1;
    public static int ENTER_CODE = 2;
    public static int ENTER_PASSWORD = 3;

    public RetrievePasswordStateView(Context context) {
        this(context , null);
    }

    public RetrievePasswordStateView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs , 0);
    }

    public RetrievePasswordStateView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        inflate(context, R.layout.view_retrieve_password , this);
        tv_phone = findViewById(R.id.tv_phone);
        tv_code = findViewById(R.id.tv_code);
        tv_newPass = findViewById(R.id.tv_newPass);
        setState(ENTER_MOBILE);
    }


    /**
     * Step n turns the first n arrows black and the rest gray, so ENTER_CODE (2) gives black phone
     * and code arrows and a gray new-password arrow. Any other int matches no branch and leaves
     * the backgrounds as they were.
     */
    public void setState(int status){
        if(status == ENTER_MOBILE){
            tv_phone.setBackgroundResource(R.mipmap.black_solid_arrow);
            tv_code.setBackgroundResource(R.mipmap.gray_solid_arrow);
            tv_newPass.setBackgroundResource(R.mipmap.gray_solid_arrow);

        }else if (status == ENTER_CODE){
            tv_phone.setBackgroundResource(R.mipmap.black_solid_arrow);
            tv_code.setBackgroundResource(R.mipmap.black_solid_arrow);
            tv_newPass.setBackgroundResource(R.mipmap.gray_solid_arrow);

        }else if(status == ENTER_PASSWORD ){
            tv_phone.setBackgroundResource(R.mipmap.black_solid_arrow);
            tv_code.setBackgroundResource(R.mipmap.black_solid_arrow);
            tv_newPass.setBackgroundResource(R.mipmap.black_solid_arrow);
        }
    }

}
