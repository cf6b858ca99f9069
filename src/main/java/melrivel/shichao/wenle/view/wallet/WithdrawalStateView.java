/*
 * Shows three-step progress: step icons, two connecting lines, step labels and time texts.
 * uiStateChange marks every step up to the given state as done by swapping icons and line images
 * and darkening the labels. setTime fills the first two time texts.
 */
package melrivel.shichao.wenle.view.wallet;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import melrivel.shichao.wenle.R;

/**
 *
 * 验证时候的进度
 */

public class WithdrawalStateView extends LinearLayout{
    /**
     * Kept for the drawable and colour lookups in uiStateChange.
     */
    private Context mContext ;
    private ImageView selectImg1 ;
    private ImageView selectImg2 ;
    private ImageView selectImg3 ;

    private ImageView line1 ;
    private ImageView line2 ;
    private TextView beginTv ;
    private TextView middleTv;
   private  TextView endTv ;
    private TextView tv_apply_time;
    private TextView tv_financial_audit ;
    private TextView tv_account_time;

    /**
     * uiStateChange matches the same literal strings, so passing one of these values picks its
     * case.
     */
    public static String Begin_State = "begin"; //初始状态
    public static String Middle_State= "middle";
    public static String End_State= "end";


    public WithdrawalStateView(Context context) {
        this(context , null);
    }

    public WithdrawalStateView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WithdrawalStateView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        this.mContext = context ;

        initView() ;
    }


    private void initView(){
        // Inflates view_inviter_state into this LinearLayout, so the lookups below find its
        // children.
        View.inflate(mContext , R.layout.view_inviter_state , this) ;
        selectImg1 = (ImageView) findViewById(R.id.iv_authen_1) ;
        selectImg2 = (ImageView) findViewById(R.id.iv_authen_2) ;
        selectImg3 = (ImageView) findViewById(R.id.iv_authen_3) ;

        line1 = (ImageView) findViewById(R.id.iv_authen_line_1) ;
        line2 = (ImageView) findViewById(R.id.iv_authen_line_2) ;

        beginTv = (TextView) findViewById(R.id.tv_data_fill) ;
        middleTv = (TextView) findViewById(R.id.tv_card_hint) ;
       endTv = (TextView) findViewById(R.id.tv_subimt_hint) ;
        tv_apply_time = (TextView) findViewById(R.id.tv_apply_time) ;
        tv_financial_audit = (TextView) findViewById(R.id.tv_financial_audit) ;
        tv_account_time = (TextView) findViewById(R.id.tv_account_time) ;

    }
    /**
     * Sets only the first two time texts, and tv_account_time is left as the layout has it.
     */
    public void setTime(String timeA , String timeB){
        tv_apply_time.setText(timeA);
        tv_financial_audit.setText(timeB);
    }
    public void uiStateChange(String state){
        switch (state){
            case "begin":
                selectImg1.setImageDrawable(ContextCompat.getDrawable(mContext , R.mipmap.authen_course_finish));
                beginTv.setTextColor(ContextCompat.getColor(mContext , R.color.Color_333333));
                break;
            case "middle":
                selectImg1.setImageDrawable(ContextCompat.getDrawable(mContext , R.mipmap.authen_course_finish));
                selectImg2.setImageDrawable(ContextCompat.getDrawable(mContext , R.mipmap.authen_course_finish));
                // The line between steps 1 and 2 gets the progress image once step 2 is reached.
                line1.setImageDrawable(ContextCompat.getDrawable(mContext , R.mipmap.authen_processy));

                beginTv.setTextColor(ContextCompat.getColor(mContext , R.color.Color_333333));
                middleTv.setTextColor(ContextCompat.getColor(mContext , R.color.Color_333333));
                break;
            case "end":
                selectImg1.setImageDrawable(ContextCompat.getDrawable(mContext , R.mipmap.authen_course_finish));
                selectImg2.setImageDrawable(ContextCompat.getDrawable(mContext , R.mipmap.authen_course_finish));
                selectImg3.setImageDrawable(ContextCompat.getDrawable(mContext , R.mipmap.authen_course_finish));
                line1.setImageDrawable(ContextCompat.getDrawable(mContext , R.mipmap.authen_processy));
                line2.setImageDrawable(ContextCompat.getDrawable(mContext , R.mipmap.authen_processy));

                beginTv.setTextColor(ContextCompat.getColor(mContext , R.color.Color_333333));
                middleTv.setTextColor(ContextCompat.getColor(mContext , R.color.Color_333333));
                endTv.setTextColor(ContextCompat.getColor(mContext , R.color.Color_333333));

                break;
        }
    }
}
