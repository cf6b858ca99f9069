/*
 * Binds one reply row in a circle comment's second-level list. The row shows the avatar, a grade
 * badge, the nickname and a posted time shown either as a date or as relative text, plus the like
 * icon, the like count and a styled comment body. The body is built with SpanUtils as a chain of
 * appended, colored segments: an optional reply prefix, then each segment from
 * RichSpanUtils.getRichStr. A segment equal to "@" plus a mentioned store name links to
 * BStoreActivity, and the "查看图片" segment opens ImagePagerActivity. The held Activity supplies the
 * colors and launches both screens.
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
import melrivel.shichao.wenle.data.CricleSecondCommentData
import melrivel.shichao.wenle.impl.manager.LoadImageManager
import melrivel.shichao.wenle.photoview.ImagePagerActivity
import melrivel.shichao.wenle.pro_v4.ui.activity.bstore.BStoreActivity
import melrivel.shichao.wenle.utils.DateUtils
import melrivel.shichao.wenle.utils.SpanUtils
import melrivel.shichao.wenle.utils.StringFormatUtils
import melrivel.shichao.wenle.utils.TimeFormatUtils
import melrivel.shichao.wenle.view.commect.utils.RichSpanUtils

/**
 * context has to be an Activity because the image link calls overridePendingTransition on it right
 * after starting the pager.
 */
