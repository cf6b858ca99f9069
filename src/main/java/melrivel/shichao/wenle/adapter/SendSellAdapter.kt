/*
 * Binds each sell entry to a row with its title, its content and a cover image.
 */
package melrivel.shichao.wenle.adapter

import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import melrivel.shichao.wenle.R
import melrivel.shichao.wenle.data.SendSellAddData
import melrivel.shichao.wenle.impl.manager.LoadImageManager
import melrivel.shichao.wenle.utils.BitmapFormatUtils

class SendSellAdapter(layoutResId: Int, data: List<SendSellAddData>?) :
    BaseQuickAdapter<SendSellAddData, BaseViewHolder>(layoutResId, data) {
    override fun convert(helper: BaseViewHolder, item: SendSellAddData) {
        helper.setText(R.id.title_tv, item.title)
        helper.setText(R.id.content_tv, item.content)
        // A scaled-down local bitmap from imgPath is set at once; the imgUrl load on the next line
        // targets the same view, so it can replace that bitmap.
        helper.getView<ImageView>(R.id.cover_iv).setImageBitmap(BitmapFormatUtils.getSmallBitmap(item.imgPath))
        LoadImageManager.getInstance().loadImg(mContext, item.imgUrl, helper.getView(R.id.cover_iv))
    }
}
