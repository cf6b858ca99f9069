/*
 * Renders interaction messages (comments, praises, mentions, collections) into one text view per
 * row, choosing the branch by the `type` fixed at construction and compared against `Constant`
 * message types. Each branch builds styled text with `SpanUtils`, writes it into that branch's
 * text view, and usually installs `LinkMovementMethod` so clickable spans respond. The private
 * helpers form one chain. `showCustomizeDialog` confirms, then calls `contactUser`. That call goes
 * to `gotoChat` (RongIM private chat) when `PreferenceUtil.getIsPayUser()` is true, and otherwise
 * to `showCustomContactDialog`.
 */
package melrivel.shichao.wenle.adapter

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.net.Uri
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import io.rong.imkit.RongIM
import io.rong.imlib.model.UserInfo

import melrivel.shichao.wenle.R
import melrivel.shichao.wenle.data.MyInteractifsMessagesData
import melrivel.shichao.wenle.utils.Constant
import melrivel.shichao.wenle.utils.PreferenceUtil
import melrivel.shichao.wenle.utils.SpanUtils
import melrivel.shichao.wenle.module.utils.StringUtils
import melrivel.shichao.wenle.utils.Utils

class INewsDetailAdaper : BaseQuickAdapter<MyInteractifsMessagesData, BaseViewHolder> {

    /**
     * Selects which branch of `convert` runs; it is set once in the constructor, and a value
     * matching none of the four constants makes `convert` write nothing.
     */
    private var type = 0
    /**
     * Used for colour lookups, for inflating dialogs and as the launch context for the RongIM
     * chat.
     */
    private var context:Context

    constructor(layoutResId: Int, data: List<MyInteractifsMessagesData>?, type:Int, context:Context) : super(layoutResId, data){
        this.type = type
        this.context = context
    }

    /**
     * The comment and praise branches fail through `!!` on a null item, while the mention and
     * collect branches throw an explicit `NullPointerException`.
     */
    @SuppressLint("ResourceAsColor")
    override fun convert(helper: BaseViewHolder?, item: MyInteractifsMessagesData?) {
        if (type == Constant.msg_Type_Comment) {
            var sb = SpanUtils()

            // Only the parts before and after the first marker are kept: "A回复了您B回复了您C" splits into
            // "A", "B", "C", so the row shows "A" and "回复了您B", and "C" is dropped.
            if (item!!.msg.contains("回复了您")) {
                sb.append("用户：")
                        .setForegroundColor(context!!.resources.getColor(R.color.text_1))
                        .append(item!!.msg.split("回复了您")[0])
                sb.append("回复了您" + item!!.msg.split("回复了您")[1])
            } else {
                sb.append("用户：").append(item!!.msg)
            }

            // An extra line break is appended only when the item's article has a non-empty picture
            // string.
            if (item.article != null && item.article.picture != null && item.article.picture.length > 0) {
                sb.appendLine()
            }

            helper!!.setText(R.id.tv_comm_detail, sb.create())

            var tv_Comm_Detail =  helper!!.getView<TextView>(R.id.tv_comm_detail)
            // Without `LinkMovementMethod`, clickable spans would render but ignore taps.
            tv_Comm_Detail.movementMethod = LinkMovementMethod.getInstance()
        }else if(type == Constant.msg_Type_My_Praise){
            var sb = SpanUtils()

            // This is the same split as the comment branch, on "赞了" and without the "用户：" prefix
            // or colour; any text after a second marker is likewise lost.
            if (item!!.msg.contains("赞了")) {
                sb.append(item!!.msg.split("赞了")[0])
                sb.append("赞了" + item!!.msg.split("赞了")[1])
            } else {
                sb.append(item!!.msg)
            }

            if (item.article != null && item.article.picture != null && item.article.picture.length > 0) {
                sb.appendLine()
            }
            helper!!.setText(R.id.tv_praise_detail, sb.create())

            var tv =  helper!!.getView<TextView>(R.id.tv_praise_detail)
            tv.movementMethod = LinkMovementMethod.getInstance()
        }else if (type == Constant.msg_Type_Ait_Me) {
            if(item == null) throw NullPointerException()
            if (item.user != null) {
                var sb = SpanUtils().apply {
                    // The nickname sits between the two pieces `StringUtils` derives from `msg`
                    // and that same nickname, and a line break is added after the last piece.
                    append(StringUtils.getNameResult(item!!.msg, item.user.nickname))
                    append(item!!.user!!.nickname)
                    append(StringUtils.getDesResult(item!!.msg, item.user.nickname))
                            .appendLine()
                }

                helper!!.setText(R.id.tv_ait_detail, sb.create())

                var tv =  helper!!.getView<TextView>(R.id.tv_ait_detail)
                tv.movementMethod = LinkMovementMethod.getInstance()
            }else{
                // With no user attached, the raw message is shown, and no movement method is set
                // on this path.
                helper!!.setText(R.id.tv_ait_detail, item!!.msg)
            }
        } else if (type == Constant.msg_Type_Collect) {
            if (item == null) throw NullPointerException()
            if (item.user != null) {
                // The nickname is wrapped in 【】 after "用户", followed directly by the message text.
                val builder: CharSequence = SpanUtils()
                        .append("用户【")
                        .append(item.user.getNickname())
                        .append("】")
                        .append(item.msg)
                        .create()
                helper!!.setText(R.id.tv_collect_detail, builder)
                val view = helper.getView<TextView>(R.id.tv_collect_detail)
                view.movementMethod = LinkMovementMethod.getInstance()
            } else {
                helper!!.setText(R.id.tv_collect_detail, item!!.msg)

            }
        }
    }

