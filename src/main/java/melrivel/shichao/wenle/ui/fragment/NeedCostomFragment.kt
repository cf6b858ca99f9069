/*
 * Lists custom-demand posts in a vertical list with pull-to-refresh and load-more. Tapping a
 * post's child view opens a RongIM private chat with its author. Tapping one of its images opens
 * ImagePagerActivity. NeedCustomVM runs the requests and answers through onRequestUISuccess and
 * onRequestUIError, which replace or extend the datas list shared with the adapter. The adapter
 * also gets this fragment as its OnNeedCustClickListener, so image taps come back to
 * onNeedCustomClick.
 */
package melrivel.shichao.wenle.ui.fragment

import android.app.Activity
import android.content.Intent
import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.net.Uri
import android.os.Build
import android.support.annotation.RequiresApi
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.chad.library.adapter.base.BaseQuickAdapter
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener

import io.rong.imkit.RongExtensionManager
import io.rong.imkit.RongIM
import io.rong.imlib.model.UserInfo

import melrivel.shichao.wenle.R
import melrivel.shichao.wenle.adapter.NeedCustomAdapter
import melrivel.shichao.wenle.base.BaseFragment
import melrivel.shichao.wenle.base.BaseViewModule
import melrivel.shichao.wenle.base.MyApp
import melrivel.shichao.wenle.callback.OnNeedCustClickListener
import melrivel.shichao.wenle.callback.OnRequestUIListener
import melrivel.shichao.wenle.data.NeedCustomData
import melrivel.shichao.wenle.databinding.FmNeedCostomBinding
import melrivel.shichao.wenle.http.Urls
import melrivel.shichao.wenle.photoview.ImagePagerActivity
import melrivel.shichao.wenle.rongyun.MyExtensionModule
import melrivel.shichao.wenle.utils.Constant
import melrivel.shichao.wenle.utils.GsonUtils
import melrivel.shichao.wenle.utils.NetWorkUrils
import melrivel.shichao.wenle.utils.PreferenceUtil
import melrivel.shichao.wenle.utils.StringFormatUtils
import melrivel.shichao.wenle.utils.Utils
import melrivel.shichao.wenle.viewmodle.NeedCustomVM

/**
 * 类名：    NeedCostomFragment
 * 功能：    定制需求fragment
 */
class NeedCostomFragment : BaseFragment(), OnNeedCustClickListener, OnRequestUIListener, OnRefreshLoadmoreListener, BaseQuickAdapter.OnItemChildClickListener {

    private lateinit var binding: FmNeedCostomBinding
    private lateinit var customVm: NeedCustomVM
    private lateinit var adapter: NeedCustomAdapter
    /**
     * Shared with the adapter and holds no placeholder, so an adapter position indexes it
     * directly.
     */
    private var datas: ArrayList<NeedCustomData> = ArrayList()

