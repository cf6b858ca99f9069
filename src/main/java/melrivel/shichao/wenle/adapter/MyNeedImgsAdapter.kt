/*
 * Loads each image URL into iv_img and registers that view for the base adapter's child-click
 * handling, so taps arrive with the tapped position.
 */
package melrivel.shichao.wenle.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import melrivel.shichao.wenle.R
import melrivel.shichao.wenle.impl.manager.LoadImageManager

class MyNeedImgsAdapter(layoutResId: Int, data: MutableList<String>?) : BaseQuickAdapter<String, BaseViewHolder>(layoutResId, data) {
    override fun convert(helper: BaseViewHolder?, item: String?) {
        LoadImageManager.getInstance().loadHeadImg(null,item, helper!!.getView(R.id.iv_img))
        helper.addOnClickListener(R.id.iv_img)
    }
}
