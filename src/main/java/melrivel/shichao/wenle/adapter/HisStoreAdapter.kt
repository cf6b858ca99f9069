package melrivel.shichao.wenle.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import melrivel.shichao.wenle.R
import melrivel.shichao.wenle.data.HisStoreData
import melrivel.shichao.wenle.impl.manager.LoadImageManager
import melrivel.shichao.wenle.utils.StringFormatUtils

/**
 * 他人店铺适配器
 */
class HisStoreAdapter(layoutResId: Int, data: List<HisStoreData>?) : BaseQuickAdapter<HisStoreData, BaseViewHolder>(layoutResId, data) {
    /**
     * Width basis for the cover scaling, taken once from the first measured cover width minus 50.
     */
    private var widthOld = 0

    /**
     * Cover height from the layout, kept at the first bind before any row changes it.
     */
    private var coverHeight = 0

    /**
     * Binds HisStoreData rows with the cover, content, price, video badge, payment type label and
     * image count. The cover height is reset to the cached layout height on each bind. It is then
     * scaled to the first full image's aspect ratio against half of a once-measured width.
     * widthOld and coverHeight are shared by all rows and fixed by the first bind.
     */
    override fun convert(helper: BaseViewHolder, item: HisStoreData) {
        LoadImageManager.getInstance().loadImg(mContext, StringFormatUtils.getStringList(item.imgs)[0], helper.getView(R.id.cover_iv))
        helper.setText(R.id.name, item.content)
        helper.setText(R.id.tv_money, item.price.toString())
        if (null != item.video && item.video.isNotEmpty()) {
            helper.getView<ImageView>(R.id.video_icon_iv).visibility = View.VISIBLE
        } else {
            helper.getView<ImageView>(R.id.video_icon_iv).visibility = View.GONE
        }

        // Type 0 shows the full-payment label, and every other value shows the deposit label.
        if (item.type == 0) {
            helper.setText(R.id.tv_paytype, "全款")
        } else {
            helper.setText(R.id.tv_paytype, "订金")
        }
        val layoutParams = helper.getView<ImageView>(R.id.cover_iv).layoutParams
        val w = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED)
        val h = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED)
        //测量View以获得实际宽度
        helper.getView<ImageView>(R.id.cover_iv).measure(w, h)
        val width = helper.getView<ImageView>(R.id.cover_iv).measuredWidth
        if (widthOld == 0) {
            widthOld = width - 50
        }
        // The height is captured before any change, and the reset below keeps a recycled row from
        // carrying a previous row's scaled height.
        if (coverHeight == 0) {
            coverHeight = layoutParams.height
        }
        layoutParams.height = coverHeight
        // If fullImgs is null, tv_imgs_num is left as the recycled view had it. Example: widthOld
        // 500 and an image 400 wide and 300 high give 250*300/400, which integer division makes
        // 187.
        if (item.fullImgs != null) {
            if (item.fullImgs.isNotEmpty() && item.fullImgs[0].height != 0 && item.fullImgs[0].width != 0)
                layoutParams.height = widthOld / 2 * item.fullImgs[0].height / item.fullImgs[0].width
            helper.setText(R.id.tv_imgs_num, item.fullImgs.size.toString())
        }


    }

}
