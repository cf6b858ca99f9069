/*
 * Binds notification records into a row of small overlapping avatars. Each bind gives the item's
 * container a 22dp square size and a left margin chosen by the item's position field, then loads
 * the user's avatar.
 */
package melrivel.shichao.wenle.pro_v4.ui.adapter.im.notification;

import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import melrivel.shichao.wenle.R;
import melrivel.shichao.wenle.module.source.glide.ImageLoaderV4;
import melrivel.shichao.wenle.module.utils.DisplayUtil;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.im.NotificationVo;

public class NotificationHeadAdapter extends BaseQuickAdapter<NotificationVo, BaseViewHolder> {
    public NotificationHeadAdapter(int layoutResId, @Nullable List<NotificationVo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NotificationVo item) {
        LinearLayout llcontainer = helper.getView(R.id.llcontainer);

        // The sizes are converted from dp to pixels. The 22dp value sets both width and height,
        // and the negative 8dp value becomes a left margin that pulls each avatar over its
        // neighbour.
        int y = DisplayUtil.dp2px(mContext,22);
        int x = DisplayUtil.dp2px(mContext,-8);
        // A new LayoutParams is built on every bind, so margins left on a recycled row never carry
        // over.
        LinearLayout.LayoutParams layoutParams = new  LinearLayout.LayoutParams(y, y);
        // An item whose position equals 100 gets no margin and so is not shifted; every other item
        // moves 8dp left and overlaps the avatar before it.
        if (item.position == 100){
            layoutParams.setMargins(0,0,0,0);
            llcontainer.setLayoutParams(layoutParams);
        }else {
            layoutParams.setMargins(x,0,0,0);
            llcontainer.setLayoutParams(layoutParams);
        }


        // The avatar is loaded only when a user is attached to the notification.
        if (item.user != null){
            ImageLoaderV4.getInstance().displayImage(mContext,item.user.avatar,(ImageView) helper.getView(R.id.civ_avatar));
        }
    }
}
