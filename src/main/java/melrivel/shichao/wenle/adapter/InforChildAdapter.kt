/*
 * Fills an article row with its title, its subtitle, a view-count label made by prefixing the read
 * number, and a picture loaded through the shared LoadImageManager into img_iv. convert runs once
 * per row as BaseQuickAdapter binds it.
 */
package melrivel.shichao.wenle.adapter

import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import melrivel.shichao.wenle.R
import melrivel.shichao.wenle.data.InforChildData
import melrivel.shichao.wenle.impl.manager.LoadImageManager

class InforChildAdapter(layoutResId: Int, data: List<InforChildData>?) : BaseQuickAdapter<InforChildData, BaseViewHolder>(layoutResId, data) {

    override fun convert(helper: BaseViewHolder, item: InforChildData) {
        helper.setText(R.id.title_tv, item.title)
        helper.setText(R.id.describe_tv, item.subhead)
        helper.setText(R.id.look_tv, "浏览量" + item.readNum)
        LoadImageManager.getInstance().loadImg(mContext, item.picture, helper.getView<ImageView>(R.id.img_iv))
    }
}
