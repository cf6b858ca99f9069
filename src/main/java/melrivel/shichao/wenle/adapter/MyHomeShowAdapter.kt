/*
 * Shows a list of image URLs where position 0 is always an add-image tile, whatever string it
 * holds, and every later position loads its URL as a picture.
 */
package melrivel.shichao.wenle.adapter

import android.support.v7.widget.CardView
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import melrivel.shichao.wenle.R
import melrivel.shichao.wenle.impl.manager.LoadImageManager

class MyHomeShowAdapter(layoutResId: Int, data: MutableList<String>?) : BaseQuickAdapter<String, BaseViewHolder>(layoutResId, data) {
    /**
     * Stays null until the first bind, then keeps the card elevation read from that first card.
     */
    private var defaultCardElevation: Float? = null

    override fun convert(helper: BaseViewHolder, item: String) {
        val cardView = helper.getView<CardView>(R.id.card_view)
        // Read before position 0 sets elevation to 0f, so the layout value is captured even when
        // the add tile binds first. A recycled view flattened by the tile later gets that value
        // back.
        val elevation = defaultCardElevation ?: cardView.cardElevation.also { defaultCardElevation = it }
        if(helper.position == 0){
            helper.getView<ImageView>(R.id.cover_iv).visibility = View.GONE
            helper.getView<RelativeLayout>(R.id.add_img_layout).visibility = View.VISIBLE
            // Keeps the add tile flat; image rows restore the cached elevation.
            helper.getView<CardView>(R.id.card_view).cardElevation =  0f
        }else{
            helper.getView<RelativeLayout>(R.id.add_img_layout).visibility = View.GONE
            helper.getView<ImageView>(R.id.cover_iv).visibility = View.VISIBLE
            cardView.cardElevation = elevation
            LoadImageManager.getInstance().loadImg(mContext,item,helper.getView(R.id.cover_iv))
        }
    }

}
