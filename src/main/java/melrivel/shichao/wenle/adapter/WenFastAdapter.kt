/*
 * Binds one top-level comment row of a RecyclerView list from a ListBeanX: avatar, grade badge,
 * like count, posting time, comment text with tappable store mentions, a first-image preview and a
 * nested list of replies. Each convert call reads only its item and writes into that row's views.
 * It registers child view ids so that taps on the image, like, reply and report views reach the
 * adapter's item-child click listener. The Activity given to the constructor supplies colors and
 * starts BStoreActivity when a mention is tapped.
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
import melrivel.shichao.wenle.data.WenFastQueryCommentData.ListBeanX
import melrivel.shichao.wenle.impl.manager.LoadImageManager
import melrivel.shichao.wenle.pro_v4.ui.activity.bstore.BStoreActivity
import melrivel.shichao.wenle.utils.DateUtils
import melrivel.shichao.wenle.utils.SpanUtils
import melrivel.shichao.wenle.utils.TimeFormatUtils
import melrivel.shichao.wenle.view.commect.utils.RichSpanUtils

class WenFastAdapter(layoutResId: Int, data: List<ListBeanX>?, context: Activity) : BaseQuickAdapter<ListBeanX, BaseViewHolder>(layoutResId, data) {
    /**
     * Kept because the click spans need it later, both for colors and for startActivity.
     */
    private var context = context

    /**
     * Reassigned on every convert, so it only ever refers to the reply adapter of the row bound
     * most recently.
     */
    private lateinit var secondCommentAdapter: WenFastSecondCommentAdapter
    override fun convert(helper: BaseViewHolder?, item: ListBeanX?) {
        // Both item and helper are forced non-null, so a null from the base adapter throws here.
        LoadImageManager.getInstance().loadHeadImg(null, item!!.avatar, helper!!.getView<ImageView>(R.id.iv_head))
        // The badge shows only for grades 1, 2 and 3 and is hidden for every other value.
        if (item.grade == 1 || item.grade == 2 || item.grade == 3) {
            (helper.getView(R.id.tag_tv) as ImageView).visibility = View.VISIBLE

        } else {
            (helper.getView(R.id.tag_tv) as ImageView).visibility = View.GONE
        }
        helper.setText(R.id.tv_up_num, item.favorNum.toString())
        //距createDate超过24小时显示日期,否则显示距今的时长
        var timeDiff: Float
        // The difference is in milliseconds; 30 hours gives 108,000,000, which is 30 after the
        // divisions, so the date form is used.
        timeDiff = (TimeFormatUtils.getCurrentTime() - item.createDate).toFloat()

        // The test is strictly greater, so a comment exactly 24 hours old still gets the relative
        // form.
        if (timeDiff / 1000 / 60 / 60 > 24) {
            helper.setText(R.id.tv_tiem, DateUtils.ms2DateOnlyDay(item.createDate))
        } else {
            helper.setText(R.id.tv_tiem, TimeFormatUtils.getLongTime(timeDiff.toInt()))
        }

        helper.setText(R.id.nickname, item.nickname)


        try {
            // Mentions come only from the item's own storeId and storeName; an empty list falls
            // through to plain text.
            var aitList = RichSpanUtils.getAitTattooistData(item.storeId, item.storeName)
            if (aitList.size > 0) {
                val commentStr = RichSpanUtils.getRichStr(aitList, null, item.comContent)
                var builder = SpanUtils()
                for (s in commentStr) {
                    // 与"@门店名"相同的片段高亮并可点击跳转到门店,其余片段按普通文字显示
                    var unmatched = true
                    for (at in aitList) {
                        // The flag appends each segment at most once, so if several entries share
                        // a store name, the first match's storeId is the one the click uses.
                        if ("@${at.storeName}" == s && unmatched) {
                            builder = builder.append(s)
                                    .setForegroundColor(context.resources.getColor(R.color.comment_second_text))
                                    .setClickSpan(object : ClickableSpan() {
                                        override fun updateDrawState(ds: TextPaint?) {
                                            // This overrides the span's default styling without
                                            // calling super, so the link keeps this color and is
                                            // not underlined.
                                            ds!!.color = context.resources.getColor(R.color.comment_second_text) // 设置文字颜色
                                            ds.isLinearText = false
                                        }

                                        override fun onClick(widget: View?) {
                                            val intent = Intent(context, BStoreActivity::class.java)
                                            // The id is passed as a String extra under the key
                                            // "storeId".
                                            intent.putExtra("storeId", at.storeId.toString())
                                            context.startActivity(intent)
                                        }
                                    })
                            unmatched = false
                        }
                    }
                    if (unmatched) {
                        builder = builder.append(s).setForegroundColor(context.resources.getColor(R.color.text_1))
                    }
                }
                helper.setText(R.id.tv_comContent, builder.create())
                // Without LinkMovementMethod the TextView ignores taps on ClickableSpan.
                helper.getView<TextView>(R.id.tv_comContent).movementMethod = LinkMovementMethod.getInstance();
            } else {
                helper.setText(R.id.tv_comContent, item.comContent)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            helper.setText(R.id.tv_comContent, item.comContent)
        }
        // The preview appears only when the first URL is non-empty; the count badge appears only
        // for two or more images.
        if (item.imgList.size > 0 && !item.imgList[0].isNullOrEmpty()) {
            helper.getView<RelativeLayout>(R.id.rl_img).visibility = View.VISIBLE
            LoadImageManager.getInstance().loadHeadImg(null, item.imgList[0], helper.getView<ImageView>(R.id.iv_img))
            if (item.imgList.size > 1) {
                helper.getView<LinearLayout>(R.id.ll_count_show).visibility = View.VISIBLE
                helper.setText(R.id.tv_pic_num, "${item.imgList.size}")
            } else {
                helper.getView<LinearLayout>(R.id.ll_count_show).visibility = View.GONE
            }
            helper.addOnClickListener(R.id.rl_img)
        } else {
            helper.getView<RelativeLayout>(R.id.rl_img).visibility = View.GONE
        }

        if (item.likeStatus == 1) helper.setImageResource(R.id.iv_up, R.mipmap.icon_comments_illume_praise)
        else helper.setImageResource(R.id.iv_up, R.mipmap.icon_praise_big)
        helper.addOnClickListener(R.id.iv_up)
        helper.addOnClickListener(R.id.iv_reply)
        helper.addOnClickListener(R.id.iv_report)
        // The reply area is hidden when list is null or empty.
        if (item.list != null && item.list.size > 0) {
            helper.getView<FrameLayout>(R.id.fl_commect_two).visibility = View.VISIBLE
        } else {
            helper.getView<FrameLayout>(R.id.fl_commect_two).visibility = View.GONE
        }
        var recyclerView: RecyclerView? = helper.getView<RecyclerView>(R.id.recyclerview)

        // A null reply list is replaced by an empty one; childTotal is handed to the reply adapter
        // as well.
        secondCommentAdapter = WenFastSecondCommentAdapter(R.layout.item_wen_fast_detail_second_one, item.list
                ?: mutableListOf(), context, item.childTotal)
        recyclerView!!.adapter = secondCommentAdapter
        recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

    }
}
