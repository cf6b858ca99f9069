/*
 * Shows picked image paths as thumbnails, each with delete and select controls; taps on these
 * controls are reported through the base adapter's child-click listener.
 */
package melrivel.shichao.wenle.adapter

import android.view.View
import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import melrivel.shichao.wenle.R
import melrivel.shichao.wenle.impl.manager.LoadImageManager

class SendNeedAdapter(layoutResId: Int, data: List<String>?) :
    BaseQuickAdapter<String, BaseViewHolder>(layoutResId, data) {
    override fun convert(helper: BaseViewHolder, item: String) {
        helper.addOnClickListener(R.id.delete_iv)
        helper.addOnClickListener(R.id.select_imag)
        LoadImageManager.getInstance()?.loadHeadImg(null, item, helper.getView(R.id.iv_img))
        // Rows at holder positions 3 and 4 hide select_imag and every other row shows it; setting
        // visibility in both branches keeps recycled views correct.
        if (helper.position == 3 || helper.position == 4) {
            helper.getView<ImageView>(R.id.select_imag).visibility = View.GONE
        } else {
            helper.getView<ImageView>(R.id.select_imag).visibility = View.VISIBLE
        }
    }
}
