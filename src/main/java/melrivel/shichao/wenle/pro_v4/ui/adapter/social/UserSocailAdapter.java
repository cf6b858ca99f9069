/*
 * Binds a post to a thumbnail cell showing its first image and, when there is more than one image,
 * a badge with the image count.
 */
package melrivel.shichao.wenle.pro_v4.ui.adapter.social;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import melrivel.shichao.wenle.R;
import melrivel.shichao.wenle.module.source.glide.ImageLoaderV4;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.social.SocialVo;

public class UserSocailAdapter extends BaseQuickAdapter<SocialVo.DataVo, BaseViewHolder> {

    public UserSocailAdapter(int layoutResId, @Nullable List<SocialVo.DataVo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final SocialVo.DataVo item) {
        final FrameLayout layout_pic_num = (FrameLayout) helper.getView(R.id.layout_pic_num);
        final TextView tv_pic_num = (TextView) helper.getView(R.id.tv_pic_num);
        final ImageView iv_img = (ImageView) helper.getView(R.id.iv_img);

        // imgVoList is read without a null or empty check, so every item must carry at least one
        // image: size() and get(0) are used unconditionally.
        if(item.imgVoList.size() > 1){
            layout_pic_num.setVisibility(View.VISIBLE);
            tv_pic_num.setText(String.valueOf(item.imgVoList.size()));
        }else {
            layout_pic_num.setVisibility(View.GONE);
        }
        // Only the first image's url is loaded; the rest are represented by the count badge alone.
        ImageLoaderV4.getInstance().displayImage(mContext,item.imgVoList.get(0).url,iv_img);

    }
}
