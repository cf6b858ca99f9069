/*
 * Header bar with "new" and "hot" tabs, each with an underline, plus a filter label with an arrow
 * icon. It starts with "new" selected, and select() swaps the text colours and underlines between
 * the two tabs. startAnim rotates the arrow. Click handling comes from callers through the three
 * setters.
 */
package melrivel.shichao.wenle.view;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import melrivel.shichao.wenle.R;

/**
 * 描述：最新和最热
 */
public class HotSelectLayout extends RelativeLayout {
    private TextView tv_new,tv_hot,tv_filtrate;
    private View tv_hot_line,v_new_line;
    private int selectColor;
    private int unSelectedColor;
    /**
     * These codes are public static and not final. select() treats every value except SELECT_HOT
     * as the "new" tab.
     */
    public static int SELECT_HOT = 0x0091;
    public static int SELECT_NEW = 0x0090;
    private ImageView iv_filtrate_arr;
    private boolean openFiltrate = false;


    public HotSelectLayout(Context context) {
        this(context,null);
    }

    public HotSelectLayout(Context context, AttributeSet attrs) {
        this(context,attrs, 0);
    }
    public HotSelectLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context,attrs);
    }

    private void initView(Context context,AttributeSet attrs) {
        View view = View.inflate(context, R.layout.rl_select, this);
        tv_new = view.findViewById(R.id.tv_new);
        v_new_line = view.findViewById(R.id.v_new_line);
        tv_hot = view.findViewById(R.id.tv_hot);
        tv_hot_line = view.findViewById(R.id.tv_hot_line);
        tv_filtrate = view.findViewById(R.id.tv_filtrate);
        iv_filtrate_arr = view.findViewById(R.id.iv_filtrate_arr);

        // Dark colour for the selected tab, grey for the unselected one.
        selectColor = ContextCompat.getColor(context, R.color.Color_333333);
        unSelectedColor = ContextCompat.getColor(context, R.color.Color_999999);


        tv_new.setTextColor(selectColor);
        v_new_line.setVisibility(VISIBLE);
        tv_hot.setTextColor(unSelectedColor);
        tv_hot_line.setVisibility(GONE);

        tv_filtrate.setText("筛选");
    }

    /**
     * Only the exact SELECT_HOT value selects "hot"; for example, passing 0 or SELECT_NEW both
     * show "new".
     */
    public void select(int position){
        if (position == SELECT_HOT){
            tv_new.setTextColor(unSelectedColor);
            v_new_line.setVisibility(GONE);
            tv_hot.setTextColor(selectColor);
            tv_hot_line.setVisibility(VISIBLE);
        }else{
            tv_new.setTextColor(selectColor);
            v_new_line.setVisibility(VISIBLE);
            tv_hot.setTextColor(unSelectedColor);
            tv_hot_line.setVisibility(GONE);
        }
    }

    public void startAnim(boolean switchArr) {
        // 旋转
        RotateAnimation rotateAnimation;
        // false turns the arrow from 0 to 180 degrees and true turns it from 180 to 360, both
        // about its centre, so alternating calls flip it down and back.
        if (!switchArr){
            rotateAnimation = new RotateAnimation(0, 180f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        }else {
            rotateAnimation = new RotateAnimation(180f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        }
        //设置线性插补器
        LinearInterpolator lin = new LinearInterpolator();
        // 设置动画作用时长
        rotateAnimation.setDuration(500);
        rotateAnimation.setInterpolator(lin);
        // A repeat count of 1 plays the 500 ms turn twice, about 1000 ms in all. Fill-after keeps
        // the arrow at its end angle, for example 180 after startAnim(false).
        rotateAnimation.setRepeatCount(1); // 重复一次
        rotateAnimation.setFillAfter(true);
        // 启动动画
        iv_filtrate_arr.startAnimation(rotateAnimation);
    }

    public void setNewOnClick(OnClickListener listener){
        tv_new.setOnClickListener(listener);
        // The underline view takes the same listener as the "new" label, so a tap on either has
        // the same effect.
        v_new_line.setOnClickListener(listener);
    }

    public void setHotOnClick(OnClickListener listener){
        tv_hot.setOnClickListener(listener);
    }

    public void setFiltrate(OnClickListener listener){
        tv_filtrate.setOnClickListener(listener);
    }

}
