/*
 * Loads each image path string into the row's image view and registers a click on the row's delete
 * view, so the adapter's child click handling receives taps on it.
 */
package melrivel.shichao.wenle.adapter

import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import melrivel.shichao.wenle.R
import melrivel.shichao.wenle.impl.manager.LoadImageManager

class CommentImgAdapter( layoutResId: Int,  data: List<String>?) : BaseQuickAdapter<String,BaseViewHolder>(layoutResId,data) {

    override fun convert(helper: BaseViewHolder?, item: String?) {
        LoadImageManager.getInstance().loadHeadImg(null,item,helper!!.getView<ImageView>(R.id.iv_img))
        helper.addOnClickListener(R.id.iv_delete)
    }


}
