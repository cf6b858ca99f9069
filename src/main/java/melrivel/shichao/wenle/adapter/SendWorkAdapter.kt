/*
 * Binds each image path into a row: it loads the image into iv_img and registers the delete and
 * select icons as child clicks for the owning list's listener.
 */
package melrivel.shichao.wenle.adapter

import android.view.View
import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import melrivel.shichao.wenle.R
import melrivel.shichao.wenle.impl.manager.LoadImageManager

class SendWorkAdapter(layoutResId: Int, data: MutableList<String>?) :
        BaseQuickAdapter<String, BaseViewHolder>(layoutResId, data) {
    override fun convert(helper: BaseViewHolder, item: String) {
        helper.addOnClickListener(R.id.delete_iv)
        helper.addOnClickListener(R.id.select_imag)
        LoadImageManager.getInstance().loadHeadImg(null, item, helper.getView<ImageView>(R.id.iv_img))
        // Only holder positions 3 and 5 hide the select icon. The other branch sets it visible
        // again, because recycled views keep the last visibility.
        if (helper.position == 3 || helper.position == 5) {
            helper.getView<ImageView>(R.id.select_imag).visibility = View.GONE
        } else {
            helper.getView<ImageView>(R.id.select_imag).visibility = View.VISIBLE
        }
    }

}
