/*
 * Shows an article detail screen, with a header view over a paged comment list, and lets the user
 * sort, page, post comments or replies with photos and @mentions, like comments and share the
 * article. WenFastDetailVM sends the requests and reports back through onRequestUISuccess and
 * onRequestUIError, which branch on the request URL and an int type. commentDatas is the one list
 * that backs the adapter; handlers change it in place and then call setNewData. The click handlers
 * store the comment target (parentNode, childNode, artid, type_comment_inter) before the input
 * dialog opens, and onSubmitComment reads that target when it sends the comment. EventBus events
 * from other screens update replies and likes in the same list, between registration in init and
 * unregistration in onDestroy.
 */
package melrivel.shichao.wenle.ui.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.os.Build
import android.support.annotation.RequiresApi
import android.support.v7.widget.LinearLayoutManager
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener
import com.umeng.socialize.bean.SHARE_MEDIA

import java.util.ArrayList

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import melrivel.shichao.wenle.R
import melrivel.shichao.wenle.adapter.WenFastAdapter
import melrivel.shichao.wenle.base.BaseActivity
import melrivel.shichao.wenle.base.BaseViewModule
import melrivel.shichao.wenle.callback.OnRequestUIListener
import melrivel.shichao.wenle.data.WenFastQueryCommentData
import melrivel.shichao.wenle.data.commentdata.AitTattooistData
import melrivel.shichao.wenle.data.commentdata.FavorData
import melrivel.shichao.wenle.data.evenbus.MessageCommentEvent
import melrivel.shichao.wenle.databinding.AcWenFastActivityBinding
import melrivel.shichao.wenle.databinding.HeadWenFastDetailBinding
import melrivel.shichao.wenle.http.Urls
import melrivel.shichao.wenle.photoview.ImagePagerActivity
import melrivel.shichao.wenle.utils.Constant
import melrivel.shichao.wenle.utils.GsonUtils
import melrivel.shichao.wenle.utils.KeybordUtils
import melrivel.shichao.wenle.utils.ShareUtils
import melrivel.shichao.wenle.utils.StringFormatUtils
import melrivel.shichao.wenle.module.utils.StringUtils
import melrivel.shichao.wenle.utils.Utils
import melrivel.shichao.wenle.utils.baseutils.CustomPopWindow
import melrivel.shichao.wenle.view.commect.CommectDialog
import melrivel.shichao.wenle.view.commect.OnSubmitCommentListener
import melrivel.shichao.wenle.view.commect.SoftKeyBoardListener
import melrivel.shichao.wenle.view.editor.model.InsertModel
import melrivel.shichao.wenle.viewmodle.WenFastDetailVM

class WenFastDetailActivity : BaseActivity(), OnRequestUIListener, OnRefreshLoadmoreListener, OnSubmitCommentListener, BaseQuickAdapter.OnItemChildClickListener {

    private lateinit var binding: AcWenFastActivityBinding
    /**
     * Binding for the header layout, whose root becomes the adapter's header view in initData,
     * above the comments.
     */
    private lateinit var headbinding: HeadWenFastDetailBinding

    private lateinit var wenFastVM: WenFastDetailVM
    private lateinit var adapter: WenFastAdapter

    private lateinit var commentEmptyView: View

    /**
     * Target of the next comment; parentNode is the id of the replied-to comment, or 0 for a
     * top-level comment on the article.
     */
    private var parentNode = 0
    private var childNode = 0
    /**
     * Assigned only by the rl_input, input_iv and iv_reply click handlers; onSubmitComment reads
     * it, and reading a lateinit before assignment throws.
     */
    private lateinit var artid: String


    private lateinit var dialog: CommectDialog

    private lateinit var view: RelativeLayout
    /**
     * Keyboard height recorded when the keyboard shows while the comment dialog is marked as
     * shown.
     */
    private var view_height: Int = 0


    /**
     * Gate for the keyboard-show handling; keyBoardHide sets it back to true.
     */
    private var is_show_keybord = true

