/*
 * Shows the first full image of each work in a thumbnail cell.
 */
package melrivel.shichao.wenle.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import melrivel.shichao.wenle.R
import melrivel.shichao.wenle.data.MoreSeeData
import melrivel.shichao.wenle.impl.manager.LoadImageManager

class MoreSeeWorkAdapter(
        layoutResId: Int,
        data: List<MoreSeeData.ListBean>?
) : BaseQuickAdapter<MoreSeeData.ListBean, BaseViewHolder>(layoutResId, data) {

    override fun convert(helper: BaseViewHolder?, item: MoreSeeData.ListBean?) {
        try {
            // This line throws when item or fullImgs is null or when fullImgs is empty. The catch
            // then clears the image so a recycled cell does not keep another work's picture.
            LoadImageManager.getInstance().loadHeadImg(null,item!!.fullImgs[0].url,helper!!.getView(R.id.img))
        } catch (e:Exception){
            // items without images are left blank
            helper?.setImageDrawable(R.id.img, null)
        }
    }
}
