/*
 * Recycler adapter for HomeRecommendData items that shows each item's storeName in tv_store and
 * passes its lic value to ImageLoader.displayImage for the iv image.
 */
package melrivel.shichao.wenle.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import melrivel.shichao.wenle.R
import melrivel.shichao.wenle.base.ImageLoader
import melrivel.shichao.wenle.data.HomeRecommendData

class NeedDetailsRecommendAdapter protected constructor() : BaseQuickAdapter<HomeRecommendData, BaseViewHolder>(0) {

    override fun convert(holder: BaseViewHolder?, data: HomeRecommendData?) {
        // Both arguments are asserted non-null, so a null holder or item throws here.
        holder!!.setText(R.id.tv_store, data!!.storeName)
        ImageLoader.displayImage(holder.getView<ImageView>(R.id.iv), data.lic)
    }

}
