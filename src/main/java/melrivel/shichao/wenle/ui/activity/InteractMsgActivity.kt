/*
 * Shows the user's interaction messages in a pull-to-refresh list and acts on taps. InteractMsgVM
 * issues the requests, and its results come back through onRequestUISuccess or onRequestUIError. A
 * tap on a user-type item saves that user's id, nickname and avatar into fields, then asks for a
 * grade. The grade reply opens a dialog that either starts a RongIM private chat with the saved
 * user or shows a contact dialog. An article item opens its detail page instead.
 */
package melrivel.shichao.wenle.ui.activity

import android.annotation.SuppressLint
import android.app.Dialog
import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.net.Uri
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener

import io.rong.imkit.RongIM
import io.rong.imlib.model.UserInfo

import melrivel.shichao.wenle.R
import melrivel.shichao.wenle.adapter.InteractMsgAdapter
import melrivel.shichao.wenle.base.BaseActivity
import melrivel.shichao.wenle.base.BaseViewModule
import melrivel.shichao.wenle.callback.OnRequestUIListener
import melrivel.shichao.wenle.data.InteractMsgData
import melrivel.shichao.wenle.data.MeGradeData
import melrivel.shichao.wenle.databinding.AcInteractMsgBinding
import melrivel.shichao.wenle.http.Urls
import melrivel.shichao.wenle.utils.Constant
import melrivel.shichao.wenle.utils.GsonUtils
import melrivel.shichao.wenle.utils.NetWorkUrils
import melrivel.shichao.wenle.utils.PreferenceUtil
import melrivel.shichao.wenle.utils.Utils
import melrivel.shichao.wenle.viewmodle.InteractMsgVM

/**
 * Description: 互动消息
 */
