/*
 * Turns each second-level reply into one styled line of text in tv_des_one. The line is built from
 * the replier's nickname, an optional reply-to name, and the comment body. RichSpanUtils splits
 * the body into pieces, and each piece becomes plain text, a clickable store mention that opens
 * BStoreActivity, or a clickable image link that opens ImagePagerActivity. If building the rich
 * text throws, the row falls back to the raw content. A footer, ll_end, shows the total reply
 * count and opens WenFastSecondCommentDetailActivity. It appears on at most one row, chosen from
 * secondCommentCount.
 */
package melrivel.shichao.wenle.adapter

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.support.annotation.RequiresApi
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import melrivel.shichao.wenle.R
import melrivel.shichao.wenle.data.WenFastQueryCommentData
import melrivel.shichao.wenle.photoview.ImagePagerActivity
import melrivel.shichao.wenle.pro_v4.ui.activity.bstore.BStoreActivity
import melrivel.shichao.wenle.ui.activity.WenFastSecondCommentDetailActivity
import melrivel.shichao.wenle.utils.SpanUtils
import melrivel.shichao.wenle.utils.StringFormatUtils
import melrivel.shichao.wenle.view.commect.utils.RichSpanUtils

/**
 * secondCommentCount is the thread's total reply count, which can be larger than the rows in data.
 * The footer logic at the end of convert depends on it.
 */
