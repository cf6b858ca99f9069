/*
 * Binds a collected post as a card: the first image as the cover, the content text, the poster's
 * name, avatar and distance, a video badge and a tag badge. It also sizes the cover so its height
 * follows the first full image's aspect ratio. The width and the fallback height it uses are
 * cached from the first bound row and reused for every later row.
 */
package melrivel.shichao.wenle.adapter

import android.view.View
import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import melrivel.shichao.wenle.R
import melrivel.shichao.wenle.data.CollectData
import melrivel.shichao.wenle.impl.manager.LoadImageManager
import melrivel.shichao.wenle.utils.StringFormatUtils

class CollectAdapter(layoutResId: Int, data: MutableList<out CollectData>?) : BaseQuickAdapter<CollectData, BaseViewHolder>(layoutResId, data) {
    /**
     * Cover width minus 50. Zero means not yet measured. Once set it is never updated, so later
     * rows use the first row's width even if the view size changes.
     */
    private var widthOld: Int = 0
    /**
     * Zero means not yet captured. If the captured height is itself 0, it is read again at the
     * next bind.
     */
    private var coverHeight: Int = 0

    override fun convert(helper: BaseViewHolder, item: CollectData) {
        LoadImageManager.getInstance().loadImg(mContext,StringFormatUtils.getStringList(item.imgs).get(0), helper.getView<ImageView>(R.id.cover_iv))
        helper.setText(R.id.type_tv,item.content)
        helper.setText(R.id.name_tv,item.nickname)
        LoadImageManager.getInstance().loadHeadImg(mContext, item.avatar, helper.getView(R.id.head_view))
        helper.setText(R.id.distance_tv, StringFormatUtils.getDistance(item.distance))
        // The video badge shows only when the video field is non-null and non-empty.
        if (!item.video.isNullOrEmpty()) {
            helper.getView<ImageView>(R.id.video_icon_iv).visibility = View.VISIBLE
        }else {
            helper.getView<ImageView>(R.id.video_icon_iv).visibility = View.GONE
        }
        // The tag badge shows for any grade except "0" and "4", including a null grade.
        if (item.grade != "0" && item.grade != "4") {
            helper.setImageResource(R.id.tag_iv, R.mipmap.ic_home_default)
            helper.getView<ImageView>(R.id.tag_iv).visibility = View.VISIBLE
        } else {
            helper.getView<ImageView>(R.id.tag_iv).visibility = View.GONE
        }
        val layoutParams = helper.getView<ImageView>(R.id.cover_iv).layoutParams
        // Measuring with UNSPECIFIED specs gives the cover's own desired width, not a width
        // limited by the parent.
        val w = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED)
        val h = View.MeasureSpec
                .makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        //测量
        helper.getView<ImageView>(R.id.cover_iv).measure(w, h)
        //图片的宽
        val width = helper.getView<ImageView>(R.id.cover_iv).measuredWidth - 50
        if (widthOld == 0) {
            widthOld = width
        }
        // With no size data the cover gets back its layout height, kept at the first bind.
        if (coverHeight == 0) {
            coverHeight = layoutParams.height
        }
        // Reset first so a recycled row that had a resized cover does not keep that height when
        // this item lacks size data.
        layoutParams.height = coverHeight
        if (item.fullImgs != null && item.fullImgs.isNotEmpty()) {
            val bean = item.fullImgs[0]
            if (bean.height != 0 && bean.width != 0) {
                // The math is integer, and the halving happens first. For example, widthOld 500
                // with an image 400 wide and 800 high gives 500 / 2 * 800 / 400 = 500.
                layoutParams.height = widthOld / 2 * bean.height / bean.width
            }
        }
    }
}
