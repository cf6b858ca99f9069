/*
 * Binds each MyWorkShowData row into a list item: view and favourite counts as text, a video
 * badge, the first image as the cover, the content and the price. The cover's height comes from
 * the first full image's aspect ratio against a width measured once. If that image has no usable
 * size, the height falls back to the layout's original value. Both cached sizes are fields shared
 * by every row, so the first bound row fixes them for the adapter's lifetime.
 */
package melrivel.shichao.wenle.adapter

import android.os.Build
import android.support.annotation.RequiresApi
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import java.text.DecimalFormat
import melrivel.shichao.wenle.R
import melrivel.shichao.wenle.data.MyWorkShowData
import melrivel.shichao.wenle.impl.manager.LoadImageManager
import melrivel.shichao.wenle.utils.StringFormatUtils

class EventsWorkShowAdapter(layoutResId: Int, data: List<MyWorkShowData>?) : BaseQuickAdapter<MyWorkShowData, BaseViewHolder>(layoutResId, data) {
    /**
     * Width basis for the cover scaling, set once from the first measured cover width minus 50 and
     * reused for every later row.
     */
    private var widthOld = 0

    /**
     * Cover height from the layout, kept at the first bind before any row changes it.
     */
    private var coverHeight = 0

    @RequiresApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    override fun convert(helper: BaseViewHolder, item: MyWorkShowData) {
        // The editor icon is shown and then hidden in the same pass, so it always ends up GONE.
        helper.getView<ImageView>(R.id.iv_editor).visibility = View.VISIBLE
        helper.getView<ImageView>(R.id.iv_editor).visibility = View.GONE
        // Integer.parseInt throws on a non-numeric string. Counts under 5000 show as written, and
        // from 5000 up they show in thousands with two decimals, e.g. "12340" gives 12.34 and the
        // text "12.34k".
        if (Integer.parseInt(item.pageViews) < 5000) {
            helper.setText(R.id.look_tv, item.pageViews + " 个")
        } else {
            val fnum = DecimalFormat("0.00")
            helper.setText(R.id.look_tv, fnum.format(Integer.parseInt(item.pageViews) / 1000.0).toString() + "k")
        }
        // Favourites follow the same rule, so "5000" becomes "5.00k".
        if (Integer.parseInt(item.favor) < 5000) {
            helper.setText(R.id.collect_tv, item.favor + " 个")
        } else {
            val fnum = DecimalFormat("0.00")
            helper.setText(R.id.collect_tv, fnum.format(Integer.parseInt(item.favor) / 1000.0).toString() + "k")
        }
        if (null != item.video && item.video.isNotEmpty()) {
            helper.getView<ImageView>(R.id.video_icon_iv).visibility = View.VISIBLE
        } else {
            helper.getView<ImageView>(R.id.video_icon_iv).visibility = View.GONE
        }
        helper.getView<RelativeLayout>(R.id.add_img_layout).visibility = View.GONE
        val layoutParams = helper.getView<ImageView>(R.id.cover_iv).layoutParams
        // The height is read before it is overwritten below, because recycled views would
        // otherwise hand over an earlier row's scaled height.
        if (coverHeight == 0) {
            coverHeight = layoutParams.height
        }
        LoadImageManager.getInstance().loadImg(mContext, StringFormatUtils.getStringList(item.imgs)[0], helper.getView(R.id.cover_iv))
        helper.setText(R.id.name, item.content)
        // Size-0 UNSPECIFIED specs let the view report its own wanted width with no parent limit.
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
        // The zero checks keep the division valid. Example: widthOld 600 and an image 800 wide and
        // 1200 high give 600/2=300, then 300*1200/800=450.
        if (item.fullImgs != null && item.fullImgs.isNotEmpty() && item.fullImgs[0].height != 0 && item.fullImgs[0].width != 0) {
                layoutParams.height = widthOld / 2 * item.fullImgs[0].height / item.fullImgs[0].width
        } else {
            layoutParams.height = coverHeight
        }
        helper.setText(R.id.tv_money, item.price.toString())
    }

}
