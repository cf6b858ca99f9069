/*
 * Binds one followed-tattooist row with avatar, store name and a tag, and registers ll_check for
 * the base adapter's child-click handling.
 */
package melrivel.shichao.wenle.adapter

import android.view.View
import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import melrivel.shichao.wenle.R
import melrivel.shichao.wenle.data.MyAttentionData
import melrivel.shichao.wenle.impl.manager.LoadImageManager

class MyAttentionTattooistAdapter(layoutResId: Int, datas: List<MyAttentionData>?) : BaseQuickAdapter<MyAttentionData, BaseViewHolder>(layoutResId, datas) {

    override fun convert(helper: BaseViewHolder?, item: MyAttentionData?) {
        // Both helper and item are forced non-null, so a null from the base adapter would throw
        // here.
        LoadImageManager.getInstance().loadHeadImg(null, item!!.avatar, helper!!.getView(R.id.head_view))
        helper.setText(R.id.store_name_tv,item.storeName)
        helper.addOnClickListener(R.id.ll_check)
        // Both branches set visibility so recycled rows reset: grade 3 shows the tag, while 0 or
        // any negative grade hides it.
        if (item.grade > 0) {
            helper.getView<ImageView>(R.id.tag_tv).visibility = View.VISIBLE
        } else helper.getView<ImageView>(R.id.tag_tv).visibility = View.GONE
    }
}
