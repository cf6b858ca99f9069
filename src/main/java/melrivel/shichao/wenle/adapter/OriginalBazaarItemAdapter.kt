/*
 * Binds bazaar list entries to image-only rows: unlike the details adapter over the same data
 * type, it sets no text and shows only the cover.
 */
package melrivel.shichao.wenle.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import melrivel.shichao.wenle.R
import melrivel.shichao.wenle.data.OriginalBazzarData
import melrivel.shichao.wenle.impl.manager.LoadImageManager

class OriginalBazaarItemAdapter(layoutResId: Int, data: List<OriginalBazzarData.ListBean>?) :
    BaseQuickAdapter<OriginalBazzarData.ListBean, BaseViewHolder>(layoutResId, data) {

    override fun convert(helper: BaseViewHolder, item: OriginalBazzarData.ListBean) {
        // subImg is loaded into cover_iv through the shared image loader, using the adapter
        // context.
        LoadImageManager.getInstance().loadImg(mContext, item.subImg, helper.getView(R.id.cover_iv))
    }
}
