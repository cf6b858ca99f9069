/*
 * Shows each image entry of a request as one cover picture loaded from its subImg. It sets no text
 * and no click handling of its own, so taps reach only an item click listener registered from
 * outside, as NeedCustomAdapter does.
 */
package melrivel.shichao.wenle.adapter

import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import melrivel.shichao.wenle.R
import melrivel.shichao.wenle.data.NeedCustomData
import melrivel.shichao.wenle.impl.manager.LoadImageManager

class NeedCustomItemAdapter : BaseQuickAdapter<NeedCustomData.ListBean, BaseViewHolder> {

    constructor(layoutResId: Int, data: MutableList<NeedCustomData.ListBean>?) : super(layoutResId, data)

    override fun convert(helper: BaseViewHolder, item: NeedCustomData.ListBean) {
        LoadImageManager.getInstance().loadImg(mContext, item.subImg, helper.getView<ImageView>(R.id.cover_iv))
    }

}
