/*
 * Lays out a work grid whose first position is an add tile and whose other positions show a work's
 * cover, text, view and favourite counts, video marker and price. Views are recycled, so each
 * branch resets the visibility, elevation and cover height that the other branch may have changed.
 * It does this with the default elevation and cover height captured from the first views bound.
 * Cover height follows the first full image's aspect ratio, scaled against a width that is
 * measured only once.
 */
package melrivel.shichao.wenle.adapter

import android.os.Build
import android.support.annotation.RequiresApi
import android.support.v7.widget.CardView
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import melrivel.shichao.wenle.R
import melrivel.shichao.wenle.data.MyWorkShowData
import melrivel.shichao.wenle.impl.manager.LoadImageManager
import melrivel.shichao.wenle.utils.StringFormatUtils
import java.text.DecimalFormat

class MyWorkShowAdapter(layoutResId: Int, data: List<MyWorkShowData>?): BaseQuickAdapter<MyWorkShowData,BaseViewHolder>(layoutResId,data) {
    @RequiresApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    override fun convert(helper: BaseViewHolder, item: MyWorkShowData) {
        // Position 0 is the add tile: every work view is hidden, add_img_layout is shown and the
        // card is flattened.
        if(helper.position == 0){
            helper.getView<TextView>(R.id.title_tv).visibility = View.GONE
            helper.getView<ImageView>(R.id.video_icon_iv).visibility = View.GONE
            helper.getView<RelativeLayout>(R.id.title_layout).visibility = View.GONE
            helper.getView<LinearLayout>(R.id.other_layout).visibility = View.GONE
            helper.getView<ImageView>(R.id.cover_iv).visibility = View.GONE
            helper.getView<ImageView>(R.id.iv_editor).visibility = View.GONE
            helper.getView<RelativeLayout>(R.id.add_img_layout).visibility = View.VISIBLE
            val cardView = helper.getView<CardView>(R.id.card_view)
            // Saved only once, before it is zeroed, so that work rows can restore the layout's
            // elevation.
            if (defaultElevation == null) {
                defaultElevation = cardView.cardElevation
            }
            cardView.setCardElevation(0f)
        }else {
            helper.getView<ImageView>(R.id.iv_editor).visibility = View.VISIBLE
            helper.getView<TextView>(R.id.title_tv).visibility = View.VISIBLE
            helper.getView<RelativeLayout>(R.id.title_layout).visibility = View.VISIBLE
            helper.getView<LinearLayout>(R.id.other_layout).visibility = View.VISIBLE
            helper.getView<ImageView>(R.id.cover_iv).visibility = View.VISIBLE
            // Stays null until an add tile has been bound; until then the elevation is left as the
            // layout set it.
            defaultElevation?.let { helper.getView<CardView>(R.id.card_view).setCardElevation(it) }
            helper!!.addOnClickListener(R.id.iv_editor)
            helper!!.addOnClickListener(R.id.cover_iv)

            // deal with the look count
            if(item.pageViews.toInt() < 5000){
                // Counts below 5000 show as a plain number, so 4999 becomes 4999 个. From 5000 up
                // they are divided by 1000 with two decimals, so 12340 becomes 12.34k.
                helper!!.setText(R.id.look_tv,item.pageViews + " 个")
            }else{
                val format = DecimalFormat("0.00")
                helper!!.setText(R.id.look_tv,(format.format(item.pageViews.toInt() / 1000.0)).toString()+"k")
            }

            // deal with the collect count
            if(item.favor.toInt() < 5000){
                helper!!.setText(R.id.collect_tv,item.favor+" 个")
            }else{
                val format = DecimalFormat("0.00")
                helper!!.setText(R.id.collect_tv,(format.format(item.favor.toInt() / 1000.0)).toString()+"k")
            }
            // judge item layout what types to show
            if (!item.video.isNullOrEmpty()) {
                helper!!.getView<ImageView>(R.id.video_icon_iv).visibility = View.VISIBLE
            } else {
                helper!!.getView<ImageView>(R.id.video_icon_iv).visibility = View.GONE
            }
            helper.getView<RelativeLayout>(R.id.add_img_layout).visibility = View.GONE
            val layoutParams = helper.getView<ImageView>(R.id.cover_iv).layoutParams
            if (defaultCoverHeight == null) {
                defaultCoverHeight = layoutParams.height
            }
            // Resetting to the saved height first stops a recycled view from keeping another row's
            // aspect-derived height when this row has no usable full image.
            layoutParams.height = defaultCoverHeight!!


            LoadImageManager.getInstance().loadImg(mContext, StringFormatUtils.getStringList(item.imgs)[0],helper.getView<ImageView>(R.id.cover_iv))
            helper!!.setText(R.id.title_tv, item.content)
            val w = View.MeasureSpec.makeMeasureSpec(0,
                    View.MeasureSpec.UNSPECIFIED)
            val h = View.MeasureSpec.makeMeasureSpec(0,
                    View.MeasureSpec.UNSPECIFIED)
            //主动通知系统去测量
            helper.getView<View>(R.id.cover_iv).measure(w, h)
            // Measured with unconstrained specs, then reduced by 50.
            val width: Int = helper.getView<ImageView>(R.id.cover_iv).getMeasuredWidth() - 50 //获取view的宽
            // Captured from the first work row only and reused for every later row's height
            // calculation.
            if (widthOld == 0) {
                widthOld = width
            }
            if(item.fullImgs != null && item.fullImgs.size > 0){
                if(item.fullImgs[0].height != 0){
                    if(item.fullImgs[0].width != 0){
                        // The integer arithmetic runs in this order: with widthOld 300 and an
                        // image 600 wide by 800 high, 300 / 2 = 150, then 150 * 800 / 600 = 200.
                        layoutParams.height = widthOld / 2 * item.fullImgs[0].height / item.fullImgs[0].width
                    }
                }
            }
            helper.setText(R.id.tv_money,"${item!!.price}")
        }

    }

    private var widthOld = 0

    /**
     * Card elevation from the layout, kept before the add tile clears it.
     */
    private var defaultElevation: Float? = null

    /**
     * Cover height from the layout, kept before any row changes it.
     */
    private var defaultCoverHeight: Int? = null
}
