/*
 * Binds one article to a row: picture, title, body text, read count, and a category label derived
 * from typeId. Taps on the picture are forwarded as child clicks. Both parameters are nullable in
 * the signature but are force-unwrapped on first use.
 */
package melrivel.shichao.wenle.adapter

import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import melrivel.shichao.wenle.R
import melrivel.shichao.wenle.data.InforChildData
import melrivel.shichao.wenle.impl.manager.LoadImageManager

class InterWenfastAdapter(layoutResId: Int, data: List<InforChildData>?) : BaseQuickAdapter<InforChildData, BaseViewHolder>(layoutResId, data) {

    override fun convert(helper: BaseViewHolder?,
                         item: InforChildData?) {

        LoadImageManager.getInstance().loadImg(mContext, item!!.picture, helper!!.getView<ImageView>(R.id.img_iv))
        helper.setText(R.id.title_tv, item.title)
        helper.setText(R.id.describe_tv, item.articleContent)

        helper.setText(R.id.tv_click_count, item.readNum)
        // The six listed typeId strings map to category names, with "-1" meaning all categories.
        // Any other value leaves tv_subject unchanged.
        when (item.typeId) {
            "1" -> helper.setText(R.id.tv_subject, "知识科普")
            "2" -> helper.setText(R.id.tv_subject, "潮流资讯")
            "3" -> helper.setText(R.id.tv_subject, "纹身故事")
            "4" -> helper.setText(R.id.tv_subject, "店家推荐")
            "5" -> helper.setText(R.id.tv_subject, "话题活动")
            "-1" -> helper.setText(R.id.tv_subject, "全部分类")
        }

        helper.addOnClickListener(R.id.img_iv)

    }
}
