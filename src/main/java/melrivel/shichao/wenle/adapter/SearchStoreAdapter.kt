/*
 * Binds each store search result to a row with its avatar, nickname and a grade badge.
 */
package melrivel.shichao.wenle.adapter

import android.view.View
import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import melrivel.shichao.wenle.R
import melrivel.shichao.wenle.data.SearchTwoData
import melrivel.shichao.wenle.impl.manager.LoadImageManager

class SearchStoreAdapter(layoutResId: Int, data: List<SearchTwoData.StoresBean>?) :
    BaseQuickAdapter<SearchTwoData.StoresBean, BaseViewHolder>(layoutResId, data) {
    override fun convert(helper: BaseViewHolder, item: SearchTwoData.StoresBean) {
        // The avatar goes through loadHeadImg with a null context, the same way the other head
        // images are loaded.
        LoadImageManager.getInstance()?.loadHeadImg(null, item.avatar, helper.getView(R.id.head_view))
        helper.setText(R.id.nickname, item.nickname)
        // Here grade is compared as text: "0" and "4" hide the badge, while any other value,
        // including null or "2", shows ic_home_default.
        if (item.grade == "0" || item.grade == "4") {
            helper.getView<ImageView>(R.id.tag_iv).visibility = View.GONE
        } else {
            helper.getView<ImageView>(R.id.tag_iv).visibility = View.VISIBLE
            helper.setImageResource(R.id.tag_iv, R.mipmap.ic_home_default)
        }
    }
}
