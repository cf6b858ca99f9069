/*
 * Binds followed stores into list rows. Each row shows the store's avatar, its store name, and its
 * follower count followed by the suffix 粉丝.
 */
package melrivel.shichao.wenle.pro_v4.ui.adapter.magic;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import melrivel.shichao.wenle.R;
import melrivel.shichao.wenle.module.source.glide.ImageLoaderV4;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.follow.FollowStoreVo;
import melrivel.shichao.wenle.view.RoundAngleImageView;

public class FollowStoreAdapter extends BaseQuickAdapter<FollowStoreVo,BaseViewHolder> {

    public FollowStoreAdapter(int layoutResId, @Nullable List<FollowStoreVo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FollowStoreVo item) {
        RoundAngleImageView riv_action = helper.getView(R.id.riv_action);
        TextView tv_name = helper.getView(R.id.tv_name);
        TextView tv_num = helper.getView(R.id.tv_num);

        ImageLoaderV4.getInstance().displayImage(mContext,item.avatar,riv_action);

        tv_name.setText(item.storeName);
        // The count is joined to the label by string concatenation. For example, a favor of 12
        // shows as "12 粉丝".
        tv_num.setText(item.favor + " 粉丝");
    }

}
