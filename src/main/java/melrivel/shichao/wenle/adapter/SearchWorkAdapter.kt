/*
 * Binds each work search result to a card with cover, caption, author, distance, grade badge and
 * video marker. It then sets the cover's height from the first image's aspect ratio. Two fields
 * are set on the first bind and then kept; they give the reference width and the fallback height
 * for every later row.
 */
package melrivel.shichao.wenle.adapter

import android.view.View
import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import melrivel.shichao.wenle.R
import melrivel.shichao.wenle.data.SearchOneData
import melrivel.shichao.wenle.impl.manager.LoadImageManager
import melrivel.shichao.wenle.utils.StringFormatUtils

class SearchWorkAdapter(layoutResId: Int, data: List<SearchOneData.WorkVosBean>?) :
    BaseQuickAdapter<SearchOneData.WorkVosBean, BaseViewHolder>(layoutResId, data) {
    private var widthOld = 0
    private var coverHeight = 0
    override fun convert(helper: BaseViewHolder, item: SearchOneData.WorkVosBean) {
        // Only the first entry of the list built from imgs is shown as the cover.
        LoadImageManager.getInstance()?.loadImg(
            mContext,
            StringFormatUtils.getStringList(item.imgs)[0],
            helper.getView(R.id.cover_iv)
        )
        helper.setText(R.id.title_tv, item.content)
        helper.setText(R.id.nickname, item.nickname)
        LoadImageManager.getInstance()?.loadHeadImg(null, item.avatar, helper.getView(R.id.head_view))
        helper.setText(R.id.distance_tv, StringFormatUtils.getDistance(item.distance))
        if (item.grade == "0" || item.grade == "4") {
            helper.getView<ImageView>(R.id.tag_iv).visibility = View.GONE
        } else {
            helper.getView<ImageView>(R.id.tag_iv).visibility = View.VISIBLE
            helper.setImageResource(R.id.tag_iv, R.mipmap.ic_home_default)
        }
        if (item.video.isNullOrEmpty()) {
            helper.getView<ImageView>(R.id.video_icon_iv).visibility = View.GONE
        } else {
            helper.getView<ImageView>(R.id.video_icon_iv).visibility = View.VISIBLE
        }
        val params = helper.getView<ImageView>(R.id.cover_iv).layoutParams
        // Measuring with UNSPECIFIED specs gives the cover a natural width even before layout has
        // run.
        val w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        val h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        helper.getView<ImageView>(R.id.cover_iv).measure(w, h)
        var width = helper.getView<ImageView>(R.id.cover_iv).measuredWidth - 50

        // widthOld is set only once, so every later row scales against the first row's width minus
        // 50.
        if (widthOld == 0) {
            widthOld = width
        }
        // The cover's layout height, kept at the first bind, stands when there is no usable image.
        if (coverHeight == 0) {
            coverHeight = params.height
        }
        // Resetting to the remembered height first stops a recycled view from keeping the previous
        // row's computed height.
        params.height = coverHeight
        if (item.fullImgs != null && item.fullImgs!!.isNotEmpty()) {
            if (item.fullImgs!![0].height != 0 && item.fullImgs!![0].width != 0) {
                // Integer maths give half the reference width scaled by the image aspect: with
                // widthOld 500 and an 800x1200 image, (250*1200)/800 = 375.
                params.height = ((widthOld / 2) * item.fullImgs!![0].height) / (item.fullImgs!![0].width)
            }
        }
    }
}
