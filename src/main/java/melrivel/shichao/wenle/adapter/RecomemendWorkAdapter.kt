/*
 * Shows each recommended work as a single cover, taken from the first of its full images;
 * RecommendTattooAdapter uses it as the inner horizontal list of a store row.
 */
package melrivel.shichao.wenle.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import melrivel.shichao.wenle.R
import melrivel.shichao.wenle.data.HomeRecommendData
import melrivel.shichao.wenle.impl.manager.LoadImageManager

class RecomemendWorkAdapter(layoutResId: Int, data: List<HomeRecommendData.ListBean>?) :
    BaseQuickAdapter<HomeRecommendData.ListBean, BaseViewHolder>(layoutResId, data) {
    override fun convert(helper: BaseViewHolder?, item: HomeRecommendData.ListBean?) {
        // fullImgs[0] throws on an empty list, and the !! checks throw on a null item or holder;
        // the catch handles all of these by clearing the cover when a holder exists.
        try {
            LoadImageManager.getInstance()
                ?.loadHeadImg(null, item!!.fullImgs[0].url, helper!!.getView(R.id.cover_iv))
        } catch (e: Exception) {
            // items without an image are left blank
            helper?.setImageDrawable(R.id.cover_iv, null)
        }
    }
}