    override fun getViewDataBinding(inflater: LayoutInflater, container: ViewGroup): ViewDataBinding? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fm_need_costom, container, false)
        return binding
    }

    override fun getViewModel(): BaseViewModule? {
        customVm = NeedCustomVM(binding, this)
        return customVm
    }

    override fun initData() {
        // Passing this routes image clicks inside each row back to onNeedCustomClick.
        adapter = NeedCustomAdapter(R.layout.item_hand_need, datas, this)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
    }

    override fun initListener() {
        binding.smartRefreshLayout.setOnRefreshLoadmoreListener(this)
        adapter.setOnItemChildClickListener(this)
    }


    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // A user who is not logged in is sent to the login screen instead of a chat.
        if (Utils.isLogin()) {
            // Chatting with your own post is refused with a toast.
            if (PreferenceUtil.getUserID() == datas[position].uid) {
                Utils.toastMessage(this.context, "不能和自己聊天哦")
            } else {
                val size = MyApp.getInstance().needDatas.size
                // The extension module is rebuilt only when MyApp.needDatas has entries. The old
                // module is unregistered first, then the new one, built for the target uid, is
                // registered.
                if (size > 0) {
                    // Re-register the chat extension module for the selected user
                    RongExtensionManager.getInstance().unregisterExtensionModule(MyApp.getInstance().cusExtensionModule)
                    MyApp.getInstance().cusExtensionModule = MyExtensionModule(size, datas[position].uid.toString(), MyApp.getInstance().needDatas)
                    RongExtensionManager.getInstance().registerExtensionModule(MyApp.getInstance().cusExtensionModule)
                }
                // This flag is cleared before the chat screen opens.
                PreferenceUtil.setImCustomViewIsShow(false)
                // When the author has no name, the fallback nickname is used as the chat title.
                RongIM.getInstance().startPrivateChat(this.context, datas[position].uid.toString(), datas[position].name
                        ?: "此人没有昵称")
                RongIM.getInstance().enableUnreadMessageIcon(true)
                // The author's info is set first. The next call then sets the logged-in user's own
                // id, nickname and head image, and that later call is the one left in place. A
                // null avatar becomes an empty Uri.
                RongIM.getInstance().setCurrentUserInfo(UserInfo(datas[position].uid.toString(), datas[position].name
                        ?: "此人没有昵称", Uri.parse(datas[position].avatar ?: "")))
                RongIM.getInstance().setCurrentUserInfo(UserInfo(PreferenceUtil.getUserID().toString(), PreferenceUtil.getNickname(), Uri.parse(PreferenceUtil.getHeadImg())))
                // Asks RongIM to attach sender info to each sent message.
                RongIM.getInstance().setMessageAttachedUserInfo(true)
            }
        } else {
            Utils.gotoLogin(this.context)
        }
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    override fun onNeedCustomClick(groupPos: Int, childPos: Int, view: View) {
        // groupPos picks the post, and childPos picks the image within it.
        val data: NeedCustomData = datas[groupPos]
        val sdcardPathList: ArrayList<String> = ArrayList()
        // Image URLs are collected in list order, so childPos is also the starting index in the
        // pager.
        data.list.indices.forEach {
            sdcardPathList.add(data.list[it].subImg)
        }
        val intent = Intent(this.context, ImagePagerActivity::class.java)
        intent.putExtra("image_urls", StringFormatUtils.getStringList(sdcardPathList))
        intent.putExtra("content", data.content)
        intent.putExtra("image_index", childPos)
        startActivity(intent)
        (context as Activity).overridePendingTransition(R.anim.a5, 0)
    }

    override fun onLoadmore(refreshlayout: RefreshLayout?) {
        // The number of posts already shown serves as the next page offset.
        customVm.onLoadMore(adapter.data.size)
    }

    override fun onRefresh(refreshlayout: RefreshLayout?) {
        customVm.onRefresh()
    }

    override fun onRequestUISuccess(resultStr: String?, url: String?, type: Int) {
        // Responses for other URLs are ignored.
        if (url == Urls.get_hand_need_list) {
            if (type == Constant.request_Default || type == Constant.request_Refresh) {
                // A default load or a refresh replaces the whole list, and the adapter is given
                // the new list.
                datas = GsonUtils.stringToList(resultStr, NeedCustomData::class.java)
                adapter.setNewData(datas)
                binding.smartRefreshLayout.finishRefresh()
            } else if (type == Constant.request_LoadMore) {
                val list = GsonUtils.stringToList(resultStr, NeedCustomData::class.java)
                // Rows are appended only when the page is non-empty and the network is connected.
                // The load-more spinner stops either way.
                if (list.isNotEmpty()) {
                    if (NetWorkUrils.isNetworkConnected()) {
                        for (i in list.indices) datas.add(list[i])
                        adapter.notifyDataSetChanged()
                    }
                }
                binding.smartRefreshLayout.finishLoadmore()
            }
        }
    }

    override fun onRequestUIError(url: String?, errorStr: String?) {
        // Only failures of the list request stop the spinners here.
        if (url == Urls.get_hand_need_list) {
            binding.smartRefreshLayout.finishRefresh()
            binding.smartRefreshLayout.finishLoadmore()
        }

    }
}
