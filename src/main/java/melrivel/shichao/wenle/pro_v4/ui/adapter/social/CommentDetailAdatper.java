/*
 * Binds each comment record to a detail row showing avatar, name, formatted time, like icon and
 * content, plus a trailing action view whose look depends on whether the comment's uid matches the
 * stored user id. Clicks on the like icon, reply icon and that action view are handed to the
 * hosting screen's item-child listener, which tells them apart by view id.
 */
package melrivel.shichao.wenle.pro_v4.ui.adapter.social;

import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import melrivel.shichao.wenle.R;
import melrivel.shichao.wenle.module.source.glide.ImageLoaderV4;
import melrivel.shichao.wenle.module.utils.DateUtil;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.social.SocialVo;
import melrivel.shichao.wenle.utils.PreferenceUtil;
import melrivel.shichao.wenle.utils.StrxfrmUtils;
import melrivel.shichao.wenle.view.CircleImageView;

public class CommentDetailAdatper extends BaseQuickAdapter<SocialVo.DataVo.CommentVoListVo, BaseViewHolder> {

    public CommentDetailAdatper(int layoutResId, @Nullable List<SocialVo.DataVo.CommentVoListVo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SocialVo.DataVo.CommentVoListVo item) {
        CircleImageView iv_head = helper.getView(R.id.iv_head);
        TextView tv_name = helper.getView(R.id.tv_name);
        TextView tv_time = helper.getView(R.id.tv_time);

        ImageView iv_like = helper.getView(R.id.iv_like);
        ImageView iv_msg = helper.getView(R.id.iv_msg);
        TextView tv_delete = helper.getView(R.id.tv_delete);

        TextView tv_content = helper.getView(R.id.tv_content);

        ImageLoaderV4.getInstance().displayImage(mContext, item.userHeadUrl, iv_head);
        tv_name.setText(item.userName);
        tv_time.setText(DateUtil.getStandardDate(item.time));
        // Only an areFavor of exactly 1 shows the filled like icon; 0 or any other value falls to
        // the plain icon.
        if (item.areFavor == 1) {
            iv_like.setImageResource(R.mipmap.socail_like_y);
        } else {
            iv_like.setImageResource(R.mipmap.socail_like);
        }

        // The uid string is parsed to an int and compared with the stored user id. Both branches
        // set the text and the drawable because RecyclerView reuses row views, so a row that
        // showed "删除" for the user's own comment must drop it when rebound to someone else's.
        // Without this, the row would keep the old state.
        int uid = StrxfrmUtils.stoi(item.uid);
        if (uid == PreferenceUtil.getUserID()) {
            tv_delete.setText("删除");
            tv_delete.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        } else {
            tv_delete.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(mContext, R.mipmap.icon_points), null, null, null);
            tv_delete.setText("");
        }
        tv_content.setText(item.content);

        // Registering these ids makes the adapter pass taps on them, with the row position, to the
        // listener set by the host.
        helper.addOnClickListener(R.id.iv_like);
        helper.addOnClickListener(R.id.iv_msg);
        helper.addOnClickListener(R.id.tv_delete);
    }
}
