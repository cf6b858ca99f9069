/*
 * A settings-style row built as a LinearLayout by inflating a fixed layout into itself. The
 * constructor reads title, mode, divider flag and description from XML attributes, then initView
 * looks up the child views and applies them. The mode picks between an avatar and a description
 * text and sets the vertical padding. The public methods later load an avatar image and set or
 * read the description.
 */
package melrivel.shichao.wenle.module.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import melrivel.shichao.wenle.R;
import melrivel.shichao.wenle.module.source.glide.ImageLoaderV4;
import melrivel.shichao.wenle.module.utils.DisplayUtil;
import melrivel.shichao.wenle.view.CircleImageView;

/**
 * Description:文乐自定义的cus_view
 */

public class WLSimpleCusView extends LinearLayout
{
    //标题
    private TextView tv_title;
    //头像展示
    private CircleImageView civ_avatar;
    //描述内容
    private TextView tv_des;
    //右边箭头图片
    private ImageView iv_back;
    //底部横线
    private View view_line;

    //标题
    private String title = "";
    //横线是否显示
    private boolean isShow = false;
    //模式 0:显示头像 1、2:显示描述文字
    private int mode = 0;
    //固定描述文字
    private String des = "";
    private RelativeLayout wl_layout;

    public WLSimpleCusView(Context context, @Nullable AttributeSet attrs)
    {
        // Inflating must come before initView, because its findViewById lookups only find children
        // once the layout has been added to this view.
        super(context, attrs);
        //加载视图
        View.inflate(context, R.layout.wl_simple_cus_view, this);
        //拿到设置的属性
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.WLSimpleCusView);
        //标题
        title = typedArray.getString(R.styleable.WLSimpleCusView_simpleTitle);
        //模式
        mode = typedArray.getInt(R.styleable.WLSimpleCusView_simpleMode, 0);
        //是否显示
        isShow = typedArray.getBoolean(R.styleable.WLSimpleCusView_lineShow,false);
        //描述内容
        des = typedArray.getString(R.styleable.WLSimpleCusView_simpleDes);

        typedArray.recycle();
        initView();
    }

    private void initView()
    {
        tv_title = (TextView) findViewById(R.id.tv_title);
        civ_avatar = (CircleImageView) findViewById(R.id.civ_avatar);
        tv_des = (TextView) findViewById(R.id.tv_des);
        iv_back = (ImageView) findViewById(R.id.iv_back);
        view_line = findViewById(R.id.view_line);
        wl_layout = (RelativeLayout) findViewById(R.id.wl_layout);

        tv_title.setText(title);

        // Only modes 0, 1 and 2 have a branch; other values keep the padding and visibility the
        // inflated layout defines.
        if (mode == 0)
        {
            //调整上下内边距
                wl_layout.setPadding(0, DisplayUtil.dp2px(getContext(),14), 0, DisplayUtil.dp2px(getContext(),14));
                //显示头像，隐藏描述文字
                civ_avatar.setVisibility(View.VISIBLE);
                tv_des.setVisibility(View.GONE);

        }else if (mode == 1)
        {
                // Modes 1 and 2 show the same views and differ only in vertical padding, 21.35dp
                // against 13dp. Every branch also sets the left and right padding to 0.
                wl_layout.setPadding(0, DisplayUtil.dp2px(getContext(),21.35f), 0, DisplayUtil.dp2px(getContext(),21.35f));
                civ_avatar.setVisibility(View.GONE);
                tv_des.setVisibility(View.VISIBLE);
        }else if (mode == 2)
        {
            //第三种显示模式
            wl_layout.setPadding(0, DisplayUtil.dp2px(getContext(),13), 0, DisplayUtil.dp2px(getContext(),13));
            civ_avatar.setVisibility(View.GONE);
            tv_des.setVisibility(View.VISIBLE);
        }

        if (isShow)
        {
            view_line.setVisibility(View.VISIBLE);
        }else
        {
            view_line.setVisibility(View.GONE);
        }

        // The description text is set even in mode 0, where tv_des is hidden.
        tv_des.setText(des);
    }

    //设置图片
    public void setImage(String url)
    {
        // The loaded image lands in civ_avatar, which is only visible in mode 0.
        ImageLoaderV4.getInstance().displayImage(getContext(),url,civ_avatar);
    }
    //设置默认图片
    public void setDefalutImage()
    {
        ImageLoaderV4.getInstance().displayImage(getContext(),R.mipmap.head_default,civ_avatar);
    }
    //设置描述文字
    public void setDes(String des)
    {
        // A null or empty argument is ignored, so this method can't clear text that is already
        // shown.
        if (!TextUtils.isEmpty(des))
        {
            tv_des.setText(des);
        }
    }
    //得到内容
    public String getDes()
    {

        // The text is trimmed, so a value of only spaces comes back as "".
        String content = tv_des.getText().toString().trim();
        return !TextUtils.isEmpty(content) ? content : "";
    }
}
