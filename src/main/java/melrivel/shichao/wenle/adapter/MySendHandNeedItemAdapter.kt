/*
 * Loads each sub-item's subImg into cover_iv through the LoadImageManager singleton, using the
 * adapter's context, and touches no other view in the item layout.
 */
package melrivel.shichao.wenle.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import melrivel.shichao.wenle.R
import melrivel.shichao.wenle.data.NeedCustomData
import melrivel.shichao.wenle.impl.manager.LoadImageManager

class MySendHandNeedItemAdapter(layoutResId: Int,data: List<NeedCustomData.ListBean>?): BaseQuickAdapter<NeedCustomData.ListBean, BaseViewHolder>(layoutResId, data) {
    override fun convert(helper: BaseViewHolder, item: NeedCustomData.ListBean) {
        LoadImageManager.getInstance().loadImg(mContext,item.subImg,helper.getView<ImageView>(R.id.cover_iv))
    }

}
