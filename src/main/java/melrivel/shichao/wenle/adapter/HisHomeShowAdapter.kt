/*
 * Loads each string item into cover_iv through LoadImageManager, one picture per row. No other
 * views are touched, so the list is just image references.
 */
package melrivel.shichao.wenle.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import melrivel.shichao.wenle.R
import melrivel.shichao.wenle.impl.manager.LoadImageManager

/**
 * 作品展示适配器
 */
class HisHomeShowAdapter(layoutResId: Int, data: List<String>?) : BaseQuickAdapter<String, BaseViewHolder>(layoutResId, data) {

    override fun convert(helper: BaseViewHolder, item: String) {
        LoadImageManager.getInstance().loadImg(mContext, item, helper.getView<ImageView>(R.id.cover_iv))
    }
}
