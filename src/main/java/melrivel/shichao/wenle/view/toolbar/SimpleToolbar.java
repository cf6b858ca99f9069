/*
 * Builds a toolbar with a back text on the left, a title in the centre and an optional image on
 * the right. Starting values come from the SimpleToolbar styleable attributes, setters change them
 * later, and upUi copies the stored state to the views.
 */
package melrivel.shichao.wenle.view.toolbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import melrivel.shichao.wenle.R;

/**
 * 简单的标题栏
 * 左边文字  中间文字  右边 图片
 */

public class SimpleToolbar extends Toolbar {
   private TextView mTvFinishIv;
   private TextView mTvCenter ;
   private ImageView  mIvSpare ;

    /**
     * These three fields are the state that upUi copies to the views.
     */
    private int rightImageView ;
    private boolean rightIsShow = false;
    private String center ;
    public SimpleToolbar(Context context) {
        this(context, null);
    }

    public SimpleToolbar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SimpleToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);

    }
    private void init(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.toolbar_simple, this);
        // The indexes are positions in the R.styleable.SimpleToolbar array: 0 is the title, 1 the
        // right image (default icon_shape2) and 2 the show flag (default false).
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SimpleToolbar);
        if (a != null) {
            rightIsShow = a.getBoolean(2,false) ;
            rightImageView = a.getResourceId(1 ,R.mipmap.icon_shape2) ;
            center = a.getString(0) ;
            a.recycle();
        }
        mTvFinishIv =  (TextView) findViewById(R.id.finish_iv);
        mTvCenter =  (TextView) findViewById(R.id.tv_title);
        mIvSpare =  (ImageView) findViewById(R.id.iv_spare) ;
        mTvFinishIv.setText("返回");
        // Must run after the views are found, since upUi uses them.
        upUi() ;
    }

    /**
     * 是否显示右边图片
     * @param rightIsShow
     */
    public void setRightIsShow(boolean rightIsShow) {
        this.rightIsShow = rightIsShow;
        upUi() ;
    }

    public void setRightImageView(int rightImageView) {
        // Does not call upUi, so a new image appears only after the next setRightIsShow or
        // setCenter call.
        this.rightImageView = rightImageView;
    }

    public void setCenter(String center) {
        this.center = center;
        upUi() ;
    }

    private void upUi(){
        // GONE hides the image and frees its space.
        if(!rightIsShow){
            mIvSpare.setVisibility(GONE);
        }else {
            mIvSpare.setVisibility(VISIBLE);
            mIvSpare.setImageResource(rightImageView);
        }
        // A null or empty title shows as empty text.
        if (TextUtils.isEmpty(center)){
            mTvCenter.setText("");
        }else {
            mTvCenter.setText(center);
        }
    }
    /**
     * Sets the click listener on the right image.
     */
    public void setRightTitleDrawable(OnClickListener onClickListener) {
        mIvSpare.setOnClickListener(onClickListener);
    }
    /**
     * Sets the click listener on the left back text.
     */
    public void setLeftTitleColor(OnClickListener onClickListener) {
        mTvFinishIv.setOnClickListener(onClickListener);
    }

}
