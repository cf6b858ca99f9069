/*
 * Text view that can paint a solid bar along its bottom edge. The on/off flag, bar height and bar
 * color are read once from the UnderlineTextView styleable while the view is built. onDraw then
 * paints the bar over the text whenever the flag is set.
 */
package melrivel.shichao.wenle.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.TextView;

import melrivel.shichao.wenle.R;

@SuppressLint("AppCompatCustomView")
public class CusUnderLineTextView extends TextView {
    private Paint mPaint;
    private boolean show;
    private int underlineHeight;

    private int underLineWidth;

    private int underLineColor;

    public CusUnderLineTextView(Context context) {
        this(context,null);
    }

    public CusUnderLineTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public CusUnderLineTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        underLineWidth=10;
        underlineHeight=0;
        init(context, attrs);
    }

    @SuppressLint("Recycle,CustomViewStyleable")
    private void init(Context context, AttributeSet attrs){
        mPaint=new Paint();
        // Attributes are read by index, so 0, 1 and 2 must stay the color, height and show entries
        // of R.styleable.UnderlineTextView. The height is read as a plain int and drawn as pixels,
        // and the color falls back to the text's default color.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.UnderlineTextView);
        //底部显示下划线
        show = typedArray.getBoolean(2, false);
        //下划线 高度
        underlineHeight = typedArray.getInt(1, 0);
        //下划线 颜色
        underLineColor = typedArray.getColor(0,getTextColors().getDefaultColor());
        typedArray.recycle();

    }

    @Override
    public void setPadding(int left, int top, int right, int bottom) {
        super.setPadding(left, top, right, bottom);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //绘制底部下划线
        if (show) {
            mPaint.setColor(underLineColor);
            // Drawn after super.onDraw so the bar lies on top of the text. For example, a
            // 100-pixel-tall view with height 4 fills rows 96 to 100 across the full width, and a
            // height of 0 draws nothing.
            canvas.drawRect(0, getHeight() - underlineHeight, getWidth(), getHeight(), mPaint);
        }
    }
}
