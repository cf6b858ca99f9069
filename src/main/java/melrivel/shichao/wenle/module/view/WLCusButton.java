/*
 * A two-state button whose text color, background and clickability come from the mode. The
 * three-argument constructor reads colors, drawables and mode from XML attributes, then initView
 * applies them. Callers change the state later with setMode, which stores the value and runs
 * initView again.
 */
package melrivel.shichao.wenle.module.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;

import melrivel.shichao.wenle.R;

/**
 * Description:自定义button
 */

public class WLCusButton extends AppCompatButton
{
    //未选中状态文本颜色
    private int unSelectText = Color.GRAY;
    //选中状态文本颜色
    private int selectText = Color.BLACK;
    //未选中
    private int shape_order_normal = R.drawable.shape_order_normal;
    //选中
    private int shape_order_select = R.drawable.shape_order_select;
    //未选中状态背景
    private Drawable unSelectBg = null;
    //选中状态背景
    private Drawable selectBg = null;
    //当前状态 0:未选中 1:选中
    private int mode = Config.UNSELECT;


    @SuppressLint("Recycle")
    public WLCusButton(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        // Attributes are read from the WLCusButton styleable: mode, selected background and text,
        // unselected background and text.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.WLCusButton);
        unSelectText = typedArray.getColor(R.styleable.WLCusButton_btnUnSelectText, unSelectText);
        selectText = typedArray.getColor(R.styleable.WLCusButton_btnSelectText, selectText);
        // getDrawable gives null when the attribute is not set, so that state's setBackground call
        // then leaves the button with no background.
        unSelectBg = typedArray.getDrawable(R.styleable.WLCusButton_btnUnSelectBg);
        selectBg = typedArray.getDrawable(R.styleable.WLCusButton_btnSelectBg);
        // A missing mode attribute yields SELECT, replacing the field's UNSELECT default.
        mode = typedArray.getInt(R.styleable.WLCusButton_btnMode, Config.SELECT);
        typedArray.recycle();
        initView();
    }

    public WLCusButton(Context context)
    {
        // With null attrs every attribute read falls back to its default, so a button built in
        // code starts in the SELECT state with black text.
        this(context, null);
    }

    public WLCusButton(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    //初始化view
    private void initView()
    {
        // Only 0 and 1 match a branch; any other mode leaves the current colors, background and
        // clickability as they were.
        if (mode == Config.UNSELECT)
        {
            setTextColor(unSelectText);
            setBackground(unSelectBg);
            // Unselected buttons stop being clickable, and selected ones become clickable again.
            setClickable(false);
        }
        else if (mode == Config.SELECT)
        {
            setTextColor(selectText);
            setBackground(selectBg);
            setClickable(true);
        }
    }

    //设置当前状态
    public void setMode(int mode)
    {
        // The value is stored without a range check, and initView then applies it.
        this.mode = mode;
        initView();
    }

    public int getMode()
    {
        // Returns the stored value even when it is neither UNSELECT nor SELECT.
        return mode;
    }

    public static class Config
    {
        public static final int UNSELECT = 0;
        public static final int SELECT = 1;
    }
}
