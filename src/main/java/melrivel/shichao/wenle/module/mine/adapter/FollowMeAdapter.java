/*
 * Binds each follower row: avatar, nickname, gender icon, a follow-state button and a chat button.
 * The context is cast to MineFavorActivity, which carries out the follow change; the adapter only
 * updates item.mutuallyClose locally. A tap on chat opens a RongYunChat conversation, unless the
 * row belongs to the signed-in user.
 */
package melrivel.shichao.wenle.module.mine.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.luck.picture.lib.tools.ToastManage;

import java.util.List;

import melrivel.shichao.wenle.R;
import melrivel.shichao.wenle.module.mine.activity.MineFavorActivity;
import melrivel.shichao.wenle.module.source.glide.ImageLoaderV4;
import melrivel.shichao.wenle.module.source.rongyun.RongYunChat;
import melrivel.shichao.wenle.module.store.data.FavorListVo;
import melrivel.shichao.wenle.utils.Utils;
import melrivel.shichao.wenle.utils.PreferenceUtil;
import melrivel.shichao.wenle.utils.StrxfrmUtils;
import melrivel.shichao.wenle.view.CircleImageView;

public class FollowMeAdapter extends BaseQuickAdapter<FavorListVo.FavorList, BaseViewHolder> {

    public FollowMeAdapter(int layoutResId, @Nullable List<FavorListVo.FavorList> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FavorListVo.FavorList item) {

        CircleImageView civ_avatar = helper.getView(R.id.civ_avatar);
        TextView tv_nickname = helper.getView(R.id.tv_nickname);
        ImageView iv_sex = helper.getView(R.id.iv_sex);
        View v_line1 = helper.getView(R.id.v_line1);
        TextView tv_extra = helper.getView(R.id.tv_extra);
        TextView tv_yn_follow = helper.getView(R.id.tv_yn_follow);
        TextView tv_follow = helper.getView(R.id.tv_follow);
        TextView iv_chat = helper.getView(R.id.iv_chat);
        View v_line = helper.getView(R.id.v_line);

        // A null avatar or nickname leaves that view as it was.
        if (item.avatar != null) {
            ImageLoaderV4.getInstance().displayImage(mContext,item.avatar,civ_avatar);
        }
        if (item.nickname != null) {
            tv_nickname.setText(""+item.nickname);
        }

        // Gender 1 shows the woman icon and 2 shows the man icon; any other value sets no icon.
        switch (item.gender) {
            case 1:
                iv_sex.setImageResource(R.mipmap.icon_woman);
                break;

            case 2:
                iv_sex.setImageResource(R.mipmap.icon_man);
                break;
        }

        // State 0 shows tv_follow and state 1 shows tv_yn_follow. In either state a tap calls
        // deleteFavorsUser with the item id and sets the flag to 0. The visible button changes
        // only when the adapter rebinds the row, because nothing here notifies it.
        if (item.mutuallyClose == 0) {
            tv_yn_follow.setVisibility(View.GONE);
            tv_follow.setVisibility(View.VISIBLE);
            tv_follow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((MineFavorActivity)mContext).deleteFavorsUser("" + item.id);
                    item.mutuallyClose = 0;
                }
            });
        } else if (item.mutuallyClose == 1) {
            tv_yn_follow.setVisibility(View.VISIBLE);
            tv_follow.setVisibility(View.GONE);
            tv_yn_follow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((MineFavorActivity)mContext).deleteFavorsUser("" + item.id);
                    item.mutuallyClose = 0;
                }
            });
        }

        iv_chat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Chat needs Utils.isInto(mContext) to return true. The signed-in ID from
                // PreferenceUtil is compared with item.id converted by StrxfrmUtils.stoi. If they
                // are equal, a toast appears instead of a conversation.
                if (Utils.isInto(mContext)) {
                    if (PreferenceUtil.getUserID() == StrxfrmUtils.stoi(""+item.id)) {
                        ToastManage.d(mContext,"不能和自己聊天");
                    } else {
                        RongYunChat.getInstance(mContext).chatConversation(""+item.id,item.nickname,item.avatar);
                    }
                }
            }
        });

    }
}
