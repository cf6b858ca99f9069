/*
 * Builds its whole view tree in the constructor, with no layout file: on the left a vertical
 * column with a row of two labels over a smaller grey line, and on the right a single label held
 * to the edge, both centred vertically. The setters only change text, colour or background, so
 * callers fill a row by calling them after construction. setInitGotoTv and setInitFinish write to
 * the same right-hand label, so whichever is called last decides what it shows.
 */
package melrivel.shichao.wenle.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * One points task: its name with the points it gives, how far it has got on the line below, and
 * on the right either a button-like label for what to do next or "已完成" once it is done.
 */
public class IntegratorRelativeLayout extends RelativeLayout {
    private final TextView mTypeTv;
    private final TextView mBonusTv;
    private final TextView mMarksTv;
    private final TextView mGotoTv;

    public IntegratorRelativeLayout(Context context) {
        this(context, null);
    }

    public IntegratorRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IntegratorRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        // The same 15dp value pads the whole row and the left and right sides of the action label.
        int padding = (int) (15 * density);
        setPadding(padding, padding, padding, padding);

        LinearLayout left = new LinearLayout(context);
        left.setOrientation(LinearLayout.VERTICAL);
        LinearLayout title = new LinearLayout(context);
        mTypeTv = text(context, 15, "#333333");
        mBonusTv = text(context, 15, "#F23030");
        mBonusTv.setPadding((int) (8 * density), 0, 0, 0);
        title.addView(mTypeTv);
        title.addView(mBonusTv);
        mMarksTv = text(context, 12, "#999999");
        mMarksTv.setPadding(0, (int) (5 * density), 0, 0);
        left.addView(title);
        left.addView(mMarksTv);
        RelativeLayout.LayoutParams leftLp = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        leftLp.addRule(CENTER_VERTICAL);
        addView(left, leftLp);

        mGotoTv = text(context, 13, "#F23030");
        mGotoTv.setGravity(Gravity.CENTER);
        mGotoTv.setPadding(padding, (int) (5 * density), padding, (int) (5 * density));
        RelativeLayout.LayoutParams gotoLp = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        gotoLp.addRule(ALIGN_PARENT_RIGHT);
        gotoLp.addRule(CENTER_VERTICAL);
        addView(mGotoTv, gotoLp);
    }

    /**
     * sp is passed to setTextSize, whose default unit is scaled pixels.
     */
    private static TextView text(Context context, int sp, String color) {
        TextView view = new TextView(context);
        view.setTextSize(sp);
        view.setTextColor(Color.parseColor(color));
        return view;
    }

    public void setInitType(String type) {
        mTypeTv.setText(type);
    }

    public void setInteBonus(String bonus) {
        mBonusTv.setText(bonus);
    }

    public void setInitMarks(String marks) {
        mMarksTv.setText(marks);
    }

    public void setInteBackground(int color) {
        setBackgroundColor(color);
    }

    /**
     * Also restores the red colour, so a label turned grey earlier by setInitFinish looks active
     * again.
     */
    public void setInitGotoTv(String text) {
        mGotoTv.setText(text);
        mGotoTv.setTextColor(Color.parseColor("#F23030"));
    }

    /**
     * false changes nothing, so a label already marked finished stays that way until setInitGotoTv
     * is called.
     */
    public void setInitFinish(boolean finish) {
        if (finish) {
            mGotoTv.setText("已完成");
            mGotoTv.setTextColor(Color.parseColor("#999999"));
        }
    }
}
