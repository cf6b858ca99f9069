/*
 * Binds followed accounts into list rows. Each row shows the account's avatar and nickname, and
 * the count field is left blank.
 */
package melrivel.shichao.wenle.pro_v4.ui.adapter.magic;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import melrivel.shichao.wenle.R;
import melrivel.shichao.wenle.module.source.glide.ImageLoaderV4;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.follow.FollowAiVo;
import melrivel.shichao.wenle.view.RoundAngleImageView;

public class FollowAiAdapter extends BaseQuickAdapter<FollowAiVo.DataVo,BaseViewHolder> {

    public FollowAiAdapter(int layoutResId, @Nullable List<FollowAiVo.DataVo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FollowAiVo.DataVo item) {
        RoundAngleImageView riv_action = helper.getView(R.id.riv_action);
        TextView tv_name = helper.getView(R.id.tv_name);
        TextView tv_num = helper.getView(R.id.tv_num);

        ImageLoaderV4.getInstance().displayImage(mContext,item.avatar,riv_action);

        tv_name.setText(item.nickname);
        // The count is set to an empty string instead of being left unset, so a recycled row
        // cannot show a number left over from an earlier bind.
        tv_num.setText("");
    }
}
