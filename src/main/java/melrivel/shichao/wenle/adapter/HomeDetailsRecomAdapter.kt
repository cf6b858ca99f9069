/*
 * Binds each RecomData item into the same card as the home feed, with one difference: the distance
 * is always shown, whatever the city. The cover height follows the first full image's aspect
 * ratio, using a reference width and a layout height that are captured on the first bind. If that
 * calculation throws, the height falls back to the reference width.
 */
package melrivel.shichao.wenle.adapter

import android.view.View
import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import melrivel.shichao.wenle.R
import melrivel.shichao.wenle.data.RecomData
import melrivel.shichao.wenle.impl.manager.LoadImageManager
import melrivel.shichao.wenle.utils.StringFormatUtils

class HomeDetailsRecomAdapter(layoutResId: Int, data: List<RecomData>?) : BaseQuickAdapter<RecomData, BaseViewHolder>(layoutResId, data) {
    /**
     * The cover's unconstrained measured width minus 50, set once on the first bind and shared by
     * all cards.
     */
    private var widthOld=0
    /**
     * The inflated cover height from the first bind. Zero means it has not been captured yet.
     */
    private var coverHeight=0
    override fun convert(helper: BaseViewHolder, item: RecomData) {
        LoadImageManager.getInstance().loadImg(mContext, StringFormatUtils.getStringList(item.imgs)[0], helper.getView<ImageView>(R.id.cover_iv))
        helper.setText(R.id.des_tv, item.content)
        helper.setText(R.id.nickname_tv, item.nickname)
        LoadImageManager.getInstance().loadHeadImg(null,item.avatar,helper.getView(R.id.head_view))
        // No same-city check is made here, so every card shows the distance.
        helper.setText(R.id.distance_tv,StringFormatUtils.getDistance(item.distance))
        if(item.video != null && item.video.length  != 0){
             helper.getView<ImageView>(R.id.video_icon_iv).visibility = View.VISIBLE
         }else{
             helper.getView<ImageView>(R.id.video_icon_iv).visibility = View.GONE
        }
        // Grades "0" and "4" hide the tag. Anything else shows the default icon.
        if(item.grade == "0" || item.grade=="4"){
            helper.getView<ImageView>(R.id.tag_iv).visibility= View.GONE
        }else{
            helper.getView<ImageView>(R.id.tag_iv).visibility= View.VISIBLE
            helper.setImageResource(R.id.tag_iv,R.mipmap.ic_home_default)
        }
        val thumbnailsImage=helper.getView<ImageView>(R.id.cover_iv)
        val linearLayoutParam=thumbnailsImage.layoutParams
        val w = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED)
        val h = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED)
        helper.getView<ImageView>(R.id.cover_iv).measure(w, h)
        val width=helper.getView<ImageView>(R.id.cover_iv).measuredWidth
        // If widthOld is 0 on the first bind, widthNew still becomes the shared width, even when
        // it is negative.
        val widthNew =    width-50
        if(widthOld==0){
            widthOld=widthNew
        }
        // When fullImgs is null the cover gets back its layout height, kept at the first bind.
        if(coverHeight==0){
            coverHeight=linearLayoutParam.height
        }
        // This resets a recycled view to the base height before any per-item height is applied.
        linearLayoutParam.height=coverHeight
        // With a non-null list, a width of 400 and an image of 600x900 gives 200*900/600 = 300.
        if(item.fullImgs!=null){
            try {
                val hei= (widthOld/2)*item.fullImgs!![0].height
                linearLayoutParam.height=hei/item.fullImgs!![0].width
            } catch (e: Exception) {
                e.printStackTrace()
                linearLayoutParam.height=widthOld
            }
        }
    }
}
