/*
 * Function row with an icon, a name, a message badge and two alternative divider lines. XML
 * attributes are read once at construction. After that, each setter stores its value and calls
 * uiHappenChange, which reapplies every visible property from the fields, so the setters can be
 * called in any order.
 */
package melrivel.shichao.wenle.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import melrivel.shichao.wenle.R;

/**
 * 描述：功能项布局
 */
public class ICardRelativeLayout extends RelativeLayout {
    private ImageView mIv;
    private TextView mTv,mTvMsg;
    private int mIcon;
    private String mName;
    private boolean isLine,isMsg;
    private int msgCount;
    private View mLine;
    private View mLine2;

    public ICardRelativeLayout(Context context) {
        this(context,null);
    }

    public ICardRelativeLayout(Context context, AttributeSet attrs) {
        this(context,attrs,0);
    }

    public ICardRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context,attrs);
    }

    private void init(Context context,AttributeSet attrs){
        // The layout is inflated without a parent and attached by addView only after its views are
        // set up.
        View view = inflate(context, R.layout.view_i_card, null);

        if (attrs != null) {
            // Attributes are read by index: 0 is the icon (defaults to user_wallet), 1 is the line
            // flag, 2 is the message flag and 3 is the name (null when absent). Without attrs all
            // fields keep their Java defaults.
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ICardRelativeLayout);
            mIcon = typedArray.getResourceId(0, R.mipmap.user_wallet);
            mName = typedArray.getString(3);
            isLine = typedArray.getBoolean(1, false);
            isMsg = typedArray.getBoolean(2,false);
            typedArray.recycle();
        }

        mIv = view.findViewById(R.id.iv);
        mTv = view.findViewById(R.id.tv);
        mTvMsg = view.findViewById(R.id.tv_msg);
        mLine = view.findViewById(R.id.line);
        mLine2 = view.findViewById(R.id.line2);

        uiHappenChange();

        addView(view);
    }

    @SuppressLint("SetTextI18n")
    private void uiHappenChange() {
        // isLine chooses which of the two divider views shows; exactly one is visible.
        if (!isLine){
            mLine.setVisibility(VISIBLE);
            mLine2.setVisibility(GONE);
        }else {
            mLine.setVisibility(GONE);
            mLine2.setVisibility(VISIBLE);
        }

        if (!isMsg){
            mTvMsg.setVisibility(GONE);
        }else {
            mTvMsg.setVisibility(VISIBLE);
            // The badge text is clamped to 0–99. For example, a count of -3 shows "0", 5 shows "5"
            // and 150 shows "99".
            if (msgCount <= 0){
                mTvMsg.setText("0");
            }else if (msgCount >= 99){
                mTvMsg.setText("99");
            }else {
                mTvMsg.setText(msgCount+"");
            }

        }
        mIv.setImageResource(mIcon);
        mTv.setText(mName);
    }

    public void setIcon(int icon){
        this.mIcon = icon;
        uiHappenChange();
    }

    public void setName(String name){
        this.mName = name;
        uiHappenChange();
    }

    public void setLine(boolean isLine){
        this.isLine = isLine;
        uiHappenChange();
    }

    public void setMsg(boolean msg){
        this.isMsg = msg;
        uiHappenChange();
    }

    public void setMsgCount(int msgCount){
        this.msgCount = msgCount;
        // A positive count turns the badge on and zero or less turns it off. So setMsgCount(0)
        // hides the badge even after setMsg(true).
        if (msgCount > 0){
            isMsg = true;
        }else {
            isMsg = false;
        }
        uiHappenChange();
    }
}
