/*
 * Renders rows of one to three topic pictures in one of two mirrored layouts, chosen by each
 * item's type. Each picture opens the detail activity for the entry it came from. convert picks
 * the layout branch, then fills slots iv_01 to iv_03 in order from the item's mDataVos, taking the
 * first image URL of each entry. The onClick helper attaches the navigation listener. Rows are
 * recycled, so any slot that a shorter item leaves empty is cleared of both its image and its
 * listener.
 */
package melrivel.shichao.wenle.pro_v4.ui.adapter.topic;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import melrivel.shichao.wenle.R;
import melrivel.shichao.wenle.module.source.glide.ImageLoaderV4;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.topic.TopicImageMultiItemVo;
import melrivel.shichao.wenle.pro_v4.ui.activity.social.SocailDetailActivity;

public class TopicImageMultiItemAdapter extends BaseMultiItemQuickAdapter<TopicImageMultiItemVo, BaseViewHolder> {

  /**
   * Item types LAYOUT_RIGHT and LAYOUT_LEFT choose the right-aligned and left-aligned picture layouts; any other
   * type has no layout registered here.
   */
  public TopicImageMultiItemAdapter(List<TopicImageMultiItemVo> list) {
    super(list);
    addItemType(TopicImageMultiItemVo.LAYOUT_RIGHT, R.layout.adapter_picture_right);
    addItemType(TopicImageMultiItemVo.LAYOUT_LEFT, R.layout.adapter_picture_left);
  }

  @Override
  protected void convert(BaseViewHolder helper, TopicImageMultiItemVo item) {
    // Both branches run the same binding code and differ only in the layout inflated for the type,
    // so iv_01, iv_02 and iv_03 must exist in both layouts.
    if (item.getItemType() == TopicImageMultiItemVo.LAYOUT_RIGHT) {
      ImageView iv_01 = helper.getView(R.id.iv_01);
      ImageView iv_02 = helper.getView(R.id.iv_02);
      ImageView iv_03 = helper.getView(R.id.iv_03);

      // With one entry, slots two and three are cleared first, because a recycled holder may still
      // show pictures and listeners from a row that had three entries. Only the first image in
      // each entry's imgVoList is shown, so that list must not be empty.
      if (item.mDataVos.size() == 1) {
        iv_02.setImageDrawable(null);
        iv_02.setOnClickListener(null);
        iv_03.setImageDrawable(null);
        iv_03.setOnClickListener(null);
        ImageLoaderV4.getInstance().displayImage(mContext, item.mDataVos.get(0).imgVoList.get(0).url, iv_01);
        onClick(iv_01, item.mDataVos.get(0).id);
      }

      // With two entries only slot three needs clearing; entry index 1 goes to iv_02 and index 0
      // goes to iv_01.
      if (item.mDataVos.size() == 2) {
        iv_03.setImageDrawable(null);
        iv_03.setOnClickListener(null);
        ImageLoaderV4.getInstance().displayImage(mContext, item.mDataVos.get(1).imgVoList.get(0).url, iv_02);
        ImageLoaderV4.getInstance().displayImage(mContext, item.mDataVos.get(0).imgVoList.get(0).url, iv_01);
        onClick(iv_02, item.mDataVos.get(1).id);
        onClick(iv_01, item.mDataVos.get(0).id);
      }

      // All three slots are filled, so nothing is cleared. A size of zero or above three matches
      // no branch and leaves the recycled views as they were.
      if (item.mDataVos.size() == 3) {
        ImageLoaderV4.getInstance().displayImage(mContext, item.mDataVos.get(2).imgVoList.get(0).url, iv_03);
        ImageLoaderV4.getInstance().displayImage(mContext, item.mDataVos.get(1).imgVoList.get(0).url, iv_02);
        ImageLoaderV4.getInstance().displayImage(mContext, item.mDataVos.get(0).imgVoList.get(0).url, iv_01);
        onClick(iv_03, item.mDataVos.get(2).id);
        onClick(iv_02, item.mDataVos.get(1).id);
        onClick(iv_01, item.mDataVos.get(0).id);
      }

    } else if (item.getItemType() == TopicImageMultiItemVo.LAYOUT_LEFT) {
      ImageView iv_01 = helper.getView(R.id.iv_01);
      ImageView iv_02 = helper.getView(R.id.iv_02);
      ImageView iv_03 = helper.getView(R.id.iv_03);
      if (item.mDataVos.size() == 1) {
        iv_02.setImageDrawable(null);
        iv_02.setOnClickListener(null);
        iv_03.setImageDrawable(null);
        iv_03.setOnClickListener(null);
        ImageLoaderV4.getInstance().displayImage(mContext, item.mDataVos.get(0).imgVoList.get(0).url, iv_01);
        onClick(iv_01, item.mDataVos.get(0).id);
      }

      if (item.mDataVos.size() == 2) {
        iv_03.setImageDrawable(null);
        iv_03.setOnClickListener(null);
        ImageLoaderV4.getInstance().displayImage(mContext, item.mDataVos.get(1).imgVoList.get(0).url, iv_02);
        ImageLoaderV4.getInstance().displayImage(mContext, item.mDataVos.get(0).imgVoList.get(0).url, iv_01);
        onClick(iv_02, item.mDataVos.get(1).id);
        onClick(iv_01, item.mDataVos.get(0).id);
      }

      if (item.mDataVos.size() == 3) {
        ImageLoaderV4.getInstance().displayImage(mContext, item.mDataVos.get(2).imgVoList.get(0).url, iv_03);
        ImageLoaderV4.getInstance().displayImage(mContext, item.mDataVos.get(1).imgVoList.get(0).url, iv_02);
        ImageLoaderV4.getInstance().displayImage(mContext, item.mDataVos.get(0).imgVoList.get(0).url, iv_01);
        onClick(iv_03, item.mDataVos.get(2).id);
        onClick(iv_02, item.mDataVos.get(1).id);
        onClick(iv_01, item.mDataVos.get(0).id);
      }
    }
  }


  /**
   * Replaces any earlier listener on the view with one that opens SocailDetailActivity. It passes
   * a fixed title and the id as a string under "themeId", so an id of 42 gives "42". The id is
   * captured on each call, so each slot opens its own entry, and the adapter's mContext starts the
   * activity.
   */
  public void onClick(View view, int id) {
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        Intent intent = new Intent(mContext, SocailDetailActivity.class);
        intent.putExtra("title", "圈子详情");
        intent.putExtra("themeId", String.valueOf(id));
        mContext.startActivity(intent);
      }
    });

  }


}
