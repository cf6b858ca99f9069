/*
 * Binds each social post to a grid cell. The first image is sized to a fixed column width, and its
 * height is scaled to keep the image's aspect ratio. A count badge appears when there are several
 * images. The author avatar, name, like count and text are filled in, and a distance label is
 * added unless the adapter was built with type 2. Avatar and name taps are registered so the
 * hosting screen's child-click listener receives them.
 */
package melrivel.shichao.wenle.pro_v4.ui.adapter.social;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import melrivel.shichao.wenle.R;
import melrivel.shichao.wenle.module.source.glide.ImageLoaderV4;
import melrivel.shichao.wenle.module.utils.DisplayUtil;
import melrivel.shichao.wenle.module.utils.DistanceUtils;
import melrivel.shichao.wenle.module.utils.StringHxUtils;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.social.SocialVo;
import melrivel.shichao.wenle.utils.PreferenceUtil;
import melrivel.shichao.wenle.utils.StringFormatUtils;
import melrivel.shichao.wenle.utils.StrxfrmUtils;
import melrivel.shichao.wenle.view.CircleImageView;

public class SocialAdapter extends BaseQuickAdapter<SocialVo.DataVo, BaseViewHolder> {

    /**
     * Column width in pixels, recomputed on every bind from the current screen metrics rather than
     * cached once.
     */
    private int commonWidth;
    
    /**
     * Display mode from the constructor: 2 hides the distance label, and any other value shows it.
     */
    private int type;

    public SocialAdapter(int layoutResId, @Nullable List<SocialVo.DataVo> data,int type) {
        super(layoutResId, data);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, final SocialVo.DataVo item) {
        // Screen width minus the density factor, divided by 2.25 and truncated: a 1080 px wide
        // screen at density 3.0 gives (1080 - 3.0) / 2.25 = 478.66, so 478.
        commonWidth = (int) ((DisplayUtil.getScreenWidth(mContext) - DisplayUtil
                .getDisplayDensity(mContext)) / 2.25);
        
        final ImageView iv_pic = (ImageView) helper.getView(R.id.iv_pic);
        TextView iv_focus_num = (TextView) helper.getView(R.id.iv_focus_num);
        FrameLayout layout_pic_num = (FrameLayout) helper.getView(R.id.layout_pic_num);
        TextView tv_pic_num = (TextView) helper.getView(R.id.tv_pic_num);
        CircleImageView cir_head = (CircleImageView) helper.getView(R.id.cir_head);
        TextView tv_name = (TextView) helper.getView(R.id.tv_name);
        TextView tv_discount = (TextView) helper.getView(R.id.tv_discount);
        TextView tv_content = (TextView) helper.getView(R.id.tv_content);
        
        if(item.imgVoList != null && item.imgVoList.size() > 0){
            SocialVo.DataVo.ImgVoListVo imgVoListVo = item.imgVoList.get(0);
            //图片宽度
            int imgw = commonWidth;
            //图片高度
            int imgh = commonWidth * imgVoListVo.height / imgVoListVo.width;
            RelativeLayout.LayoutParams linearParams =new RelativeLayout.LayoutParams(imgw,imgh);
            iv_pic.setLayoutParams(linearParams);
            
            //设置图片
            ImageLoaderV4.getInstance().displayImage(mContext,imgVoListVo.url,iv_pic);
        }else {
            // Without images the view keeps the column width but wraps its height, and the
            // drawable is cleared so a reused cell shows no earlier post's picture.
            iv_pic.setLayoutParams(new RelativeLayout.LayoutParams(commonWidth, RelativeLayout.LayoutParams.WRAP_CONTENT));
            iv_pic.setImageDrawable(null);
        }
        
        // The badge shows the total image count only when more than one image exists.
        if(item.imgVoList != null && item.imgVoList.size() > 1){
            layout_pic_num.setVisibility(View.VISIBLE);
            tv_pic_num.setText(String.valueOf(item.imgVoList.size()));
        }else {
            layout_pic_num.setVisibility(View.GONE);
        }
        
        iv_focus_num.setText(String.valueOf(item.favorNum));
        ImageLoaderV4.getInstance().displayImage(mContext,item.avatar,cir_head);
        tv_name.setText(StringHxUtils.limitString(item.nickname,6));
        if(type == 2){
            tv_discount.setVisibility(View.GONE);
        }else {
            tv_discount.setVisibility(View.VISIBLE);
            // The user's stored longitude and latitude and the post's longitude and latitude are
            // parsed from strings and passed to the distance helper in lng, lat, lng, lat order;
            // the result is turned into display text.
            tv_discount.setText(StringFormatUtils.getDistance(DistanceUtils.LantitudeLongitudeDist(StrxfrmUtils.stod(PreferenceUtil.getLng()),StrxfrmUtils.stod(PreferenceUtil.getLat()),StrxfrmUtils.stod(item.lng),StrxfrmUtils.stod(item.lat))));
        }
        
        tv_content.setText(item.content);
        
        // Registered child clicks go to the item-child-click listener set by the host, which tells
        // avatar and name taps apart by view id.
        helper.addOnClickListener(R.id.cir_head);
        helper.addOnClickListener(R.id.tv_name);
    }
}
