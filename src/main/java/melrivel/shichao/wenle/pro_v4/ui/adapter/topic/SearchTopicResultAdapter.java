/*
 * Binds each topic search result to one row. The result's image URL is loaded into the rounded
 * image view through ImageLoaderV4. The name, follower count and circle count fill the three text
 * views. The layout id passed to the constructor must contain riv_action, tv_name, tv_focus_num
 * and tv_circle_num.
 */
package melrivel.shichao.wenle.pro_v4.ui.adapter.topic;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import melrivel.shichao.wenle.R;
import melrivel.shichao.wenle.module.source.glide.ImageLoaderV4;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.topic.SearchTopicResultVo;
import melrivel.shichao.wenle.view.RoundAngleImageView;

public class SearchTopicResultAdapter extends BaseQuickAdapter<SearchTopicResultVo.DataVo, BaseViewHolder> {
  public SearchTopicResultAdapter(int layoutResId, @Nullable List<SearchTopicResultVo.DataVo> data) {
    super(layoutResId, data);
  }

  @Override
  protected void convert(BaseViewHolder helper, SearchTopicResultVo.DataVo item) {
    RoundAngleImageView topAction = helper.getView(R.id.riv_action);
    TextView topName = helper.getView(R.id.tv_name);
    TextView topFocusNum = helper.getView(R.id.tv_focus_num);
    TextView topCircleNum = helper.getView(R.id.tv_circle_num);

    // 图片加载
    ImageLoaderV4.getInstance().displayImage(mContext, item.url, topAction);

    topName.setText(item.name);
    // The counts are joined to their suffixes as they are, so a fansCount of 12 shows "12 关注" and
    // a themeCount of 5 shows "5条圈子".
    topFocusNum.setText(item.fansCount + " 关注");
    topCircleNum.setText(item.themeCount + "条圈子");

  }
}