    var selectList: List<LocalMedia> = ArrayList()
    var imgLocalDatas: ArrayList<String> = ArrayList()

    private lateinit var articleId: String
    private lateinit var title: String
    private lateinit var picture: String


    /**
     * Holds the comments shown in the list; a refresh replaces it, and load-more, new comments,
     * replies and likes change it in place.
     */
    private var commentDatas = WenFastQueryCommentData()

    /**
     * 1 for a top-level comment and 2 for a reply to a comment, the same values the Post_ReView
     * branch of onRequestUISuccess uses to choose how to insert the result.
     */
    private var type_comment_inter = 1


    /**
     * The header layout is set as content first and the activity layout second, so the activity
     * layout is what the window shows, while headbinding keeps its own root view for later use as
     * the list header.
     */
    override fun getViewDataBinding(): ViewDataBinding {
        headbinding = DataBindingUtil.setContentView(this, R.layout.head_wen_fast_detail)
        binding = DataBindingUtil.setContentView(this, R.layout.ac_wen_fast_activity)

        return binding
    }

    override fun getViewModel(): BaseViewModule {
        // Missing extras fall back to id "0" and a default title. articleId is also used for the share
        // link and top-level comments.
        articleId = intent.getStringExtra("id") ?: "0"
        title = intent.getStringExtra("title") ?: "纹讯详情"
        picture = intent.getStringExtra("picture") ?: ""

        // The view model gets both bindings, and this activity as its result listener, so every
        // response comes back to onRequestUISuccess or onRequestUIError.
        wenFastVM = WenFastDetailVM(binding, headbinding, this, articleId, this)

        return wenFastVM
    }


    @RequiresApi(Build.VERSION_CODES.O)
    override fun init() {
        // Registration lets onMessageCommentPost receive events; onDestroy unregisters.
        EventBus.getDefault().register(this)

        binding.fragment.isFocusable = true
        binding.fragment.isFocusableInTouchMode = true
        view = findViewById(R.id.rl_input)
        dialog = CommectDialog(this)
        dialog.setOnSubmitCommentListener(this)

        // On keyboard show, the dialog is repositioned with the new height only when it is already
        // marked as shown, and it is marked as shown afterwards. On hide, an open popup is
        // dismissed, so closing the keyboard also closes the comment input.
        SoftKeyBoardListener.setListener(this, object : SoftKeyBoardListener.OnSoftKeyBoardChangeListener {
            override fun keyBoardShow(height: Int) {
                //软键盘显示
                if (is_show_keybord) {
                    if (dialog.isIsShowDialog) {
                        view_height = height
                        //通知view发生变化
                        dialog.showPopupCommnet(1, 1, height)
                    }
                    dialog.isIsShowDialog = true
                }
            }

            override fun keyBoardHide(height: Int) {
                //软键盘收起
                is_show_keybord = true
                if (dialog.popupWindow != null && dialog.isIsShowDialog) {
                    dialog.setDismiss()
                }
            }
        })

    }


