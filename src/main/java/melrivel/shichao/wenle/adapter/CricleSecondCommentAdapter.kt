/*
 * Binds each reply row under a comment, building one styled text and an optional footer that links
 * to the full reply list. The text is built in order: the nickname, then "回复" and the replied name
 * when present, then the content. RichSpanUtils splits the content into segments. Segments that
 * equal "@" plus a mentioned store name become links that open that store. The "查看图片" segment
 * opens the image pager. The footer's position depends on secondCommentCount rather than on the
 * size of the row list.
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
import melrivel.shichao.wenle.data.CricleQueryCommentData
import melrivel.shichao.wenle.photoview.ImagePagerActivity
import melrivel.shichao.wenle.pro_v4.ui.activity.bstore.BStoreActivity
import melrivel.shichao.wenle.ui.activity.CricleSecondCommentDetailActivity
import melrivel.shichao.wenle.utils.SpanUtils
import melrivel.shichao.wenle.utils.StringFormatUtils
import melrivel.shichao.wenle.view.commect.utils.RichSpanUtils

/**
 * secondCommentCount is the total reply count for the parent comment. It only decides where the
 * footer goes and the number shown in it; the rows actually bound come from data.
 */
class CricleSecondCommentAdapter(layoutResId: Int, data: MutableList<CricleQueryCommentData.ListBeanX.ListBean>, context: Activity,val secondCommentCount: Int) : BaseQuickAdapter<CricleQueryCommentData.ListBeanX.ListBean, BaseViewHolder>(layoutResId, data) {


    /**
     * Holds the hosting Activity. It supplies colour resources and starts the target activities,
     * including the image-pager transition, which needs an Activity.
     */
    private var context:Activity
    init {
        this.context=context
    }

