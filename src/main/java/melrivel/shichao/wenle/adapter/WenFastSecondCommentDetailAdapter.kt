/*
 * Binds one second-level comment row: the avatar, a grade tag, the name, a relative or dated
 * timestamp, the like icon and count, and a rich-text body. The body is built from the segments
 * that RichSpanUtils.getRichStr returns. When the comment has a store mention, matching segments
 * become tappable links that open BStoreActivity. In both branches, the image-link segment opens
 * ImagePagerActivity. The held Activity supplies colors, starts those screens and sets the
 * transition, and clicks on the praise, reply and report icons are left to the adapter's
 * child-click listener.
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
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import melrivel.shichao.wenle.R
import melrivel.shichao.wenle.data.WenFastSecondCommentData
import melrivel.shichao.wenle.impl.manager.LoadImageManager
import melrivel.shichao.wenle.photoview.ImagePagerActivity
import melrivel.shichao.wenle.pro_v4.ui.activity.bstore.BStoreActivity
import melrivel.shichao.wenle.utils.DateUtils
import melrivel.shichao.wenle.utils.SpanUtils
import melrivel.shichao.wenle.utils.StringFormatUtils
import melrivel.shichao.wenle.utils.TimeFormatUtils
import melrivel.shichao.wenle.view.commect.utils.RichSpanUtils

class WenFastSecondCommentDetailAdapter(layoutResId: Int, data: List<WenFastSecondCommentData.ListBean>,context: Activity) : BaseQuickAdapter<WenFastSecondCommentData.ListBean, BaseViewHolder>(layoutResId, data) {

    /**
     * Kept as an Activity rather than a plain Context because the image link calls
     * overridePendingTransition, which only an Activity has.
     */
    private var context=context

    override fun convert(helper: BaseViewHolder?, item: WenFastSecondCommentData.ListBean?) {
        LoadImageManager.getInstance().loadHeadImg(null, item!!.avatar, helper!!.getView(R.id.iv_avatar));
        // Both branches set the visibility because recycled rows keep the previous item's state.
        // Grade 2 or higher shows the tag, and any lower grade hides it.
        if(item.grade>1){
            helper.getView<ImageView>(R.id.tag_tv).visibility=View.VISIBLE

        }else{
            helper.getView<ImageView>(R.id.tag_tv).visibility=View.GONE
        }
        helper.setText(R.id.tv_name,item.nickname)
        // Elapsed time since creation, in milliseconds. For example, 90,000,000 ms is 25 hours,
        // which is over 24, so the date is shown; 3,600,000 ms is 1 hour, so the relative form is
        // shown.
        var tiem =
            (TimeFormatUtils.getCurrentTime() - (item.createDate)).toFloat()
        if (tiem / 1000 / 60 / 60 > 24) {
            helper.setText(R.id.tv_tiem, DateUtils.ms2DateOnlyDay(item.createDate))
        } else {
            helper.setText(R.id.tv_tiem, TimeFormatUtils.getLongTime(tiem.toInt()))
        }
        // A likeStatus of 1 shows the lit praise icon. Any other value shows the plain one.
        if(item.likeStatus==1) {
            helper.getView<ImageView>(R.id.iv_praise).setImageResource(R.mipmap.icon_comments_illume_praise)
        }else{
            helper.getView<ImageView>(R.id.iv_praise).setImageResource(R.mipmap.icon_praise_big)
        }
        helper.setText(R.id.tv_praise_num,item.favorNum.toString()+"")

        // Any exception while building the rich text falls back to the plain comContent.
        try {
            //富文本
            val aitTattooistBeans =
                RichSpanUtils.getAitTattooistData(item.storeId,item.storeName)
            // The mention list is built only from this comment's storeId and storeName, so this
            // branch runs only when getAitTattooistData yields at least one entry.
            if(aitTattooistBeans.size>0) {
                var span =
                    SpanUtils()
                // A non-empty repliedName adds a reply prefix: the literal and the colon in
                // text_1, and the replied name in comment_second_text.
                if (item.repliedName != null && item.repliedName.isNotEmpty()) {
                    span = span.append("回复")
                        .setForegroundColor(context.resources.getColor(R.color.text_1))
                        .append(item.repliedName)
                        .setForegroundColor(context.resources.getColor(R.color.comment_second_text))
                        .append("：")
                        .setForegroundColor(context.resources.getColor(R.color.text_1))
                }
                // The segments come back in display order, and each one is appended below in that
                // order.
                var aitData = RichSpanUtils.getRichStr(aitTattooistBeans,item.imgList,item.comContent)
                // Each segment is appended once. isAppendNormal stays true until a store mention or
                // the image link claims it; otherwise the segment is appended as plain text.
                aitData.forEach() {str->
                    var isAppendNormal=true
                    aitTattooistBeans.forEach() { atC ->
                        if ("@" + atC.storeName == str&&isAppendNormal) {
                            span = span.append(str)
                                .setForegroundColor(context.resources.getColor(R.color.comment_second_text))
                                .setClickSpan(object : ClickableSpan() {
                                    // Without a call to super, the default link styling is not
                                    // applied, so the mention shows only in comment_second_text
                                    // with no underline.
                                    override fun updateDrawState(ds: TextPaint?) {
                                        ds!!.color = context.resources.getColor(R.color.comment_second_text) //设置文字颜色
                                        ds.isLinearText = false
                                    }

                                    override fun onClick(widget: View?) {
                                        // The storeId comes from the mention bean that matched
                                        // this segment, not from the whole comment.
                                        val intent = Intent(context, BStoreActivity::class.java).apply {
                                            putExtra("storeId", atC.storeId)
                                        }
                                        context.startActivity(intent)
                                    }
                                })
                            isAppendNormal=false
                        }
                    }
                    // The image-link check runs after the mention loop. A segment that equals this
                    // literal is appended as a link with a leading space that separates it from
                    // the preceding text.
                    if("查看图片"==str){
                        span = span.append(" "+str)
                            .setForegroundColor(context.resources.getColor(R.color.comment_second_text))
                            .setClickSpan(object : ClickableSpan() {
                                override fun updateDrawState(ds: TextPaint?) {
                                    ds!!.color = context.resources.getColor(R.color.comment_second_text) //设置文字颜色
                                    ds.isLinearText = false
                                }

                                @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
                                override fun onClick(widget: View?) {

                                    // The pager receives every URL parsed from imgList and an
                                    // empty content string. It starts at index 0, the first image.
                                    var intent =
                                        Intent(context, ImagePagerActivity::class.java);
                                    // 图片url
                                    intent.putExtra(
                                        "image_urls",
                                        StringFormatUtils.getStringList(item.imgList)
                                    );
                                    intent.putExtra("content", "");
                                    // 图片下标
                                    intent.putExtra("image_index", 0);
                                    context.startActivity(intent)
                                   // This must follow startActivity directly so that the new
                                   // screen enters with a5 and the current one has no exit
                                   // animation.
                                   context.overridePendingTransition(R.anim.a5,0);
                                }
                            })

                        isAppendNormal=false
                    }
                    // Segments that matched neither a mention nor the image link are appended as
                    // ordinary text in text_1.
                    if(isAppendNormal){
                        span = span.append(str)
                            .setForegroundColor(context.resources.getColor(R.color.text_1))
                    }
                }
                helper.setText(R.id.tv_des, span.create())
                val textView: TextView = helper.getView(R.id.tv_des)
                // Without LinkMovementMethod, the ClickableSpans in the text never receive taps.
                textView.movementMethod = LinkMovementMethod.getInstance()
            }else{
                var span =
                    SpanUtils()
                if (item.repliedName != null && item.repliedName.isNotEmpty()) {
                    span = span.append("回复")
                        .setForegroundColor(context.resources.getColor(R.color.text_1))
                        .append(item.repliedName)
                        .setForegroundColor(context.resources.getColor(R.color.comment_second_text))
                        .append("：")
                        .setForegroundColor(context.resources.getColor(R.color.text_1))
                }
                // This runs with the empty mention list, so only the image-link literal is treated
                // specially here.
                var aitData = RichSpanUtils.getRichStr(aitTattooistBeans,item.imgList,item.comContent)
                aitData.forEach() {str->
                    if("查看图片"==str){
                        span = span.append(" "+str)
                            .setForegroundColor(context.resources.getColor(R.color.comment_second_text))
                            .setClickSpan(object : ClickableSpan() {
                                override fun updateDrawState(ds: TextPaint?) {
                                    ds!!.color = context.resources.getColor(R.color.comment_second_text) //设置文字颜色
                                    ds.isLinearText = false
                                }

                                @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
                                override fun onClick(widget: View?) {

                                    var intent =
                                        Intent(context, ImagePagerActivity::class.java);
                                    // 图片url
                                    intent.putExtra(
                                        "image_urls",
                                        StringFormatUtils.getStringList(item.imgList)
                                    );
                                    intent.putExtra("content", "");
                                    // 图片下标
                                    intent.putExtra("image_index", 0);
                                    context.startActivity(intent)
                                    context.overridePendingTransition(R.anim.a5,0);
                                }
                            })

                    }else{
                        span = span.append(str)
                            .setForegroundColor(context.resources.getColor(R.color.text_1))
                    }
                }
                helper.setText(R.id.tv_des, span.create())
                val textView: TextView = helper.getView(R.id.tv_des)
                textView.movementMethod = LinkMovementMethod.getInstance()
            }
        }catch (e: Exception){
            // The body falls back to the raw comContent with no prefix or links.
            helper.setText(R.id.tv_des,item.comContent)
        }
        // These register the praise, reply and report icons so that their taps reach the adapter's
        // item-child click listener.
        helper.addOnClickListener(R.id.iv_praise)
        helper.addOnClickListener(R.id.iv_reply)
        helper.addOnClickListener(R.id.iv_report)
    }
}
