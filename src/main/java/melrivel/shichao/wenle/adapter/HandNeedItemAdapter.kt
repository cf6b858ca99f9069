/*
 * Recycler adapter for a list of image URL strings: convert hands each string to
 * ImageLoader.loadImage, which draws it into the row's item_iv view.
 */
package melrivel.shichao.wenle.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import melrivel.shichao.wenle.R
import melrivel.shichao.wenle.base.ImageLoader

class HandNeedItemAdapter protected constructor() : BaseQuickAdapter<String, BaseViewHolder>(0) {
    override fun convert(helper: BaseViewHolder, item: String) {
        ImageLoader.loadImage(mContext, item, helper.getView<ImageView>(R.id.item_iv))
    }
}
