/*
 * Shows each OriginalBazzarData.ListBean only as its subImg picture, loaded into cover_iv by
 * LoadImageManager. No text, visibility or click handling is bound for the row.
 */
package melrivel.shichao.wenle.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import melrivel.shichao.wenle.R
import melrivel.shichao.wenle.data.OriginalBazzarData
import melrivel.shichao.wenle.impl.manager.LoadImageManager

class HandDealItemAdapter(layoutResId: Int, data: List<OriginalBazzarData.ListBean>?) : BaseQuickAdapter<OriginalBazzarData.ListBean, BaseViewHolder>(layoutResId, data) {
    override fun convert(helper: BaseViewHolder, item: OriginalBazzarData.ListBean) {
        LoadImageManager.getInstance().loadImg(mContext, item.subImg, helper.getView<ImageView>(R.id.cover_iv))
    }
}
