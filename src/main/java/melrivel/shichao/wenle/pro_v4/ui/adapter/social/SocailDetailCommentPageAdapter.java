/*
 * Renders each comment as a single styled line: the user name and a full-width colon in the darker
 * color, then the content in the lighter one. It binds no click listeners, so taps on rows are not
 * forwarded to a host.
 */
package melrivel.shichao.wenle.pro_v4.ui.adapter.social;

import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import melrivel.shichao.wenle.R;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.social.SocialVo;
import melrivel.shichao.wenle.utils.SpanUtils;

public class SocailDetailCommentPageAdapter extends BaseQuickAdapter<SocialVo.DataVo.CommentVoListVo, BaseViewHolder> {

    public SocailDetailCommentPageAdapter(int layoutResId, @Nullable List<SocialVo.DataVo.CommentVoListVo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SocialVo.DataVo.CommentVoListVo item) {
        TextView tv_comment = helper.getView(R.id.tv_comment);
        // Each foreground color call follows the segment it styles. A null userName appears as
        // "null：", because Java concatenation turns null into that text.
        tv_comment.setText(new SpanUtils()
                .append(item.userName + "：").setForegroundColor(ContextCompat.getColor(mContext, R.color.p4_333333))
                .append(item.content).setForegroundColor(ContextCompat.getColor(mContext, R.color.p4_999999))
                .create());
    }
}