class InteractMsgActivity : BaseActivity(), OnRefreshLoadmoreListener, OnRequestUIListener,
        BaseQuickAdapter.OnItemClickListener {
    /**
     * Handles a tap by branching on the item's targetType; types other than 1018, 1019 and 1020 do
     * nothing. The position indexes datas, so it lines up with the list only while datas is the
     * list last handed to the adapter.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        when {
            // Types 1018 and 1020 take the same steps: request the grade first, then save the
            // user. The chat dialog only opens later, from the grade reply, so the saved fields
            // must be filled before that reply arrives.
            datas[position].targetType == 1018 -> {
                //            头像点击事件
                vm.GetGrade()
                uid = datas[position].user.id.toString()
                nickkName = datas[position].user.nickname
                // A blank avatar is stored as "" so headUrl is never null when it is later parsed
                // into the chat UserInfo.
                headUrl = if (datas[position].user.avatar.isNullOrBlank()) {
                    ""
                } else {
                    datas[position].user.avatar
                }
            }
            datas[position].targetType == 1020 -> {
                //           评论、点赞跳转
                vm.GetGrade()
                uid = datas[position].user.id.toString()
                nickkName = datas[position].user.nickname
                headUrl = if (datas[position].user.avatar.isNullOrBlank()) {
                    ""
                } else {
                    datas[position].user.avatar
                }
            }
            // Type 1019 opens the article's detail page, passing its id, title and cover picture.
            // If the item has no article, it shows a toast instead.
            datas[position].targetType == 1019 -> {
                //           纹乐消息
                if (datas[position].article != null) {
                    val mBundle = Bundle()
                    mBundle.putString("id", datas[position].article?.id.toString())
//                 纹乐标题
                    mBundle.putString("title", datas[position].article?.title)
//                 纹乐封面图
                    mBundle.putString("picture", datas[position].article?.picture)
                    goTo(InforDetailsActivity::class.java, mBundle)
                } else {
                    Utils.toastMessage(context, "纹讯消失了~")
                }
            }

        }
    }

    private lateinit var binding: AcInteractMsgBinding

    private lateinit var vm: InteractMsgVM

    /**
     * Backing list for the adapter; a refresh replaces it and a load-more appends to it.
     */
    private var datas: ArrayList<InteractMsgData> = arrayListOf()
    private lateinit var adapter: InteractMsgAdapter
    /**
     * Tapped user's id, nickname and avatar, kept between the tap and the grade reply for use by
     * showCustomDialog.
     */
    private var uid = ""
    private var nickkName = ""
    private var headUrl = ""
    override fun init() {
        findViewById<TextView>(R.id.base_title_tv).text = "互动消息"
    }

    /**
     * The adapter is lateinit and is created in initData, so this must run after initData or it
     * throws.
     */
    override fun initListener() {
        findViewById<ImageView>(R.id.finish_iv).setOnClickListener { finish() }
        findViewById<SmartRefreshLayout>(R.id.smart_refresh_layout).setOnRefreshLoadmoreListener(this)
        adapter.setOnItemClickListener(this)
    }

    override fun getViewDataBinding(): ViewDataBinding? {
        // The binding is set here and InteractMsgVM is built from it in getViewModel, so this must
        // be called first.
        binding = DataBindingUtil.setContentView(this, R.layout.ac_interact_msg)
        return binding
    }

    override fun getViewModel(): BaseViewModule? {
        vm = InteractMsgVM(binding, this)
        return vm
    }

    override fun initData() {
        adapter = InteractMsgAdapter(R.layout.item_interact_msg, datas)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
    }

    override fun onLoadmore(refreshlayout: RefreshLayout?) {
        // The current item count is passed as the offset, so with 20 items shown the next page is
        // requested from 20.
        vm.onLoadMore(adapter.data.size)
    }

    override fun onRefresh(refreshlayout: RefreshLayout?) {
        vm.onRefresh()
    }

    /**
     * Any failed request stops both the refresh and the load-more indicators, so neither stays
     * spinning.
     */
    override fun onRequestUIError(url: String?, errorStr: String?) {
        binding.smartRefreshLayout.finishRefresh()
        binding.smartRefreshLayout.finishLoadmore()
    }

    /**
     * Replies are told apart by URL. The grade URL is rebuilt here from the stored user id and its
     * trailing "?", and it must match the request string exactly.
     */
    override fun onRequestUISuccess(resultStr: String?, url: String?, type: Int) {
        if (url == Urls.get_Interaction) {
            if (type == Constant.request_Default || type == Constant.request_Refresh) {
                // A default or refresh load replaces the whole list with the parsed reply.
                datas = GsonUtils.stringToList(resultStr, InteractMsgData::class.java)
                adapter.setNewData(datas)
                binding.smartRefreshLayout.finishRefresh()
            } else if (type == Constant.request_LoadMore) {
                var result: List<InteractMsgData>
                result = GsonUtils.stringToList(resultStr, InteractMsgData::class.java)
                // Pages are appended only when the page is non-empty and the network is up. The
                // load-more indicator is stopped in every case.
                if (result.isNotEmpty() && NetWorkUrils.isNetworkConnected()) {
                    for (i in result) {
                        datas.add(i)
                    }
                    adapter.notifyDataSetChanged()
                }
                binding.smartRefreshLayout.finishLoadmore()
            }
        } else if (url == Urls.get_Grade + PreferenceUtil.getUserID().toString() + "?") {//      查看用户等级
            var grade = GsonUtils.classFromJson(resultStr, MeGradeData::class.java)
//            type:0-不允许私信，1-允许私信
            when (grade.grade) {
                // Grades 0 to 3 get the dialog that opens a chat. Grade 4 gets the contact dialog.
                // Any other grade shows no dialog.
                0, 1, 2, 3 -> {
                    showCustomDialog(1)
                }
                4 -> {
                    showCustomDialog(0)
                }

            }

        }
    }

    /**
     * Shows a confirm dialog. Its OK button acts on the given type: 0 opens the contact dialog and
     * 1 starts a chat with the saved user. Both OK and cancel close the dialog.
     */
    private fun showCustomDialog(type: Int) {
        val dialog = Dialog(context, R.style.common_dialog)
        val view = LayoutInflater.from(context).inflate(R.layout.base_hint_dialog_layout, null)
        dialog.setContentView(view)
        dialog.show()
        view.findViewById<TextView>(R.id.titleTv).text = "联系Ta"
        view.findViewById<TextView>(R.id.contentTv).text = "前往聊天界面主动联系该用户"
        view.findViewById<TextView>(R.id.okTv).setOnClickListener {
//            0不允许合作 1可以合作
            when (type) {
                0 -> {
                    showCustomContactDialog()
                }
                1 -> {
                    // The chat opens with the uid and nickname saved at tap time.
                    RongIM.getInstance().startPrivateChat(context, uid, nickkName)
                    RongIM.getInstance().enableUnreadMessageIcon(true) //开启右上角未读消息提醒功能
                    //设置消息传递时携带用户信息
                    RongIM.getInstance().setCurrentUserInfo(UserInfo(uid, nickkName, Uri.parse(headUrl)))
                    // This second call sets the current user info again, this time to the
                    // logged-in user's id, nickname and avatar from preferences.
                    RongIM.getInstance().setCurrentUserInfo(UserInfo(PreferenceUtil.getUserID().toString(),
                            PreferenceUtil.getNickname(),
                            Uri.parse(PreferenceUtil.getHeadImg())))
                    RongIM.getInstance().setMessageAttachedUserInfo(true)
                }
            }

            dialog.cancel()
        }
        view.findViewById<TextView>(R.id.cancelTv).setOnClickListener {
            dialog.cancel()
        }

    }

    /**
     * Shows a notice with four rows, each of which calls Utils.callPhone with its own number.
     * Tapping a row leaves the dialog open; only the OK text closes it.
     */
    @SuppressLint("MissingPermission")
    private fun showCustomContactDialog() {
        val dialog = Dialog(context, R.style.common_dialog)
        val view = LayoutInflater.from(context).inflate(R.layout.limit_user, null)
        dialog.setContentView(view)
        dialog.show()
        view.findViewById<TextView>(R.id.title_tv).text = "您的入驻商家权益已过期，无法\n与用户建立脑波联系"
        view.findViewById<TextView>(R.id.content_tv).text = "请及时联系客服"
        view.findViewById<TextView>(R.id.ok_tv).setOnClickListener {
            dialog.cancel()
        }
        view.findViewById<LinearLayout>(R.id.one_layout).setOnClickListener {
//            拨打电话
            Utils.callPhone(context, "10000000001")
        }
        view.findViewById<LinearLayout>(R.id.two_layout).setOnClickListener {
//            拨打电话
            Utils.callPhone(context, "10000000002")
        }
        view.findViewById<LinearLayout>(R.id.three_layout).setOnClickListener {
//            拨打电话
            Utils.callPhone(context, "10000000003")
        }
        view.findViewById<LinearLayout>(R.id.four_layout).setOnClickListener {
//            拨打电话
            Utils.callPhone(context, "10000000004")
        }

    }
}
