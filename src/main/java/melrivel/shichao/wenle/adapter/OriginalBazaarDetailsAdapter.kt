/*
 * Binds each bazaar list entry to a row that shows its subtitle, its sub-content text and a cover
 * image.
 */
package melrivel.shichao.wenle.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import melrivel.shichao.wenle.R
import melrivel.shichao.wenle.data.OriginalBazzarData
import melrivel.shichao.wenle.impl.manager.LoadImageManager

class OriginalBazaarDetailsAdapter(layoutResId: Int, data: List<OriginalBazzarData.ListBean>?) :
    BaseQuickAdapter<OriginalBazzarData.ListBean, BaseViewHolder>(layoutResId, data) {
    override fun convert(helper: BaseViewHolder, item: OriginalBazzarData.ListBean) {
        helper.setText(R.id.title_tv, item.subTitle)
        helper.setText(R.id.content_tv, item.subContent)
        // The cover is fetched through the shared LoadImageManager using the adapter's context,
        // with subImg as the source for the cover_iv view.
        LoadImageManager.getInstance().loadImg(mContext, item.subImg, helper.getView(R.id.cover_iv))
    }
}
