/*
 * Backs a draggable grid of picked pictures. Each string is an image path or URL that Glide loads,
 * and the sentinel ADD_PIC stands for the add-button slot. The delete, add and picture views are
 * all registered for child clicks, so the caller handles adding, removing and previewing.
 */
package melrivel.shichao.wenle.pro_v4.ui.adapter.upload;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import melrivel.shichao.wenle.R;
import melrivel.shichao.wenle.view.RoundAngleImageView;

public class UpLoadPictureAdapter extends BaseItemDraggableAdapter<String, BaseViewHolder> {

  /**
   * convert compares each entry to this sentinel with equals; callers put it into the data list to
   * show the add button in place of a picture.
   */
  public final static String ADD_PIC = "wenle_add_pic";

  public UpLoadPictureAdapter(int layoutResId, @Nullable List<String> data) {
    super(layoutResId, data);
  }

  /**
   * The defaults of 6 and false apply when a constructor that omits these arguments is used.
   */
  private int max = 6;
  private boolean isDelete = false;

  public UpLoadPictureAdapter(int layoutResId, @Nullable List<String> data, int max) {
    super(layoutResId, data);
    this.max = max;

  }

  public UpLoadPictureAdapter(int layoutResId, @Nullable List<String> data, boolean isDelete) {
    super(layoutResId, data);
    this.isDelete = isDelete;

  }

  public UpLoadPictureAdapter(int layoutResId, @Nullable List<String> data, int max, boolean isDelete) {
    super(layoutResId, data);
    this.max = max;
    this.isDelete = isDelete;
  }

  @Override
  protected void convert(BaseViewHolder helper, String item) {
    ImageView ivAdd = helper.getView(R.id.iv_add);
    RelativeLayout rlPic = helper.getView(R.id.rlPic);
    RoundAngleImageView rivPic = helper.getView(R.id.riv_picture);

    // ADD_PIC 占位项只显示添加按钮
    if (item.equals(ADD_PIC)) {
      rlPic.setVisibility(View.GONE);
      ivAdd.setVisibility(View.VISIBLE);
    } else {
      rlPic.setVisibility(View.VISIBLE);
      ivAdd.setVisibility(View.GONE);
      // centerCrop fills the rounded view and crops any image whose aspect ratio differs from the
      // view's.
      Glide.with(mContext)
        .load(item)
        .apply(new RequestOptions().centerCrop())
        .into(rivPic);
    }

    // These listeners are added for every row, including the add-button row whose picture area is
    // hidden.
    helper.addOnClickListener(R.id.iv_delete);
    helper.addOnClickListener(R.id.iv_add);
    helper.addOnClickListener(R.id.riv_picture);
  }
}