    override fun initData() {
        // Built on the list of the initial empty commentDatas; onRequestUISuccess later swaps the
        // data with setNewData.
        adapter = WenFastAdapter(R.layout.item_wen_fast_detail_one, commentDatas.getList(), this)
        binding.recyclerView.setAdapter(adapter)
        adapter!!.addHeaderView(headbinding.getRoot())

        val inflater = LayoutInflater.from(this)
        // Inflated with the RecyclerView's parent for layout params but not attached;
        // onRequestUISuccess sets it as the footer when a refresh returns no comments.
        commentEmptyView = inflater.inflate(R.layout.empty_comment_status, binding.recyclerView.getParent() as ViewGroup, false)
        binding.recyclerView.setLayoutManager(LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false))
    }

    override fun initListener() {
        // Both input views reset the target to a top-level comment on this article (parentNode 0,
        // type 1) before opening the input window.
        findViewById<RelativeLayout>(R.id.rl_input).setOnClickListener {
            parentNode = 0
            childNode = 0
            artid = articleId
            type_comment_inter = 1
            dialog.popupInputMethodWindow()
        }

        findViewById<ImageView>(R.id.input_iv).setOnClickListener {
            parentNode = 0
            childNode = 0
            artid = articleId
            type_comment_inter = 1

            dialog.popupInputMethodWindow()
        }


        findViewById<ImageView>(R.id.share_iv).setOnClickListener {
            // Sharing requires login; otherwise the login screen opens.
            if (Utils.isLogin()) {
                showShareDialog()
            } else {
                Utils.gotoLogin(this)
            }
        }


        binding.smartRefreshLayout.setOnRefreshLoadmoreListener(this)
        // Routes taps on item child views to onItemChildClick; this relies on initData having
        // created the adapter.
        adapter.onItemChildClickListener = this


        findViewById<ImageView>(R.id.finish_iv).setOnClickListener {
            finish()
        }

        headbinding.tvCommCount.setOnClickListener {
            showPopMenu(it)
        }
    }


    private lateinit var mCustomPopWindow: CustomPopWindow

    /**
     * handleLogic wires the menu items before the window is built, and mCustomPopWindow is
     * assigned here so those listeners can dismiss it.
     */
    private fun showPopMenu(view: View) {
        val contentView = LayoutInflater.from(this).inflate(R.layout.item_pop_menu, null)
        handleLogic(contentView)
        mCustomPopWindow = CustomPopWindow.PopupWindowBuilder(this)
                .setView(contentView)
                .create()
                .showAsDropDown(view, 0, 20)
    }

    private fun handleLogic(contentView: View) {
        // Sort 1 is by popularity and 0 by time; each choice updates the header label and reloads
        // the first page through onRefresh.
        val listener = View.OnClickListener { v ->
            if (mCustomPopWindow != null) {
                mCustomPopWindow.dissmiss()
            }
            when (v.getId()) {
                R.id.menu1 -> {
                    headbinding.tvCommCount.setText("按热门")
                    wenFastVM.setSort(1)
                    wenFastVM.onRefresh()
                }

                R.id.menu2 -> {
                    headbinding.tvCommCount.setText("按时间")
                    wenFastVM.setSort(0)
                    wenFastVM.onRefresh()
                }
            }
        }

        contentView.findViewById<TextView>(R.id.menu1).setOnClickListener(listener)
        contentView.findViewById<TextView>(R.id.menu2).setOnClickListener(listener)

    }


    /**
     * Paging uses the id of the last loaded comment as the cursor; for example, with 20 comments
     * whose last id is 537 it calls onLoadMore(537). A null or empty list falls back to a full
     * refresh.
     */
    override fun onLoadmore(refreshlayout: RefreshLayout?) {
        if (commentDatas.getList() != null) {
            if (commentDatas.list.size > 0) {
                var ListBeanX =
                        commentDatas.getList().get(commentDatas.list.size - 1)
                wenFastVM.onLoadMore(ListBeanX.id)
            } else {
                wenFastVM.onRefresh()
            }
        } else {
            wenFastVM.onRefresh()
        }

        // The load-more spinner is stopped at once, without waiting for the response.
        binding.smartRefreshLayout.finishLoadmore()
    }

    override fun onRefresh(refreshlayout: RefreshLayout?) {
        wenFastVM.onRefresh()
    }


    @SuppressLint("SetTextI18n")
    override fun onRequestUISuccess(resultStr: String?, url: String?, type: Int) {
        // Comment queries replace the list for default or refresh requests and append to it for
        // load-more requests.
        if (url == Urls.Get_Query_Comment) {
            if (type == Constant.request_Default || type == Constant.request_Refresh) {

                commentDatas = GsonUtils.classFromJson(resultStr, WenFastQueryCommentData::class.java)

                // With comments, the empty footer is removed and paging is enabled; an empty
                // result shows the empty footer and disables load-more.
                if (commentDatas.list.size > 0) {
                    adapter.removeAllFooterView()
                    adapter.setNewData(commentDatas.getList())
                    binding.smartRefreshLayout.setEnableLoadmore(true)
                } else {
                    adapter.setNewData(commentDatas.getList())
                    adapter.setFooterView(commentEmptyView)
                    binding.smartRefreshLayout.setEnableLoadmore(false)
                }
                if (binding.smartRefreshLayout.isRefreshing) {
                    binding.smartRefreshLayout.finishRefresh()
                }
            }

            if (type == Constant.request_LoadMore) {
                val data = GsonUtils.classFromJson(resultStr, WenFastQueryCommentData::class.java)
                // An empty page appends nothing, and load-more stays enabled.
                if (data.list.size > 0) {
                    commentDatas.list.addAll(data.list)
                    adapter.setNewData(commentDatas.getList())
                    adapter.notifyDataSetChanged()
                }

                if (binding.smartRefreshLayout.isEnableLoadmore) {
                    binding.smartRefreshLayout.finishLoadmore()
                }
            }
        }
        if (url == Urls.Post_ReView) {
            // After a successful post, the dialog input is cleared and the dialog dismissed before
            // the list is updated.
            dialog.closeData()
            dialog.setDismiss()
            Utils.toastMessage(this, "评论成功")
            when (type) {
                1 -> {
                    //主贴评论
                    val ListBeanX = GsonUtils.classFromJson(resultStr, WenFastQueryCommentData.ListBeanX::class.java)
                    commentDatas.getList().add(0, ListBeanX)
                    adapter.removeAllFooterView()
                    adapter.setNewData(commentDatas.getList())
                }
                2 -> {
                    //楼层回复
                    val bean = GsonUtils.classFromJson(resultStr, WenFastQueryCommentData.ListBeanX.ListBean::class.java)
                    val indexList = mutableListOf<Int>()


                    for (index in commentDatas.getList().withIndex()) {
                        val id = commentDatas.getList().get(index.index).id
                        if (id == bean.parentNode) {
                            indexList.add(index.index)
                        }
                    }

                    for (index in indexList) {
                        if (commentDatas.getList().get(index).list.size < 5) {
                            commentDatas.getList().get(index).list.add(0, bean)
                            commentDatas.getList().get(index).childTotal++
                        } else {
                            try {
                                commentDatas.getList().get(index).list.add(0, bean)
                                commentDatas.getList().get(index).list.removeAt(5)
                                commentDatas.getList().get(index).childTotal++
                            } catch (e: Exception) {
                                e.printStackTrace()
                                // If the in-place update throws, the whole list is reloaded
                                // instead.
                                wenFastVM.onRefresh()
                            }
                        }
                    }

                    adapter.setNewData(commentDatas.getList())
                }
                else -> {
                    // Any other type reloads the list from the server.
                    wenFastVM.onRefresh()
                }
            }
        }
        if (url == Urls.Post_Addfavor) {
            Utils.toastMessage(this, "操作成功")
            val data = GsonUtils.classFromJson(resultStr, FavorData::class.java)
            // Here type is used as the index of the liked comment in commentDatas. A returned
            // count lower than the old one means an unlike: 8 to 7 gives 1 > 0, so likeStatus
            // becomes 0; 8 to 9 gives -1, so likeStatus becomes 1.
            val favorNum = commentDatas.getList().get(type).favorNum
            if (favorNum - data.num > 0) {
                commentDatas.getList().get(type).favorNum = data.num
                commentDatas.getList().get(type).likeStatus = 0
            } else {
                commentDatas.getList().get(type).favorNum = data.num
                commentDatas.getList().get(type).likeStatus = 1
            }

            adapter.setNewData(commentDatas.getList())
        }
    }

    override fun onRequestUIError(url: String?, errorStr: String?) {
        // Both spinners are stopped whatever request failed; only comment posts and likes show a
        // toast.
        if (binding.smartRefreshLayout.isRefreshing) {
            binding.smartRefreshLayout.finishRefresh()
        }
        if (binding.smartRefreshLayout.isEnableLoadmore) {
            binding.smartRefreshLayout.finishLoadmore()
        }


        if (url == Urls.Post_ReView) Utils.toastMessage(this, "评论失败，请稍候再试")
        if (url == Urls.Post_Addfavor) Utils.toastMessage(this, "操作失败，请稍候再试")
    }


    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        // The WebView's child views are removed before it is destroyed.
        binding.webview.removeAllViews()
        binding.webview.destroy()
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any non-OK result, such as a cancelled picker, only reopens the keyboard on the comment
        // input.
        if (resultCode == Activity.RESULT_OK) {
            if (CommectDialog.Popup_To_Pic == requestCode) {
                imgLocalDatas.clear()
                selectList = PictureSelector.obtainMultipleResult(data)
                imgLocalDatas.clear()
                // For each picked image, the compressed file path is used when the picker
                // compressed it, and the original path otherwise.
                for (media in selectList) {
                    val compressPath: String
                    compressPath = if (media.isCompressed) {
                        media.compressPath
                    } else {
                        media.path
                    }
                    imgLocalDatas.add(compressPath)
                }
                // The dialog receives both the path list and the LocalMedia list, and the keyboard
                // reopens so the user can keep typing.
                dialog.setSelectPhotos(imgLocalDatas, selectList)
                dialog.setHandlerMsg()
                KeybordUtils.openKeybord(dialog.inputComment, this)
            }

            if (CommectDialog.Popup_Ait_Author == requestCode) {
                if (data != null) {
                    val parcelableExtra = data.getParcelableExtra<AitTattooistData>(Constant.result_Ait_Tattooist)
                    dialog.setTattooist(parcelableExtra)

                    // The chosen store name is inserted into the input as a highlighted "@" span,
                    // and the tattooist is also registered with the dialog.
                    dialog.inputComment.insertSpecialStr(InsertModel("@", parcelableExtra.storeName, "#6292CE"))
                }
                KeybordUtils.openKeybord(dialog.inputComment, this)
            }

        } else {
            KeybordUtils.openKeybord(dialog.inputComment, this)
        }
    }

    override fun onSubmitComment(comment: String?, photoData: ArrayList<String>?, tattooistData: ArrayList<AitTattooistData>?) {
        if (Utils.isLogin()) {
            // Sends the target stored by the last input or reply click; artid must parse as an
            // Int, which the default "0" does, and the nullable arguments are asserted non-null.
            wenFastVM.upLoadPhoto(artid!!.toInt(), parentNode, childNode, photoData!!, tattooistData!!, comment!!, type_comment_inter)
        } else {
            Utils.gotoLogin(this)
        }
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {

        when (view!!.id) {
            R.id.iv_report -> {
                // Opens the more-actions sheet for the tapped comment's id.
                wenFastVM.showMoreSheet(commentDatas.getList().get(position).id)
            }
            // A reply targets this comment as parentNode with type 2. artid comes from the comment
            // rather than from articleId.
            R.id.iv_reply -> {
                parentNode = commentDatas.getList().get(position).id
                childNode = 0
                artid = commentDatas.getList().get(position).artid.toString()
                type_comment_inter = 2
                dialog.popupInputMethodWindow()
            }
            R.id.iv_up -> {
                // Likes require login; the list position goes to the view model with the comment
                // id.
                if (Utils.isLogin()) {
                    val id = commentDatas.getList().get(position).id
                    wenFastVM.postCommentAddFavor(id, position)
                } else {
                    Utils.gotoLogin(this)
                }
            }
            R.id.rl_img -> {
                // Opens the image pager at the first image, using the comment's imgs string
                // converted to a list of URLs.
                val intent = Intent(context, ImagePagerActivity::class.java)
                intent.putExtra(
                        "image_urls",
                        StringFormatUtils.getStringList(commentDatas.getList().get(position).imgs)
                )
                intent.putExtra("content", "")
                intent.putExtra("image_index", 0)
                startActivity(intent)
                overridePendingTransition(R.anim.a5, 0)
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageCommentPost(event: MessageCommentEvent) {

        // An event with what -2 carries a reply posted elsewhere; it is copied into a ListBean,
        // including its image URL list, and inserted with the same five-reply preview rule as the
        // Post_ReView reply branch.
        if (event.what == -2) {

            val bean = WenFastQueryCommentData.ListBeanX.ListBean()

            bean.parentNode = event.bean.parentNode
            bean.id = event.bean.id
            bean.storeId = event.bean.storeId
            bean.storeName = event.bean.storeName
            bean.imgs = event.bean.imgs
            bean.avatar = event.bean.avatar
            bean.comContent = event.bean.comContent
            bean.repliedName = event.bean.repliedName
            bean.nickname = event.bean.nickname
            bean.createDate = event.bean.createDate
            bean.imgList = StringUtils.getUrls(event.bean.imgs)


            val indexList = mutableListOf<Int>()
            for (index in commentDatas.getList().withIndex()) {
                if (commentDatas.getList().get(index.index).id == bean.parentNode) {
                    indexList.add(index.index)
                }
            }


            for (index in indexList) {
                if (commentDatas.getList().get(index).list.size < 5) {
                    commentDatas.getList().get(index).list.add(0, bean)
                    commentDatas.getList().get(index).childTotal++
                } else {
                    try {
                        commentDatas.getList().get(index).list.add(0, bean)
                        commentDatas.getList().get(index).list.removeAt(5)
                        commentDatas.getList().get(index).childTotal++
                    } catch (e: Exception) {
                        e.printStackTrace()
                        wenFastVM.onRefresh()
                    }
                }
            }

            adapter.setNewData(commentDatas.getList())
        }

        // An event with what -3 carries a like change; every comment with the event's id takes the
        // new likeStatus and count.
        if (event.what == -3) {
            for (index in commentDatas.getList().withIndex()) {
                if (commentDatas.getList()[index.index].id == event.data.id) {
                    commentDatas.getList()[index.index].likeStatus = event.data.likeStatus
                    commentDatas.getList()[index.index].favorNum = event.data.num
                }
            }

            adapter.setNewData(commentDatas.getList())
        }


    }

    //分享
    private fun showShareDialog() {
        // Shown at the bottom at full width with no padding, and with the download row hidden.
        val shareDialog = Dialog(this, R.style.common_dialog)
        val layout = LayoutInflater.from(context).inflate(R.layout.share_dialog, null)
        shareDialog.setContentView(layout)
        shareDialog.show()
        val window = shareDialog.window
        window!!.decorView.setPadding(0, 0, 0, 0)
        window.setWindowAnimations(R.style.dialog_anim)
        val layoutParams = window.attributes
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
        layoutParams.gravity = Gravity.BOTTOM
        window.attributes = layoutParams
        val weChat = layout.findViewById<TextView>(R.id.wechat_tv)
        val weCircle = layout.findViewById<TextView>(R.id.pengyouquan_tv)
        val weibo = layout.findViewById<TextView>(R.id.weibo_tv)
        val downLayout = layout.findViewById<LinearLayout>(R.id.down_layout)
        downLayout.visibility = View.GONE
        weChat.setOnClickListener {
            // Each target shares the link built from Share_Article_URL and articleId, with the
            // article title and picture, then closes the dialog; the Weibo share uses the title as
            // its description too.
            ShareUtils.shareWeb(this, Urls.Share_Article_URL + articleId, title, "纹乐资讯", picture, SHARE_MEDIA.WEIXIN)
            shareDialog.dismiss()
        }
        weCircle.setOnClickListener {
            ShareUtils.shareWeb(this, Urls.Share_Article_URL + articleId, title, "纹乐资讯", picture, SHARE_MEDIA.WEIXIN_CIRCLE)
            shareDialog.dismiss()
        }
        weibo.setOnClickListener {
            ShareUtils.shareWeb(this, Urls.Share_Article_URL + articleId, title, title, picture, SHARE_MEDIA.SINA)
            shareDialog.dismiss()
        }
    }

}
