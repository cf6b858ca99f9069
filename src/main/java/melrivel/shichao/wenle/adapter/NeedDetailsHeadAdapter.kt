/*
 * Lists the avatars of request detail entries, one per row, each loaded into view_head through
 * LoadImageManager.
 */
package melrivel.shichao.wenle.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import melrivel.shichao.wenle.R
import melrivel.shichao.wenle.data.NeedDetailsData
import melrivel.shichao.wenle.impl.manager.LoadImageManager

class NeedDetailsHeadAdapter: BaseQuickAdapter<NeedDetailsData.DemandDetailsBean,BaseViewHolder> {
    constructor(layoutResId: Int, data: MutableList<NeedDetailsData.DemandDetailsBean>?) : super(layoutResId, data)
    override fun convert(helper: BaseViewHolder?, item: NeedDetailsData.DemandDetailsBean?) {
        // Holder and item are force-unwrapped, so a null from the base adapter throws here, and
        // the loader gets no context.
        LoadImageManager.getInstance().loadHeadImg(null,item!!.avatar,helper!!.getView(R.id.view_head))
    }

}
