/*
 * Binds each notification record to one list row, showing the sender's avatar, the title, the
 * message text and the creation time formatted by DateUtil.
 */
package melrivel.shichao.wenle.pro_v4.ui.adapter.im.notification;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import melrivel.shichao.wenle.R;
import melrivel.shichao.wenle.module.source.glide.ImageLoaderV4;
import melrivel.shichao.wenle.module.utils.DateUtil;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.im.NotificationVo;
import melrivel.shichao.wenle.view.RoundAngleImageView;

public class NotificationAdapter extends BaseQuickAdapter<NotificationVo,BaseViewHolder> {

    public NotificationAdapter(int layoutResId, @Nullable List<NotificationVo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NotificationVo item) {
        RoundAngleImageView riv_avatar = helper.getView(R.id.riv_avatar);

        TextView tv_name = helper.getView(R.id.tv_name);
        TextView tv_operate = helper.getView(R.id.tv_operate);
        TextView tv_time = helper.getView(R.id.tv_tiem);

        // Rows are recycled, so when no user is attached the avatar is cleared explicitly;
        // otherwise the row would keep the avatar of whatever item it showed before.
        if (item.user != null){
            ImageLoaderV4.getInstance().displayImage(mContext,item.user.avatar,riv_avatar);
        } else {
            riv_avatar.setImageDrawable(null);
        }

        tv_name.setText(item.title);
        tv_operate.setText(item.msg);
        tv_time.setText(DateUtil.formatDateTime(item.created));
    }
}
