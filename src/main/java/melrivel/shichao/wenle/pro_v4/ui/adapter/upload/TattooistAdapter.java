/*
 * Lists tattooists as an avatar and a name with a selection marker. The avatar loads from
 * tattooUrl, and the marker image is visible only when isSelect is true. The avatar is registered
 * as a child-click target so the caller can change the selection and refresh the row.
 */
package melrivel.shichao.wenle.pro_v4.ui.adapter.upload;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import melrivel.shichao.wenle.R;
import melrivel.shichao.wenle.module.source.glide.ImageLoaderV4;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.bstore.TattooistVo;

public class TattooistAdapter extends BaseQuickAdapter<TattooistVo, BaseViewHolder> {

  public TattooistAdapter(int layoutResId, @Nullable List<TattooistVo> data) {
    super(layoutResId, data);
  }

  @Override
  protected void convert(BaseViewHolder helper, TattooistVo item) {
    ImageView imageView = helper.getView(R.id.iv_select);
    TextView textView = helper.getView(R.id.tv_name);
    ImageView circleImageView = helper.getView(R.id.civ_avatar);

    ImageLoaderV4.getInstance().displayImage(mContext, item.tattooUrl, circleImageView);
    // Both states are set explicitly because a recycled holder keeps the visibility left by the
    // previous row; GONE also removes the marker's space from the layout.
    if (item.isSelect) {
      imageView.setVisibility(View.VISIBLE);
    } else {
      imageView.setVisibility(View.GONE);
    }

    textView.setText(item.nickname);

    helper.addOnClickListener(R.id.civ_avatar);
  }
}
