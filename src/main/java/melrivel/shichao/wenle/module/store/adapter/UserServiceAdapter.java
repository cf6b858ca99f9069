/*
 * Fills each row of a user list with a circular avatar and a nickname through BaseQuickAdapter's
 * convert callback, which runs once for each row being bound. The layout id passed to the
 * constructor must contain views with the ids civ_avatar and user_service_name, because convert
 * looks both up by id before it reads the item.
 */
package melrivel.shichao.wenle.module.store.adapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import melrivel.shichao.wenle.R;
import melrivel.shichao.wenle.module.source.glide.ImageLoaderV4;
import melrivel.shichao.wenle.module.store.data.GetUserTattooVo;
import melrivel.shichao.wenle.view.CircleImageView;

/**
 * Describe:个人访问主页的adapter
 */

public class UserServiceAdapter extends BaseQuickAdapter<GetUserTattooVo.UserTattoo, BaseViewHolder> {

    public UserServiceAdapter(int layoutResId, @Nullable List<GetUserTattooVo.UserTattoo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetUserTattooVo.UserTattoo item) {
        CircleImageView ivAvatar = helper.getView(R.id.civ_avatar);
        TextView nickName = helper.getView(R.id.user_service_name);

        // A null item or a null field leaves the matching view untouched, so that view keeps
        // whatever text or image it already held.
        if (item != null) {
            if (item.getNickName() != null) {
                nickName.setText(item.getNickName());
            }
            if (item.getUserUrl() != null) {
                ImageLoaderV4.getInstance().displayImage(mContext, item.getUserUrl(), ivAvatar);
            }
        }

    }
}
