/*
 * Runs an article detail screen: a list of reader reviews under a header view, a review input bar
 * that expands with the soft keyboard, a share dialog and a report action sheet. Network calls go
 * out through the InforDetailsVM built in getViewModel, and results come back to
 * onRequestUISuccess, which branches on the request URL. Posting a review chains several requests:
 * a login, blank and blacklist check, then a prohibition-status request, then the review post,
 * then a fresh reload of the list. Paging keeps two values in step, minId and the adapter's item
 * count, and the activity also writes a few fields to a Parcel.
 */
package melrivel.shichao.wenle.ui.activity

import android.app.Dialog
import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.support.v7.widget.LinearLayoutManager
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener
import com.umeng.socialize.bean.SHARE_MEDIA

import java.util.ArrayList

import melrivel.shichao.wenle.R
import melrivel.shichao.wenle.adapter.InforDetailsAdapter
import melrivel.shichao.wenle.base.BaseActivity
import melrivel.shichao.wenle.base.BaseViewModule
import melrivel.shichao.wenle.callback.OnRequestUIListener
import melrivel.shichao.wenle.data.InforDetailsReViewListData
import melrivel.shichao.wenle.data.ProhibitionData
import melrivel.shichao.wenle.databinding.AcInforDetailsBinding
import melrivel.shichao.wenle.databinding.HeadViewInforDetailsBinding
import melrivel.shichao.wenle.helper.SoftKeyboardStateWatcher
import melrivel.shichao.wenle.http.Urls
import melrivel.shichao.wenle.utils.Constant
import melrivel.shichao.wenle.utils.GsonUtils
import melrivel.shichao.wenle.utils.NetWorkUrils
import melrivel.shichao.wenle.utils.ShareUtils
import melrivel.shichao.wenle.utils.Utils
import melrivel.shichao.wenle.view.ActionSheet
import melrivel.shichao.wenle.viewmodle.InforDetailsVM

class InforDetailsActivity() : BaseActivity(), OnRequestUIListener, BaseQuickAdapter.OnItemChildClickListener, ActionSheet.MenuItemClickListener, SoftKeyboardStateWatcher.SoftKeyboardStateListener, OnRefreshLoadmoreListener, Parcelable {

    /**
     * Id of the last review in the most recently received page, or 0 when a refreshed page is
     * empty; it is sent with each load-more request as the paging cursor.
     */
    private var minId = 0
    /**
     * screenHeight and keyHeight are only read and written by the Parcel code in this class.
     */
    private var screenHeight: Int = 0
    private var keyHeight: Int = 0
    /**
     * Adapter position of the review whose child view was last tapped; onItemClick reads it later,
     * once the action sheet reports a choice.
     */
    private var reportPos: Int = 0


    /**
     * Starts as the list given to the adapter in initData, is replaced by each refreshed page, and
     * is appended to in place on load-more.
     */
    private var reViewDatas = ArrayList<InforDetailsReViewListData>()

    /**
     * Builds the empty-state view shown when the review list is empty, and registers this activity
     * for keyboard open and close events on the root layout. It reads binding, so
     * getViewDataBinding must already have run.
     */
    override fun init() {
        val layoutInflater = LayoutInflater.from(context)
        emptyView = layoutInflater.inflate(R.layout.base_empty_layout, binding.recyclerView.parent as ViewGroup, false)
        emptyView.findViewById<TextView>(R.id.empty_tv).text = "~暂无评论~"
        emptyView.findViewById<ImageView>(R.id.cover_iv).setImageResource(R.mipmap.search_for_image_illustration)
        SoftKeyboardStateWatcher(findViewById<RelativeLayout>(R.id.activity_root_view)).addSoftKeyboardStateListener(this)
    }


    /**
     * Closing the keyboard always collapses the input bar back to its idle state and discards any
     * typed text, so an unsent review is lost.
     */
    override fun onSoftKeyboardClosed() {
        findViewById<EditText>(R.id.input_et).setText("")
        findViewById<LinearLayout>(R.id.scrollView).visibility = View.GONE
        findViewById<TextView>(R.id.send_tv).visibility = View.GONE
        findViewById<LinearLayout>(R.id.input_layout).visibility = View.VISIBLE
        findViewById<RelativeLayout>(R.id.send_review_layout).visibility = View.GONE
    }