class WenFastSecondCommentAdapter(layoutResId: Int, data: MutableList<WenFastQueryCommentData.ListBeanX.ListBean>, private var context: Activity, val secondCommentCount: Int) : BaseQuickAdapter<WenFastQueryCommentData.ListBeanX.ListBean, BaseViewHolder>(layoutResId, data) {
    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    override fun convert(helper: BaseViewHolder?, item: WenFastQueryCommentData.ListBeanX.ListBean?) {

        // item!! throws if the adapter passes a null item. Every later segment is appended to this
        // same span, so the order of appends is the order on screen.
        var span = SpanUtils().append(item!!.nickname)
                .setForegroundColor(context.resources.getColor(R.color.comment_second_text))
        // Adds "回复 repliedName" only when a replied name exists. A reply to the parent itself
        // shows just the nickname.
        if (!item.repliedName.isNullOrEmpty()){
            span = span.append("回复")
                   .setForegroundColor(context.resources.getColor(R.color.text_1))
                   .append(item.repliedName)
                   .setForegroundColor(context.resources.getColor(R.color.comment_second_text))
        }

        // Any exception in the rich-text path lands in the catch below, which appends the raw
        // content after whatever segments were already added to span.
        try {


            // Mentions come from this item's storeId and storeName; an empty list sends control to
            // the plain branch.
            val aitTattooistData = RichSpanUtils.getAitTattooistData(item.storeId, item.storeName)

            if (aitTattooistData.size>0){
                // The full-width colon prefix makes the body read as "name：content".
                val richStr = RichSpanUtils.getRichStr(aitTattooistData, item.imgList, "："+item.comContent)
                for (text in richStr){

                    // only the first matching store mention becomes a link
                    var showAt : Boolean = true
                    for (atC in aitTattooistData){
                        // A piece matches only if it equals "@" plus the store name exactly.
                        // Clearing showAt also stops the piece from being appended again as plain
                        // text further down.
                        if ("@"+atC.storeName == text && showAt!!){
                            span = span.append(text)
                                    .setForegroundColor(context.getResources().getColor(R.color.comment_second_text))
                                    .setClickSpan(object : ClickableSpan() {
                                        override fun onClick(widget: View?) {
                                            val intent = Intent(context, BStoreActivity::class.java)
                                            intent.putExtra("storeId", atC.storeId.toString())
                                            context.startActivity(intent)

                                        }

                                        // This override does not call super, so the link keeps the
                                        // comment colour instead of the default link styling.
                                        override fun updateDrawState(ds: TextPaint?) {
                                            ds!!.setColor(context.getResources().getColor(R.color.comment_second_text))
                                            ds!!.setLinearText(false)
                                        }
                                    })
                            showAt = false
                        }
                    }
                    // The image piece gets a leading space. Clearing showAt keeps it from being
                    // appended a second time as plain text.
                    if ("查看图片" == text ){
                        span = span.append(" "+text)
                                .setForegroundColor(context.getResources().getColor(R.color.comment_second_text))
                                .setClickSpan(object : ClickableSpan() {
                                    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
                                    override fun onClick(widget: View?) {

                                        val intent = Intent(context, ImagePagerActivity::class.java)
                                        // The viewer always opens at the first image with an empty
                                        // caption, built from item.imgList.
                                        intent.putExtra("image_urls", StringFormatUtils.getStringList(item.imgList))
                                        intent.putExtra("content", "")
                                        intent.putExtra("image_index", 0)
                                        context.startActivity(intent)
                                        // Runs a custom enter animation, with 0 for no exit
                                        // animation on the current screen.
                                        context.overridePendingTransition(R.anim.a5,0)

                                    }

                                    override fun updateDrawState(ds: TextPaint?) {
                                        ds!!.setColor(context.getResources().getColor(R.color.comment_second_text))
                                        ds!!.setLinearText(false)
                                    }
                                })
                        showAt = false
                    }
                    // Pieces that matched neither a store mention nor the image marker are
                    // appended in the normal text colour.
                    if (showAt!!){
                        span = span.append(text)
                                .setForegroundColor(context.resources.getColor(R.color.text_1))
                    }
                }

                helper!!.setText(R.id.tv_des_one,span.create())
                val view = helper.getView<View>(R.id.tv_des_one) as TextView
                // ClickableSpans only receive taps when the TextView has LinkMovementMethod;
                // without it the mention and image links would do nothing.
                view.movementMethod = LinkMovementMethod.getInstance()
            }else{
                // Without mentions, only the image marker is clickable and every other piece is
                // plain text.
                val richStr = RichSpanUtils.getRichStr(aitTattooistData, item.imgList, "：" + item.comContent)
                for (text in richStr){
                    if ("查看图片" == text ){
                        span = span.append(" "+text)
                                .setForegroundColor(context.getResources().getColor(R.color.comment_second_text))
                                .setClickSpan(object : ClickableSpan() {
                                    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
                                    override fun onClick(widget: View?) {

                                        val intent = Intent(context, ImagePagerActivity::class.java)
                                        intent.putExtra("image_urls", StringFormatUtils.getStringList(item.imgList))
                                        intent.putExtra("content", "")
                                        intent.putExtra("image_index", 0)
                                        context.startActivity(intent)
                                        context.overridePendingTransition(R.anim.a5,0)

                                    }

                                    override fun updateDrawState(ds: TextPaint?) {
                                        ds!!.setColor(context.getResources().getColor(R.color.comment_second_text))
                                        ds!!.setLinearText(false)
                                    }
                                })
                    }else{
                        span = span.append(text)
                                .setForegroundColor(context.resources.getColor(R.color.text_1))
                    }

                }

                helper!!.setText(R.id.tv_des_one,span.create())
                val view = helper.getView<View>(R.id.tv_des_one) as TextView
                view.movementMethod = LinkMovementMethod.getInstance()
            }
        }catch (ignore:Exception){
            // The fallback has no clickable spans, so no movement method is set here.
            span = span.append("："+item.comContent)
                    .setForegroundColor(context.resources.getColor(R.color.text_1))
            helper!!.setText(R.id.tv_des_one,span.create())
        }

        // The footer sits on the fifth row when there are more than four replies. For example, a
        // count of 7 shows "共7条回复" only at position 4, and every other row hits the final else and
        // hides it.
        if (helper!!.position == 4 && secondCommentCount > 4){
            helper.getView<LinearLayout>(R.id.ll_end).visibility = View.VISIBLE
            helper.setText(R.id.tv_count_five,"共"+secondCommentCount+"条回复")
            helper.getView<LinearLayout>(R.id.ll_end).setOnClickListener {
                 val intent = Intent(context, WenFastSecondCommentDetailActivity::class.java)
                 // The position is read when the click happens, and that row's parentNode and
                 // artid identify the thread for the detail screen.
                 intent.putExtra("id",data[helper.position].parentNode)
                 intent.putExtra("artid",data[helper.position].artid)
                 context.startActivity(intent)
            }
        }else if (1 <= secondCommentCount && 4 >= secondCommentCount){
            // With one to four replies the footer goes on the last reply. For example, a count of
            // 3 puts it at position 2.
            if (helper.position == secondCommentCount - 1){
                helper.getView<LinearLayout>(R.id.ll_end).visibility = View.VISIBLE
                helper.setText(R.id.tv_count_five,"共"+secondCommentCount+"条回复")
                helper.getView<LinearLayout>(R.id.ll_end).setOnClickListener {
                    val intent = Intent(context, WenFastSecondCommentDetailActivity::class.java)
                    intent.putExtra("id",data[helper.position].parentNode)
                    intent.putExtra("artid",data[helper.position].artid)
                    context.startActivity(intent)
                }
            }else{
                // Recycled rows may still show a footer from an earlier bind, so it is explicitly
                // hidden here.
                helper.getView<LinearLayout>(R.id.ll_end).visibility = View.GONE
            }
        }else{
            // Reached when the count is zero or below, or when it is above four and the row is not
            // position 4.
            helper.getView<LinearLayout>(R.id.ll_end).visibility = View.GONE
        }
    }

}
