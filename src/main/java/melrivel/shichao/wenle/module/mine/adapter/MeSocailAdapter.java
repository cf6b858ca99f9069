/*
 * Binds one timeline row of social posts: an optional year header, the month and day, the first
 * image, the text, like and comment counts, and a summary of mentions and topics. Mentions and
 * topics come from nested coordinate lists, where t "0" marks a topic. The first of each kind is
 * shown, and the counts decide the extra wording and whether the topic marker appears.
 */
package melrivel.shichao.wenle.module.mine.adapter;

import android.support.annotation.Nullable;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import melrivel.shichao.wenle.R;
import melrivel.shichao.wenle.module.source.glide.ImageLoaderV4;
import melrivel.shichao.wenle.module.utils.UIHelper;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.follow.CommentBeanVo;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.social.SocialVo;
import melrivel.shichao.wenle.utils.SpanUtils;
import melrivel.shichao.wenle.view.RoundAngleImageView;

public class MeSocailAdapter extends BaseQuickAdapter<SocialVo.DataVo, BaseViewHolder> {

    public MeSocailAdapter(int layoutResId, @Nullable List<SocialVo.DataVo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SocialVo.DataVo item) {

        LinearLayout ll_year = helper.getView(R.id.ll_year);
        TextView tv_year = helper.getView(R.id.tv_year);
        TextView tv_month = helper.getView(R.id.tv_month);
        TextView tv_day = helper.getView(R.id.tv_day);

        RoundAngleImageView riv_avatar = helper.getView(R.id.riv_avatar);
        TextView tv_content = helper.getView(R.id.tv_content);
        TextView tv_aite = helper.getView(R.id.tv_aite);
        TextView tv_content_topic = helper.getView(R.id.tv_content_topic);
        TextView tv_mtopic = helper.getView(R.id.tv_mtopic);
        TextView tv_praise = helper.getView(R.id.tv_praise);
        TextView tv_msg = helper.getView(R.id.tv_msg);

        // showYeay switches the whole year header to GONE, so rows without it take no space.
        if (item.showYeay) {
            ll_year.setVisibility(View.VISIBLE);
        } else {
            ll_year.setVisibility(View.GONE);
        }

        tv_year.setText(item.year);
        // Month and day use INVISIBLE rather than GONE, so they keep their space even on rows that
        // hide them.
        if (item.showDay) {
            tv_month.setVisibility(View.VISIBLE);
            tv_day.setVisibility(View.VISIBLE);
        } else {
            tv_month.setVisibility(View.INVISIBLE);
            tv_day.setVisibility(View.INVISIBLE);
        }
        tv_month.setText(item.month);
        // The day gets a 日 suffix; for example, day "5" shows as 5日.
        tv_day.setText(item.day+"日");
        // Only the first image is shown, so imgVoList must hold at least one entry.
        ImageLoaderV4.getInstance().displayImage(mContext,item.imgVoList.get(0).url,riv_avatar);
        tv_content.setText(item.content);


        // 艾特和话题判断
        String team = ""; // 话题
        // Only the first mention and the first topic are kept, while the counts cover every nested
        // entry in every list.
        String name = ""; // 昵称
        int aitcounts = 0; // 人名个数
        int teamcounts = 0; // 话题个数
        if (item.aitCoordinatesPicVoList != null) {
            for (int i = 0; i < item.aitCoordinatesPicVoList.size(); i++) {
                CommentBeanVo.AitCoorDinates comItemBean = item.aitCoordinatesPicVoList.get(i);
                if (comItemBean != null && comItemBean.aitCoordinatesVoList != null) {
                    for (CommentBeanVo.AitCoorDinates.AitCoordinatesVoList aitCoorVo: comItemBean.aitCoordinatesVoList) {
                        // Any t other than "0" counts as a mention; t must be non-null.
                        if (aitCoorVo.t.equals("0")) { // 0: 话题
                            if (teamcounts == 0) {
                                team = aitCoorVo.name;
                            }
                            teamcounts++;
                        } else {
                            if (aitcounts == 0) {
                                name = aitCoorVo.name;
                            }
                            aitcounts++;
                        }
                    }
                }
            }
        } else {
            // This runs only when the list is null. With a list but zero counts, the blocks below
            // hide these views.
            tv_aite.setVisibility(View.GONE);
            tv_content_topic.setVisibility(View.GONE);
            tv_mtopic.setVisibility(View.GONE);
        }

        // Example: two mention entries give name = the first one's name and aitcounts 2, so the
        // text is 同时提到了@name等几家店铺. With one mention the 等几家店铺 ending is left off.
        if (aitcounts > 0) {
            tv_aite.setVisibility(View.VISIBLE);
            // LinkMovementMethod lets the ClickableSpan receive taps. Its onClick does nothing, so
            // the span mainly draws the name in p4_4A90E2.
            tv_aite.setMovementMethod(LinkMovementMethod.getInstance());
            tv_aite.setText(new SpanUtils()
                    .append("同时提到了")
                    .append("@"+name)
                    .setClickSpan(new ClickableSpan() {
                        @Override
                        public void updateDrawState( TextPaint paint) {
                            paint.setColor(UIHelper.getColor(R.color.p4_4A90E2));
                            paint.setLinearText(false);
                        }
                        @Override
                        public void onClick( View widget) {
                        }
                    })
                    .append(aitcounts>1?"等几家店铺":"")
                    .create());
        } else {
            tv_aite.setVisibility(View.GONE);
        }

        if (teamcounts > 0)  {
            tv_content_topic.setVisibility(View.VISIBLE);
            // tv_mtopic appears only when there are two or more topics, while tv_content_topic
            // always shows just the first one.
            if (teamcounts > 1) {
                tv_mtopic.setVisibility(View.VISIBLE);
            } else {
                tv_mtopic.setVisibility(View.GONE);
            }
            tv_content_topic.setText(team);
        } else {
            tv_content_topic.setVisibility(View.GONE);
            tv_mtopic.setVisibility(View.GONE);
        }

        // String.valueOf is needed because setText(int) would treat the count as a string resource
        // ID.
        tv_praise.setText(String.valueOf(item.favorNum));
        tv_msg.setText(String.valueOf(item.commentNum));

    }
}