class CricleSecondCommentDetailAdapter(
        layoutResId: Int,
        data: List<CricleSecondCommentData.ListBean>,
        private var context: Activity) : BaseQuickAdapter<CricleSecondCommentData.ListBean,
        BaseViewHolder>(layoutResId, data) {

    override fun convert(helper: BaseViewHolder?, item: CricleSecondCommentData.ListBean?) {
        // Both helper and item are unwrapped with !!, so a null from the base adapter throws
        // NullPointerException before anything is bound.
        LoadImageManager.getInstance().loadHeadImg(null, item!!.avatar, helper!!.getView(R.id.head_img))

        // The badge is shown only for grades above 1; grades 0 and 1 hide it with GONE, so it
        // takes no space in the layout.
        if (item.grade > 1) {
            (helper.getView(R.id.tag_tv) as ImageView).visibility = View.VISIBLE
        } else {
            (helper.getView(R.id.tag_tv) as ImageView).visibility = View.GONE
        }

        helper.setText(R.id.tv_name, item.nickname)

        var currentTime = TimeFormatUtils.getCurrentTime().toDouble() - item.createDate
        val hour = (currentTime / 1000) / 60 / 60

        // Example: a comment made 30 hours ago gives 108,000,000 ms and hour 30, so a calendar day
        // is shown. One made 2 hours ago gives 7,200,000 ms and hour 2, so relative text is shown.
        // Exactly 24 hours, and a negative elapsed time, also take the relative branch.
        if (hour > 24) {
            helper.setText(R.id.tv_tiem, DateUtils.ms2DateOnlyDay(item.createDate))
        } else {
            // For elapsed times of up to 24 hours the value is at most 86,400,000 ms, well inside
            // Int range, so toInt() drops only the fraction.
            helper.setText(R.id.tv_tiem, TimeFormatUtils.getLongTime(currentTime.toInt()))
        }

        if (item.likeStatus == 1) {
            helper.getView<ImageView>(R.id.iv_praise).setImageResource(R.mipmap.cricle_praise_red)
        } else {
            helper.getView<ImageView>(R.id.iv_praise).setImageResource(R.mipmap.cricle_praise)
        }

        helper.setText(R.id.tv_praise_num, "${item.favorNum}")

        // Any exception while parsing or building spans falls back to the plain comment
        // text in the catch below.
        try {
            //解析@纹身店/纹身师的信息
            var aitTattooistData = RichSpanUtils.getAitTattooistData(item.storeId, item.storeName)

            // There are two rendering paths. With at least one mention entry, segments are also
            // checked against "@" plus each store name; with none, only the image token is
            // special.
            if (aitTattooistData.size > 0) {
                //回复对象不为空时显示回复
                //解析图片集合 和 评论内容的总集合
                var spanUtils = SpanUtils()

                // The reply prefix is added only when repliedName is non-null and non-empty, with
                // the name in the highlight color between two normal-colored pieces.
                if (!item.repliedName.isNullOrEmpty()) {
                    spanUtils = spanUtils.append("回复")
                            .setForegroundColor(context.resources.getColor(R.color.text_1))
                            .append(item.repliedName)
                            .setForegroundColor(context.resources.getColor(R.color.comment_second_text))
                            .append("：")
                            .setForegroundColor(context.resources.getColor(R.color.text_1))
                }

                var commentContent = RichSpanUtils.getRichStr(aitTattooistData, item.imgList, item.comContent)

                //循环评论内容的集合
                commentContent.forEach { c ->
                    var isAppendNormal = true
                    // isAppendNormal lets each segment be appended at most once. The first mention
                    // entry whose name matches wins, so duplicate store names all link to the
                    // first entry's storeId, and the plain append below is skipped.
                    aitTattooistData.forEach { atC ->
                        if ("@${atC.storeName}" == c && isAppendNormal) {
                            spanUtils = spanUtils.append(c)
                                    .setForegroundColor(context.resources.getColor(R.color.comment_second_text))
                                    .setClickSpan(object : ClickableSpan() {
                                        override fun onClick(widget: View?) {
                                            var intent = Intent(context, BStoreActivity::class.java)
                                            // storeId is converted with toString(), so it travels
                                            // in the extra as a String rather than a number.
                                            intent.putExtra("storeId", atC.storeId.toString())
                                            context.startActivity(intent)
                                        }

                                        // Overriding updateDrawState without calling super drops
                                        // ClickableSpan's default underline and link color, so the
                                        // span keeps the highlight color with no underline.
                                        override fun updateDrawState(ds: TextPaint?) {
                                            ds!!.color = context.resources.getColor(R.color.comment_second_text)
                                            ds.isLinearText = false
                                        }
                                    })
                            isAppendNormal = false
                        }
                    }

                    // The image token is appended with a leading space. Tapping it opens the pager
                    // at the first image, with the comment's full image list and an empty caption.
                    if ("查看图片" == c) {
                        spanUtils = spanUtils.append(" $c")
                                .setForegroundColor(context.resources.getColor(R.color.comment_second_text))
                                .setClickSpan(object : ClickableSpan() {
                                    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
                                    override fun onClick(widget: View?) {
                                        var intent = Intent(context, ImagePagerActivity::class.java)
                                        intent.putExtra("image_urls", StringFormatUtils.getStringList(item.imgList))
                                        intent.putExtra("content", "")
                                        intent.putExtra("image_index", 0)
                                        context.startActivity(intent)
                                        context.overridePendingTransition(R.anim.a5, 0)
                                    }

                                    override fun updateDrawState(ds: TextPaint?) {
                                        ds!!.color = context.resources.getColor(R.color.comment_second_text)
                                        ds.isLinearText = false
                                    }
                                })
                        isAppendNormal = false
                    }

                    // A segment that was neither a matched mention nor the image token is appended
                    // in the normal text color.
                    if (isAppendNormal) spanUtils = spanUtils.append(c)
                            .setForegroundColor(context.resources.getColor(R.color.text_1))
                }

                // LinkMovementMethod is what lets the ClickableSpan onClick handlers receive taps
                // in this TextView; without it the links render but do nothing.
                helper.setText(R.id.tv_des, spanUtils.create())
                (helper.getView(R.id.tv_des) as TextView).movementMethod = LinkMovementMethod.getInstance()

            } else {
                //回复对象不为空时显示回复
                //解析图片集合 和 评论内容的总集合
                var spanUtils = SpanUtils()

                if (!item.repliedName.isNullOrEmpty()) {
                    spanUtils = spanUtils.append("回复")
                            .setForegroundColor(context.resources.getColor(R.color.text_1))
                            .append(item.repliedName)
                            .setForegroundColor(context.resources.getColor(R.color.comment_second_text))
                            .append("：")
                            .setForegroundColor(context.resources.getColor(R.color.text_1))
                }

                // With no mention data, text that looks like a mention is never linked; only the
                // image token gets a click span.
                var commentContent = RichSpanUtils.getRichStr(aitTattooistData, item.imgList, item.comContent)

                //循环评论内容的集合
                commentContent.forEach {
                    if ("查看图片" == it) {

                        spanUtils = spanUtils.append(" $it")
                                .setForegroundColor(context.resources.getColor(R.color.comment_second_text))
                                .setClickSpan(object : ClickableSpan() {
                                    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
                                    override fun onClick(widget: View?) {
                                        var intent = Intent(context, ImagePagerActivity::class.java)
                                        intent.putExtra("image_urls", StringFormatUtils.getStringList(item.imgList))
                                        intent.putExtra("content", "")
                                        intent.putExtra("image_index", 0)
                                        context.startActivity(intent)
                                        context.overridePendingTransition(R.anim.a5, 0)
                                    }

                                    override fun updateDrawState(ds: TextPaint?) {
                                        ds!!.color = context.resources.getColor(R.color.comment_second_text)
                                        ds.isLinearText = false
                                    }
                                })
                    } else {
                        spanUtils = spanUtils.append(it)
                                .setForegroundColor(context.resources.getColor(R.color.text_1))
                    }
                }
                helper.setText(R.id.tv_des, spanUtils.create())
                (helper.getView(R.id.tv_des) as TextView).movementMethod = LinkMovementMethod.getInstance()
            }
        } catch (e: Exception) {
            // The fallback shows the raw comment text unstyled, with no reply prefix, links or
            // image token.
            helper.setText(R.id.tv_des, item.comContent)
        }

        // The praise, reply and report taps are not handled here. The base adapter forwards them
        // to the screen's item-child click listener, and they are registered again on every bind.
        helper.addOnClickListener(R.id.iv_praise)
        helper.addOnClickListener(R.id.iv_reply)
        helper.addOnClickListener(R.id.iv_report)

    }

}