    /**
     * The paid-user flag is read from preferences on each call, so a change takes effect the next
     * time this runs.
     */
    private fun contactUser(item: MyInteractifsMessagesData) {
        if (PreferenceUtil.getIsPayUser()) {
            gotoChat(item)
        } else {
            showCustomContactDialog()
        }
    }

    /**
     * A private chat opens with the item's user id (as a string) and nickname. The current user
     * info is then set twice: first to the target user, then to the logged-in user from
     * `PreferenceUtil`, so the latter is the last value set.
     */
    private fun gotoChat(item: MyInteractifsMessagesData) {
        RongIM.getInstance().startPrivateChat(context, item.user.getId().toString(), item.user.getNickname())
        RongIM.getInstance().enableUnreadMessageIcon(true)
        RongIM.getInstance().setCurrentUserInfo(UserInfo(item.user.getId().toString(), item.user.getNickname(), Uri.parse(item.user.getAvatar())))
        RongIM.getInstance().setCurrentUserInfo(UserInfo(PreferenceUtil.getUserID().toString(), PreferenceUtil.getNickname(), Uri.parse(PreferenceUtil.getHeadImg())))
        RongIM.getInstance().setMessageAttachedUserInfo(true)
    }

    @SuppressLint("MissingPermission")
    private fun showCustomContactDialog() {
        // The dialog is shown before its listeners are attached. `ok_tv` only cancels it, and each
        // of the four rows dials its own fixed number through `Utils.callPhone`.
        val dialog = Dialog(context, R.style.common_dialog)
        val view = LayoutInflater.from(context).inflate(R.layout.limit_user, null)
        dialog.setContentView(view)
        dialog.show()
        val title_tv = view.findViewById<TextView>(R.id.title_tv)
        title_tv.text = "您的入驻商家权益已过期，无法\n与用户建立脑波联系"
        val content_tv = view.findViewById<TextView>(R.id.content_tv)
        content_tv.text = "请及时联系客服"
        val ok_tv = view.findViewById<TextView>(R.id.ok_tv)
        ok_tv.setOnClickListener { dialog.cancel() }
        val one_layout = view.findViewById<LinearLayout>(R.id.one_layout)
        one_layout.setOnClickListener { Utils.callPhone(context, "13800000001") }
        val two_layout = view.findViewById<LinearLayout>(R.id.two_layout)
        two_layout.setOnClickListener { Utils.callPhone(context, "13800000002") }
        val three_layout = view.findViewById<LinearLayout>(R.id.three_layout)
        three_layout.setOnClickListener { Utils.callPhone(context, "13800000003") }
        val four_layout = view.findViewById<LinearLayout>(R.id.four_layout)
        four_layout.setOnClickListener { Utils.callPhone(context, "13800000004") }
    }

    /**
     * Confirming cancels the dialog first and then calls `contactUser`, so the paid-user check
     * happens only after the user agrees. The cancel button just closes the dialog.
     */
    private fun showCustomizeDialog(item: MyInteractifsMessagesData) {
        val dialog = Dialog(context, R.style.common_dialog)
        val view = LayoutInflater.from(context).inflate(R.layout.base_hint_dialog_layout, null)
        dialog.setContentView(view)
        dialog.show()
        val titleTv = view.findViewById<TextView>(R.id.titleTv)
        titleTv.text = "联系用户"
        val contentTv = view.findViewById<TextView>(R.id.contentTv)
        contentTv.text = "前往聊天页主动联系用户"
        val okTv = view.findViewById<TextView>(R.id.okTv)
        okTv.setOnClickListener {
            dialog.cancel()
            contactUser(item)
        }
        val cancelTv = view.findViewById<TextView>(R.id.cancelTv)
        cancelTv.setOnClickListener { dialog.cancel() }
    }

}
