/*
 * Binds each HomeData item into a feed card: it loads the first image and the avatar through
 * LoadImageManager, fills the text, shows or hides the tag and video icons, and shows either a
 * distance or a city name. The cover height follows the first full image's aspect ratio. It uses
 * two adapter fields that are captured on the first bind and reused for every later card: a
 * reference width and the layout's original cover height.
 */
package melrivel.shichao.wenle.adapter

import android.view.View
import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import melrivel.shichao.wenle.R
import melrivel.shichao.wenle.data.HomeData
import melrivel.shichao.wenle.impl.manager.LoadImageManager
import melrivel.shichao.wenle.utils.PreferenceUtil
import melrivel.shichao.wenle.utils.StringFormatUtils

class HomeAdapter(layoutResId: Int, data: List<HomeData>?) : BaseQuickAdapter<HomeData, BaseViewHolder>(layoutResId, data) {
    /**
     * Reference width in pixels: the cover's unconstrained measured width minus 50. Zero means it
     * has not been captured yet. It is set on the first bind and then shared by all cards.
     */
    private var widthOld=0
    /**
     * The cover's layout height as inflated, captured on the first bind. Zero means it has not
     * been captured yet.
     */
    private var coverHeight=0
    override fun convert(helper: BaseViewHolder, item: HomeData) {
        // Index 0 is read without a size check, so imgs must yield at least one entry.
        LoadImageManager.getInstance().loadImg(mContext, StringFormatUtils.getStringList(item.imgs)[0], helper.getView<ImageView>(R.id.cover_iv))
        helper.setText(R.id.des_tv, item.content)
        helper.setText(R.id.nickname_tv, item.nickname)
        LoadImageManager.getInstance().loadHeadImg(null,item.avatar,helper.getView(R.id.head_view))
        // Grades "0" and "4" hide the tag. Any other value, null included, shows the default tag
        // icon.
        if(item.grade == "0" || item.grade=="4"){
            helper.getView<ImageView>(R.id.tag_iv).visibility= View.GONE
        }else{
            helper.getView<ImageView>(R.id.tag_iv).visibility= View.VISIBLE
            helper.setImageResource(R.id.tag_iv,R.mipmap.ic_home_default)
        }
         // The video icon appears only for a non-null, non-empty video string.
         if(item.video != null && item.video.length  != 0){
             helper.getView<ImageView>(R.id.video_icon_iv).visibility = View.VISIBLE
         }else{
             helper.getView<ImageView>(R.id.video_icon_iv).visibility = View.GONE
         }
        // An item counts as local when its city equals the stored city, either as it is or with
        // "市" appended. For example, item "杭州" matches stored "杭州市". Local items show the
        // formatted distance, and others show the city name.
        if(item.cityName==PreferenceUtil.getMyCity() || (item.cityName+"市")==PreferenceUtil.getMyCity()){
            helper.setText(R.id.distance_tv,StringFormatUtils.getDistance(item.distance))
        }else{
            helper.setText(R.id.distance_tv,item.cityName)
        }
        val thumbnailsImage=helper.getView<ImageView>(R.id.cover_iv)
        val linearLayoutParam=thumbnailsImage.layoutParams
        // UNSPECIFIED specs of size 0 let the view report its own desired width, without parent
        // constraints.
        val w = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED)
        val h = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED)
        helper.getView<ImageView>(R.id.cover_iv).measure(w, h)
        val width=helper.getView<ImageView>(R.id.cover_iv).measuredWidth
        val widthNew =    width-50
        // Only the first bind's width is kept, so every card is sized from that first card's
        // measurement.
        if(widthOld==0){

            widthOld=widthNew
        }
        // Without a usable first image the cover gets its layout height, kept at the first bind.
        if(coverHeight==0){
            coverHeight=linearLayoutParam.height
        }
        // Resetting first means a recycled view does not keep the height computed for its previous
        // item.
        linearLayoutParam.height=coverHeight
        // Scale the cover height to the first image's aspect ratio at half the item width
        if(item.fullImgs!=null && item.fullImgs!!.isNotEmpty() && item.fullImgs!![0].width!=0 && item.fullImgs!![0].height!=0){
            // Multiplying before dividing keeps integer precision: widthOld 500, image 800x600
            // gives 250*600/800 = 187.
            val hei= (widthOld/2)*item.fullImgs!![0].height
            linearLayoutParam.height=hei/item.fullImgs!![0].width
        }
    }
}