    /**
     * Left empty: the input bar is expanded by the click listeners in initListener, not by this
     * keyboard event.
     */
    override fun onSoftKeyboardOpened(keyboardHeightInPx: Int) {

    }


    /**
     * Reads reviewAdapter, so initData must run before this method, or the lateinit access throws.
     */
    override fun initListener() {
        findViewById<ImageView>(R.id.finish_iv).setOnClickListener {
            finish()
        }
        // This icon and review_iv do the same thing: focus the text field, show the send row and
        // send button, hide the idle input layout and open the keyboard.
        findViewById<ImageView>(R.id.input_iv).setOnClickListener {
            findViewById<EditText>(R.id.input_et).isFocusable = true
            findViewById<EditText>(R.id.input_et).requestFocus()
            findViewById<EditText>(R.id.input_et).isFocusableInTouchMode = true
            findViewById<LinearLayout>(R.id.scrollView).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.input_layout).visibility = View.GONE
            findViewById<TextView>(R.id.send_tv).visibility = View.VISIBLE
            Utils.showSoftInput(this)
            findViewById<RelativeLayout>(R.id.send_review_layout).visibility = View.VISIBLE
        }
        findViewById<ImageView>(R.id.review_iv).setOnClickListener {
            findViewById<EditText>(R.id.input_et).isFocusable = true
            findViewById<EditText>(R.id.input_et).requestFocus()
            findViewById<EditText>(R.id.input_et).isFocusableInTouchMode = true
            findViewById<LinearLayout>(R.id.scrollView).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.input_layout).visibility = View.GONE
            findViewById<TextView>(R.id.send_tv).visibility = View.VISIBLE
            Utils.showSoftInput(this)
            findViewById<RelativeLayout>(R.id.send_review_layout).visibility = View.VISIBLE
        }

        // A review is sent only if the user is logged in, the text is not blank and
        // vm.checkBlackList accepts it; each failed check shows a toast or opens login instead.
        // Even then the review is not posted here: the prohibition-status request runs first, and
        // its reply in onRequestUISuccess decides whether to post.
        findViewById<TextView>(R.id.send_tv).setOnClickListener {
            if (Utils.isLogin()) {
                if (findViewById<EditText>(R.id.input_et).text.toString().isNotBlank()) {
                    if (vm.checkBlackList(findViewById<EditText>(R.id.input_et).text.toString()))
                        vm.getProhibitionStatus()
                    else Utils.toastMessage(context, "评论内容中含有敏感词汇")
                } else Utils.toastMessage(context, "请输入评论内容")
            } else Utils.gotoLogin(this)
        }
        findViewById<ImageView>(R.id.share_iv).setOnClickListener {
            showShareDialog()
        }
        reviewAdapter.onItemChildClickListener = this
        findViewById<SmartRefreshLayout>(R.id.smart_refresh_layout).setOnRefreshLoadmoreListener(this)
    }


    /**
     * Creates the adapter over reViewDatas with the header view attached, so that later setNewData
     * and notifyDataSetChanged calls have an adapter to act on.
     */
    override fun initData() {
        reviewAdapter = InforDetailsAdapter(R.layout.item_infor_details, reViewDatas)
        binding.recyclerView.adapter = reviewAdapter
        reviewAdapter.addHeaderView(headBinding.root)
        binding.recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
    }


    /**
     * Each lateinit field is set in getViewDataBinding, getViewModel or initData, and reading one
     * before it is set throws.
     */
    private lateinit var vm: InforDetailsVM
    private lateinit var binding: AcInforDetailsBinding
    private lateinit var headBinding: HeadViewInforDetailsBinding
    private lateinit var reviewAdapter: InforDetailsAdapter
    private lateinit var emptyView: View
    private lateinit var id: String
    private lateinit var title: String
    private lateinit var picture: String

    /**
     * The resize mode is set before the content view, so the window shrinks above the keyboard
     * instead of panning, keeping the input bar visible.
     */
    override fun getViewDataBinding(): ViewDataBinding? {
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        binding = DataBindingUtil.setContentView(this, R.layout.ac_infor_details)
        return binding
    }

    /**
     * Needs binding from getViewDataBinding. A missing extra falls back to a default: id becomes
     * "0", title a fixed heading and picture an empty string. All three feed the view model and
     * the share links.
     */
    override fun getViewModel(): BaseViewModule? {
        headBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.head_view_infor_details, null, false)
        id = intent.getStringExtra("id") ?: "0"
        title = intent.getStringExtra("title") ?: "纹讯详情"
        picture = intent.getStringExtra("picture") ?: ""
        vm = InforDetailsVM(binding, this, id, headBinding)
        return vm
    }

    /**
     * Any failed request stops both the refresh and the load-more indicators, whichever one was
     * running.
     */
    override fun onRequestUIError(url: String?, errorStr: String?) {
        binding.smartRefreshLayout.finishRefresh()
        binding.smartRefreshLayout.finishLoadmore()
    }

    override fun onRequestUISuccess(resultStr: String?, url: String?, type: Int) {
        when (url) {
            // A review was posted, so the field is cleared and the list reloaded from the start
            // with offset 0 and cursor 0.
            Urls.Get_ReView -> {
                findViewById<EditText>(R.id.input_et).setText("")
                vm.Get_ReView_List(Constant.request_Refresh, 0,0)
            }
            Urls.Get_ReView_List -> when (type) {
                Constant.request_Default, Constant.request_Refresh -> {
                    // Refresh replaces the whole list. For example, a page whose last review has
                    // id 87 sets minId to 87, and an empty page sets it to 0.
                    // setHeaderAndEmpty(true) keeps the header visible while the empty view is
                    // shown.
                    reViewDatas = GsonUtils.stringToList(resultStr, InforDetailsReViewListData::class.java)
                    minId = if (reViewDatas.isNotEmpty()) reViewDatas[reViewDatas.size - 1].id else 0
                    reviewAdapter.setHeaderAndEmpty(true)
                    reviewAdapter.setEmptyView(emptyView)
                    reviewAdapter.setNewData(reViewDatas)
                    binding.smartRefreshLayout.finishRefresh()
                }
                Constant.request_LoadMore -> {
                    // minId moves to the new page's last id before the network check, while rows
                    // are appended only if the page is non-empty and the network is connected. The
                    // adapter is notified of the added rows.
                    var datas = GsonUtils.stringToList(resultStr, InforDetailsReViewListData::class.java)
                    if (datas.isNotEmpty()) minId = datas[datas.size-1].id
                    if (!datas.isEmpty() && NetWorkUrils.isNetworkConnected()) {
                        for (i in datas.indices) {
                            reViewDatas.add(datas[i])
                        }
                        reviewAdapter.notifyDataSetChanged()
                    }
                    binding.smartRefreshLayout.finishLoadmore()
                }
            }
            Urls.Get_getProhibitionStatus -> {
                val data = GsonUtils.classFromJson(resultStr, ProhibitionData::class.java)
                // A status of 1 in either the auth or the store field blocks posting and shows the
                // contact dialog. Any other values post the review and collapse the input bar.
                if (data.authProhibitionStatus == 1 || data.storeProhibitionStatus == 1)
                    vm.showCustomContactDialog("抱歉您的账号因违规操作", "已暂时被封停,若对此有任何异议，请联系客服！")
                else {
                    vm.Get_ReView()
                    Utils.hideSoftInput(this)
                    findViewById<EditText>(R.id.input_et).setText("")
                    findViewById<LinearLayout>(R.id.scrollView).visibility = View.GONE
                    findViewById<TextView>(R.id.send_tv).visibility = View.GONE
                    findViewById<LinearLayout>(R.id.input_layout).visibility = View.VISIBLE
                    findViewById<RelativeLayout>(R.id.send_review_layout).visibility = View.GONE
                }
            }
        }
    }

    /**
     * Fires for any child view that the adapter registers for clicks; it saves the position so
     * that the sheet callback knows which review was chosen.
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        reportPos = position
        showMoreSheet()
    }

    /**
     * The sheet has only one item, so itemPosition is ignored. It opens the report screen for the
     * artid of the review at reportPos.
     */
    override fun onItemClick(itemPosition: Int) {
        val bundle = Bundle()
        bundle.putInt("targetType", 2)
        bundle.putInt("id", reViewDatas[reportPos].artid)
        goTo(ReportActivity::class.java, bundle)
    }

    private fun showCustomDeleteDialog() {
        val dialog = Dialog(context,R.style.common_dialog)
        val view = LayoutInflater.from(context).inflate(R.layout.review_dialog_layout, null)
        dialog.setContentView(view)
        dialog.show()
    }

    /**
     * The dialog is stretched to full width and anchored at the bottom, with its decor padding
     * removed. Each platform button shares the link Share_Article_URL + id (for example, the base
     * URL followed by "42" when id is "42") and then closes the dialog. The WeChat buttons pass a
     * fixed description, while Weibo passes the title again.
     */
    private fun showShareDialog() {
        var dialog = Dialog(this, R.style.common_dialog)
        val view = LayoutInflater.from(context).inflate(R.layout.share_dialog, null)
        dialog.setContentView(view)
        dialog.show()
        val window = dialog.window
        window.decorView.setPadding(0, 0, 0, 0)
        val lp = window.attributes
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.gravity = Gravity.BOTTOM
        window.attributes = lp

        view.findViewById<TextView>(R.id.wechat_tv).setOnClickListener {
            ShareUtils.shareWeb(this, Urls.Share_Article_URL+id, title, "纹乐资讯", picture, SHARE_MEDIA.WEIXIN)
            dialog.dismiss()
        }
        view.findViewById<TextView>(R.id.pengyouquan_tv).setOnClickListener {
            ShareUtils.shareWeb(this, Urls.Share_Article_URL+id, title, "纹乐资讯", picture, SHARE_MEDIA.WEIXIN_CIRCLE)
            dialog.dismiss()
        }
        view.findViewById<TextView>(R.id.weibo_tv).setOnClickListener {
            ShareUtils.shareWeb(this, Urls.Share_Article_URL+id, title, title, picture, SHARE_MEDIA.SINA)
            dialog.dismiss()
        }
        view.findViewById<LinearLayout>(R.id.down_layout).visibility = View.GONE
    }

    fun showMoreSheet() {
        // The theme is set before the ActionSheet is built, so the sheet is created under that
        // style.
        setTheme(R.style.ActionSheetStyle_3)
        val actionSheet = ActionSheet(this)
        actionSheet.setCancelButtonTitle("取消")
        actionSheet.addItems("举报")
        actionSheet.setItemClickListener(this)
        actionSheet.setCancelableOnTouchMenuOutside(true)
        actionSheet.showMenu()
    }


    /**
     * Requests the next page using the count of reviews the adapter holds and the cursor minId.
     * For example, with 20 reviews loaded and the last id 87, it calls
     * Get_ReView_List(request_LoadMore, 20, 87).
     */
    override fun onLoadmore(refreshlayout: RefreshLayout?) {
        vm.Get_ReView_List(Constant.request_LoadMore,reviewAdapter.data.size,minId)
    }

    override fun onRefresh(refreshlayout: RefreshLayout?) {
        vm.onRefresh()
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them: reportPos, id, title, picture,
     * screenHeight, keyHeight, minId. Changing one side without the other shifts every later
     * value.
     */
    constructor(parcel: Parcel) : this() {
        reportPos = parcel.readInt()
        id = parcel.readString()
        title = parcel.readString()
        picture = parcel.readString()
        screenHeight = parcel.readInt()
        keyHeight = parcel.readInt()
        minId = parcel.readInt()
    }


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(reportPos)
        parcel.writeString(id)
        parcel.writeString(title)
        parcel.writeString(picture)
        parcel.writeInt(screenHeight)
        parcel.writeInt(keyHeight)
        parcel.writeInt(minId)
    }

    /**
     * Returns 0 because the parcel holds only ints and strings, with no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Parcelable looks up a static field named CREATOR, so the companion object must keep that
     * name.
     */
    companion object CREATOR : Parcelable.Creator<InforDetailsActivity> {
        override fun createFromParcel(parcel: Parcel): InforDetailsActivity {
            return InforDetailsActivity(parcel)
        }

        override fun newArray(size: Int): Array<InforDetailsActivity?> {
            return arrayOfNulls(size)
        }
    }

}
