/*
 * Binds a draggable list of image paths in which position 0 always shows an add-image tile, and
 * every later row shows its image with a delete control.
 */
package melrivel.shichao.wenle.adapter

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout

import com.chad.library.adapter.base.BaseItemDraggableAdapter
import com.chad.library.adapter.base.BaseViewHolder

import melrivel.shichao.wenle.R
import melrivel.shichao.wenle.impl.manager.LoadImageManager

class EnvironEditAdapter(layoutResId: Int, data: List<String>?) : BaseItemDraggableAdapter<String, BaseViewHolder>(layoutResId, data) {
    override fun convert(helper: BaseViewHolder, item: String) {
        // The row at position 0 never loads its item, so whatever string sits there is never
        // displayed; only later rows pass their path to the image loader.
        if(helper.position == 0){
            (helper.getView(R.id.rl_card_view) as RelativeLayout).visibility =  View.GONE
            (helper.getView(R.id.add_img_layout) as RelativeLayout).visibility = View.VISIBLE
        }else{
            (helper.getView(R.id.add_img_layout) as RelativeLayout).visibility = View.GONE
            (helper.getView(R.id.rl_card_view) as RelativeLayout).visibility = View.VISIBLE

            LoadImageManager.getInstance().loadImg(mContext, item, helper.getView<ImageView>(R.id.iv_pic))

        }

        // All three child ids are registered on every row, whichever layout is visible. The
        // screen's child-click listener tells add, open and delete apart by view id.
        helper.addOnClickListener(R.id.iv_delete_pic)
        helper.addOnClickListener(R.id.iv_pic)
        helper.addOnClickListener(R.id.iv_add)

    }
}