    /**
     * Called by BaseQuickAdapter for each row it binds. The item is forced non-null before the try
     * block, so a null item throws instead of using the plain-text fallback.
     */
    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    override fun convert(helper: BaseViewHolder, item: CricleQueryCommentData.ListBeanX.ListBean?) {

        var spanUtils= SpanUtils().append(item!!.nickname).setForegroundColor(context.resources.getColor(R.color.comment_second_text))

        // The reply prefix is added only for a non-null, non-empty repliedName; otherwise the
        // content follows the nickname directly.
        if (item.repliedName!=null && item.repliedName.isNotEmpty()){
            spanUtils=spanUtils.append("回复").setForegroundColor(context.resources.getColor(R.color.text_1)).append(item.repliedName).setForegroundColor(context.resources.getColor(R.color.comment_second_text))
        }

        // Any failure below drops to the catch and renders the content as plain text.
        try {
            // Builds the mention list from the item's store id and name. A non-empty result picks
            // the branch that can render @-mention links.
            val aitTattooistList = RichSpanUtils.getAitTattooistData(item.storeId, item.storeName)
            if(aitTattooistList.isNotEmpty()){
                // The content is prefixed with a full-width colon so it reads as "name：text" after
                // the nickname or reply prefix.
                val richStr = RichSpanUtils.getRichStr(aitTattooistList, item.imgList, "：${item.comContent}")
                for (str in richStr) {
                    // isAppendNormal stays true only while this segment has not been rendered as a
                    // mention or image link; it then decides the plain-text append.
                    var isAppendNormal = true

                    for (aitTattooist in aitTattooistList) {
                        // A segment becomes a link only if it equals "@" plus a store name
                        // exactly. The isAppendNormal check stops a second matching entry with the
                        // same name from appending the segment twice.
                        if ("@${aitTattooist.storeName}" == str && isAppendNormal) {
                            isAppendNormal = false
                            spanUtils=spanUtils.append(str).setForegroundColor(context.resources.getColor(R.color.comment_second_text)).setClickSpan(object :ClickableSpan(){
                                // This override does not call super, so the link keeps this colour
                                // and is not underlined in the link colour the paint would
                                // otherwise get.
                                override fun updateDrawState(ds: TextPaint?) {
                                    ds!!.color = context.resources.getColor(R.color.comment_second_text)
                                    ds.isLinearText=false
                                }

                                override fun onClick(widget: View?) {
                                    //点击事件
                                    val intent = Intent(context, BStoreActivity::class.java)
                                    // The store id is passed as a String through the template,
                                    // whatever its declared type.
                                    intent.putExtra("storeId", "${aitTattooist.storeId}")
                                    context.startActivity(intent)
                                }
                            })
                        }
                    }

                    if ("查看图片" == str) {
                        isAppendNormal = false
                        // The image segment is appended with a leading space, which separates it
                        // from the text before it.
                        spanUtils=spanUtils.append(" $str").setForegroundColor(context.resources.getColor(R.color.comment_second_text)).setClickSpan(object : ClickableSpan(){

                            override fun updateDrawState(ds: TextPaint?) {
                                ds!!.color = context.resources.getColor(R.color.comment_second_text)
                                ds.isLinearText=false
                            }

                            @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
                            override fun onClick(widget: View?) {
                                //点击事件
                                val intent = Intent(context, ImagePagerActivity::class.java)
                                intent.putExtra("image_urls", StringFormatUtils.getStringList(item.imgList))
                                intent.putExtra("content", "")
                                // The pager always opens at the first image of the item's image
                                // list.
                                intent.putExtra("image_index", 0)
                                context.startActivity(intent)
                                // Plays animation a5 for the incoming pager, with no exit
                                // animation for this screen.
                                context.overridePendingTransition(R.anim.a5, 0)
                            }
                        })
                    }

                    if (isAppendNormal) {
                        spanUtils=spanUtils.append(str).setForegroundColor(context.resources.getColor(R.color.text_1))
                    }
                }
                helper!!.setText(R.id.tv_des_one,spanUtils.create())
                // Without LinkMovementMethod the TextView would not deliver taps to the
                // ClickableSpans.
                helper.getView<TextView>(R.id.tv_des_one).movementMethod=LinkMovementMethod.getInstance()
            }else{
                // With no mentions, only the image segment is clickable and every other segment is
                // plain text.
                val richStr = RichSpanUtils.getRichStr(aitTattooistList, item.imgList, "：${item.comContent}")

                for (s in richStr) {
                    spanUtils = if ("查看图片" == s) {
                        spanUtils.append(" $s").setForegroundColor(context.resources.getColor(R.color.comment_second_text)).setClickSpan(object : ClickableSpan(){

                            override fun updateDrawState(ds: TextPaint?) {
                                ds!!.color = context.resources.getColor(R.color.comment_second_text)
                                ds.isLinearText=false
                            }

                            @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
                            override fun onClick(widget: View?) {
                                //点击事件
                                val intent = Intent(context, ImagePagerActivity::class.java)
                                intent.putExtra("image_urls", StringFormatUtils.getStringList(item.imgList))
                                intent.putExtra("content", "")
                                intent.putExtra("image_index", 0)
                                context.startActivity(intent)
                                context.overridePendingTransition(R.anim.a5, 0)
                            }
                        })
                    } else {
                        spanUtils.append(s).setForegroundColor(context.resources.getColor(R.color.text_1))
                    }
                }
                helper!!.setText(R.id.tv_des_one,spanUtils.create())
                helper.getView<TextView>(R.id.tv_des_one).movementMethod=LinkMovementMethod.getInstance()
            }
        }catch (e:Exception){
            // The fallback appends the whole content in the plain colour with no clickable spans,
            // and it does not set a movement method.
            spanUtils=spanUtils.append("：${item.comContent}").setForegroundColor(context.resources.getColor(R.color.text_1))
            helper!!.setText(R.id.tv_des_one,spanUtils.create())
        }
        // The footer shows on the fifth row (position 4) only when there are more than four
        // replies. For example, with 7 replies, row 4 shows "共7条回复"; rows past it show no footer.
        if (4 == helper.position && secondCommentCount>4){
            helper.getView<LinearLayout>(R.id.ll_end).visibility=View.VISIBLE
            helper.setText(R.id.tv_count_five,"共${secondCommentCount}条回复")
            helper.getView<LinearLayout>(R.id.ll_end).setOnClickListener(object : View.OnClickListener{
                override fun onClick(view: View) {
                    //查看二级评论详情
                    val intent=Intent(context,CricleSecondCommentDetailActivity::class.java)
                    // Position, parentNode and themeId are read when the click happens, not when
                    // the row is bound, so the extras come from whatever item is at that position
                    // then.
                    intent.putExtra("id",data[helper.position].parentNode)
                    intent.putExtra("themeId",data[helper.position].themeId)
                    context.startActivity(intent)
                }
            })
        }else if (secondCommentCount in 1..4){
            if (helper.position==secondCommentCount-1){
                helper.getView<LinearLayout>(R.id.ll_end).visibility=View.VISIBLE
                helper.setText(R.id.tv_count_five,"共${secondCommentCount}条回复")
                helper.getView<LinearLayout>(R.id.ll_end).setOnClickListener(object : View.OnClickListener{
                    override fun onClick(view: View) {
                        //查看二级评论详情
                        val intent=Intent(context,CricleSecondCommentDetailActivity::class.java)
                        intent.putExtra("id",data[helper.position].parentNode)
                        intent.putExtra("themeId",data[helper.position].themeId)
                        context.startActivity(intent)
                    }
                })
            }else{
                // Rows are recycled, so the footer must be hidden explicitly; otherwise a view
                // that showed it earlier would keep it.
                helper.getView<LinearLayout>(R.id.ll_end).visibility=View.GONE
            }
        }else{
            // This covers a count of zero or less, and rows other than position 4 when the count
            // is above four.
            helper.getView<LinearLayout>(R.id.ll_end).visibility=View.GONE
        }
    }
}
