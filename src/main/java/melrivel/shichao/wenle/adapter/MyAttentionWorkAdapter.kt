package melrivel.shichao.wenle.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import melrivel.shichao.wenle.R
import melrivel.shichao.wenle.data.MyAttentionData
import melrivel.shichao.wenle.impl.manager.LoadImageManager

class MyAttentionWorkAdapter(layoutResId: Int, data: List<MyAttentionData.ListBean>?) : BaseQuickAdapter<MyAttentionData.ListBean, BaseViewHolder>(layoutResId, data) {
    override fun convert(helper: BaseViewHolder, item: MyAttentionData.ListBean) {
        // Only the first full image becomes the cover. If that image cannot be read, the exception
        // is caught and the cover is cleared.
        try {
            LoadImageManager.getInstance().loadHeadImg(null, item.fullImgs[0].url, helper.getView(R.id.cover_iv))
        }catch (e :Exception){
            helper.setImageDrawable(R.id.cover_iv, null)
        }
    }
}
