/*
 * Binds one top-level circle comment to a list row, including its time, grade tag, like state,
 * image preview and nested replies. Store mentions found by RichSpanUtils become ClickableSpans
 * that open BStoreActivity, and any exception falls back to the plain comment text. The like,
 * reply, report and image views are registered as child clicks, so their handling lives with
 * whoever sets BaseQuickAdapter's item-child click listener. Each bind builds a fresh
 * CricleSecondCommentAdapter for the row's reply RecyclerView.
 */
package melrivel.shichao.wenle.adapter

import android.app.Activity
import android.content.Intent
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import melrivel.shichao.wenle.R
import melrivel.shichao.wenle.data.CricleQueryCommentData
import melrivel.shichao.wenle.impl.manager.LoadImageManager
import melrivel.shichao.wenle.pro_v4.ui.activity.bstore.BStoreActivity
import melrivel.shichao.wenle.utils.DateUtils
import melrivel.shichao.wenle.utils.SpanUtils
import melrivel.shichao.wenle.utils.TimeFormatUtils
import melrivel.shichao.wenle.view.commect.utils.RichSpanUtils

/**
 * context starts BStoreActivity when a mention is tapped and is passed on to each reply adapter.
 */
class CricleDetailsAdapter(layoutResId: Int, data: List<CricleQueryCommentData.ListBeanX>?,
                            private var context: Activity) : BaseQuickAdapter<CricleQueryCommentData.ListBeanX, BaseViewHolder>(layoutResId, data) {
    /**
     * Holds only the reply adapter from the latest bind; each row's RecyclerView keeps its own
     * through recyclerview.adapter.
     */
    private lateinit var secondCommentAdapter: CricleSecondCommentAdapter
    override fun convert(helper: BaseViewHolder?, item: CricleQueryCommentData.ListBeanX?) {
        LoadImageManager.getInstance().loadHeadImg(null, item!!.avatar, helper!!.getView(R.id.user_icon_iv));

        // Grades 1, 2 and 3 show the tag icon; any other grade hides it, which also clears it on
        // recycled rows.
        if ((item.grade==1)||(item.grade==2)||(item.grade==3)){
            helper!!.getView<ImageView>(R.id.tag_tv).visibility = View.VISIBLE

        }else{
            helper!!.getView<ImageView>(R.id.tag_tv).visibility = View.GONE

        }
        helper!!.setText(R.id.tv_up_num, item.favorNum.toString())

        // Older than a day: show the date, otherwise the elapsed time
        val elapsed = (TimeFormatUtils.getCurrentTime()-item.createDate).toFloat()
        // The difference is taken as milliseconds: 90,000,000 ms is 25 hours, so the date is
        // shown, while 3,600,000 ms goes to getLongTime. Below 24 hours the value stays under
        // 86,400,000, which fits the Int passed there.
        if (elapsed/1000/60/60>24){
            helper.setText(R.id.tv_tiem, DateUtils.ms2DateOnlyDay(item.createDate));
        }else{
            helper.setText(R.id.tv_tiem, TimeFormatUtils.getLongTime(elapsed.toInt()));
        }
        helper!!.setText(R.id.tv_nick_name,item.nickname)
        try {
            // Any exception while building the rich text falls back to the plain comment in the
            // catch below.
            val localAitData = RichSpanUtils.getAitTattooistData(item.storeId, item.storeName)
            if (localAitData.size > 0) {
                // The loop below treats each element of the result as one text segment and
                // compares it whole against "@" plus a store name.
                val localRichStr = RichSpanUtils.getRichStr(localAitData, null, item.comContent)
                var mActivitySpan = SpanUtils()
                // "@store" parts become clickable links to the store, the rest is plain text
                for (str in localRichStr) {
                    var isAit = true
                    for (temp in localAitData) {
                        val atStr = "@" + temp.storeName
                        // isAit makes a matching segment be appended once even if several entries
                        // share the store name; segments matching nothing keep it true and are
                        // added after the loop.
                        if (atStr == str && isAit) {
                            isAit = false
                            mActivitySpan = mActivitySpan.append(str)
                                    .setForegroundColor(context.getResources().getColor(R.color.comment_second_text))
                                    .setClickSpan(object : ClickableSpan() {
                                        // Overriding without calling super drops ClickableSpan's
                                        // default link color and underline, so the mention keeps
                                        // the comment_second_text color with no underline.
                                        override fun updateDrawState(ds: TextPaint?) {
                                            ds!!.setColor(context.getResources().getColor(R.color.comment_second_text))
                                            ds.isLinearText = false
                                        }

                                        override fun onClick(widget: View?) {
                                            val intent = Intent(context, BStoreActivity::class.java)
                                            // The store id comes from the matched mention entry
                                            // and is sent as a String extra.
                                            intent.putExtra("storeId", temp.storeId.toString())
                                            context.startActivity(intent)
                                        }
                                    })
                        }
                    }
                    if (isAit) {
                        mActivitySpan = mActivitySpan.append(str)
                                .setForegroundColor(context.resources.getColor(R.color.text_1))
                    }
                }
                helper.setText(R.id.tv_comContent, mActivitySpan.create())
                // LinkMovementMethod lets the ClickableSpans receive taps; without it the mentions
                // would not respond.
                helper.getView<TextView>(R.id.tv_comContent).movementMethod = LinkMovementMethod.getInstance()
            } else {
                helper.setText(R.id.tv_comContent, item.comContent)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            helper.setText(R.id.tv_comContent, item.comContent)
        }


        var lenth = item.imgList.size
        // Only the first URL is previewed and decides whether the image block shows; with three
        // images the badge reads 3.
        if (lenth>0){
            if (item.imgList[0].isNullOrEmpty()){
                helper!!.getView<RelativeLayout>(R.id.rl_img).visibility = View.GONE
            }else{
                val rl_img = helper!!.getView<RelativeLayout>(R.id.rl_img)
                rl_img.visibility = View.VISIBLE
                LoadImageManager.getInstance().loadHeadImg(null, item.imgList[0], helper!!.getView(R.id.iv_img));
                if (lenth>1){
                    helper!!.getView<LinearLayout>(R.id.ll_count_show).visibility = View.VISIBLE
                    helper!!.setText(R.id.tv_pic_num,lenth.toString())
                }else{
                    helper!!.getView<LinearLayout>(R.id.ll_count_show).visibility = View.GONE

                }

                helper!!.addOnClickListener(R.id.rl_img)

            }
        }else{
            helper!!.getView<RelativeLayout>(R.id.rl_img).visibility = View.GONE
        }

        if (item.likeStatus == 1) {
            helper!!.setImageResource(R.id.iv_up, R.mipmap.cricle_praise_red)
        } else {
            helper!!.setImageResource(R.id.iv_up, R.mipmap.cricle_praise)
        }

        helper!!.addOnClickListener(R.id.iv_up)
        helper!!.addOnClickListener(R.id.iv_reply)
        helper!!.addOnClickListener(R.id.iv_report)
        // The reply frame is shown only for a non-null, non-empty reply list.
        if (item.list != null&&item.list.size>0){
            helper!!.getView<FrameLayout>(R.id.fl_commect_two).visibility = View.VISIBLE
        }else{
            helper!!.getView<FrameLayout>(R.id.fl_commect_two).visibility = View.GONE
        }
        val recyclerview = helper!!.getView<RecyclerView>(R.id.recyclerview)
        // A null reply list is replaced with an empty one so the reply adapter always gets a list;
        // childTotal is passed along unchanged.
        if(item.list != null){
            secondCommentAdapter = CricleSecondCommentAdapter(R.layout.item_wen_fast_detail_second_one, item.list, context,item.childTotal)
        }else{
            secondCommentAdapter = CricleSecondCommentAdapter(R.layout.item_wen_fast_detail_second_one,ArrayList<CricleQueryCommentData.ListBeanX.ListBean>(), context,item.childTotal)

        }
        recyclerview.adapter = secondCommentAdapter
        recyclerview.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
    }
}
