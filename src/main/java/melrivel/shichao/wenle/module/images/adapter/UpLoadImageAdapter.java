/*
 * Shows a draggable grid of image entries. Each string is either a picture source that Glide
 * loads, or the ADD_PIC marker, which shows an add button in its place. Child clicks on the
 * delete, add and picture views are registered so the host screen's child-click listener handles
 * them. The constructors optionally set max (default 6) and isDelete (default false).
 */
package melrivel.shichao.wenle.module.images.adapter;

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

public class UpLoadImageAdapter extends BaseItemDraggableAdapter<String, BaseViewHolder> {
    private int max = 6;
    private boolean isDelete = false;
    /**
     * A list entry equal to this string is drawn as the add tile instead of being loaded as an
     * image.
     */
    public final static String ADD_PIC = "wenle_add_pic";

    public UpLoadImageAdapter(int layoutResId, @Nullable List<String> data, int max) {
        super(layoutResId, data);
        this.max = max;
    }

    public UpLoadImageAdapter(int layoutResId, @Nullable List<String> data, boolean isDelete) {
        super(layoutResId, data);
        this.isDelete = isDelete;
    }

    public UpLoadImageAdapter(int layoutResId, @Nullable List<String> data, int max, boolean isDelete) {
        super(layoutResId, data);
        this.max = max;
        this.isDelete = isDelete;
    }

    public UpLoadImageAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView iv_add = helper.getView(R.id.iv_add);
        RelativeLayout rlPic = helper.getView(R.id.rlPic);
        ImageView riv_picture = helper.getView(R.id.riv_picture);

        // For example, the list ["a.jpg", ADD_PIC] draws one picture tile followed by one add
        // tile.
        if (item.equals(ADD_PIC)) {
            rlPic.setVisibility(View.GONE);
            iv_add.setVisibility(View.VISIBLE);
        } else {
            rlPic.setVisibility(View.VISIBLE);
            iv_add.setVisibility(View.GONE);
            // centerCrop scales the image to fill the view and trims the overflow, so photos of
            // any size keep a uniform tile.
            Glide.with(mContext)
                    .load(item)
                    .apply(new RequestOptions().centerCrop())
                    .into(riv_picture);
        }
        // These are registered on every row, whichever view is visible, so the click handler must
        // tell tiles apart by view id and position.
        helper.addOnClickListener(R.id.iv_delete);
        helper.addOnClickListener(R.id.iv_add);
        helper.addOnClickListener(R.id.riv_picture);
    }
}
