/*
 * Binds each HomeRecommendData row: it loads the user's avatar into the cover view, shows a
 * display name, and shows the count as text.
 */
package melrivel.shichao.wenle.adapter

import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import melrivel.shichao.wenle.R
import melrivel.shichao.wenle.data.HomeRecommendData
import melrivel.shichao.wenle.impl.manager.LoadImageManager

class HomeRecommendAdapter(layoutResId: Int, data: List<HomeRecommendData>?) : BaseQuickAdapter<HomeRecommendData, BaseViewHolder>(layoutResId, data) {
    override fun convert(helper: BaseViewHolder, item: HomeRecommendData) {
        // A null avatar is passed as an empty string.
        LoadImageManager.getInstance().loadHeadImg(null,item.userVo.avatar?:"",helper.getView<ImageView>(R.id.cover_iv))
        // The store name is shown when it is present. When it is null or empty, the item name is
        // used instead.
        helper.setText(R.id.nickname_tv,if(item.storeName==null || item.storeName.isEmpty()){
            item.name
        }else {item.storeName})
        helper.setText(R.id.tv_moods,item.count.toString())
    }
}
