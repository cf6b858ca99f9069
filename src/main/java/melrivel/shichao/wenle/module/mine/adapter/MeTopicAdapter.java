/*
 * Binds one topic search result to each list row: the image at the item's url is loaded into the
 * rounded image view, the name becomes the title, and a summary line combines the item's two
 * counts. The fragment that creates it passes in the list it later fills.
 */
package melrivel.shichao.wenle.module.mine.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import melrivel.shichao.wenle.R;
import melrivel.shichao.wenle.module.source.glide.ImageLoaderV4;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.topic.SearchTopicResultVo;
import melrivel.shichao.wenle.view.RoundAngleImageView;

public class MeTopicAdapter extends BaseQuickAdapter<SearchTopicResultVo.DataVo, BaseViewHolder> {

    public MeTopicAdapter(@LayoutRes int layoutResId, @Nullable List<SearchTopicResultVo.DataVo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchTopicResultVo.DataVo item) {
        RoundAngleImageView riv_avatar = (RoundAngleImageView) helper.getView(R.id.riv_avatar);
        TextView tv_topic_title = (TextView) helper.getView(R.id.tv_topic_title);
        TextView tv_bro = (TextView) helper.getView(R.id.tv_bro);

        ImageLoaderV4.getInstance().displayImage(mContext, item.url, riv_avatar);
        tv_topic_title.setText(item.name);
        // For example, themeCount 12 and fansCount 340 give "12个动态·340人关注".
        tv_bro.setText(item.themeCount + "个动态·" + item.fansCount + "人关注");
    }
}
