/*
 * Shows the detail page for one work and lets the user like it, chat with its author, book it,
 * share it or report it. getViewModel passes the "id" extra to HomeDetailsVM, and every network
 * result comes back through onRequestUISuccess. That method compares the request URL to decide
 * whether to fill the page, the recommendation grid or the like state. The data field holds the
 * last parsed details and is shared state: the click handlers and share dialog read it. Until the
 * details response arrives, they see a default HomeDetailsData. initListener needs recomAdapter,
 * so initData must run before it.
 */
package melrivel.shichao.wenle.ui.activity

import android.Manifest
import android.app.Dialog
import android.content.Intent
import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.support.annotation.RequiresApi
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.OrientationHelper
import android.support.v7.widget.StaggeredGridLayoutManager
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.umeng.analytics.MobclickAgent
import com.umeng.socialize.bean.SHARE_MEDIA

import io.rong.imkit.RongExtensionManager
import io.rong.imkit.RongIM
import io.rong.imlib.model.UserInfo

import java.util.HashMap

import melrivel.shichao.wenle.R
import melrivel.shichao.wenle.adapter.HomeDetailsReViewAdapter
import melrivel.shichao.wenle.adapter.HomeDetailsRecomAdapter
import melrivel.shichao.wenle.base.BaseActivity
import melrivel.shichao.wenle.base.BaseViewModule
import melrivel.shichao.wenle.base.MyApp
import melrivel.shichao.wenle.callback.OnRequestUIListener
import melrivel.shichao.wenle.data.HomeDetailsData
import melrivel.shichao.wenle.data.IsAddMoneyData
import melrivel.shichao.wenle.data.PayData
import melrivel.shichao.wenle.data.RecomData
import melrivel.shichao.wenle.data.TopComment
import melrivel.shichao.wenle.databinding.AcHomeDetailsBinding
import melrivel.shichao.wenle.http.Urls
import melrivel.shichao.wenle.impl.manager.LoadImageManager
import melrivel.shichao.wenle.permission.Acp
import melrivel.shichao.wenle.permission.AcpListener
import melrivel.shichao.wenle.permission.AcpOptions
import melrivel.shichao.wenle.photoview.ImagePagerActivity
import melrivel.shichao.wenle.rongyun.MyExtensionModule
import melrivel.shichao.wenle.utils.Constant
import melrivel.shichao.wenle.utils.GsonUtils
import melrivel.shichao.wenle.utils.PreferenceUtil
import melrivel.shichao.wenle.utils.ShareUtils
import melrivel.shichao.wenle.utils.StringFormatUtils
import melrivel.shichao.wenle.utils.Utils
import melrivel.shichao.wenle.view.RoundAngleImageView
import melrivel.shichao.wenle.viewmodle.HomeDetailsVM

/**
 * The activity is its own request callback, pull-to-refresh listener and item-click listener for
 * the recommendation grid, so all of these route back into the methods below.
 */
class HomeDetailsActivity : BaseActivity(), OnRequestUIListener, OnRefreshListener, BaseQuickAdapter.OnItemClickListener {
    private lateinit var binding: AcHomeDetailsBinding
    private lateinit var reViewAdapter: HomeDetailsReViewAdapter
    private lateinit var recomAdapter: HomeDetailsRecomAdapter
    private lateinit var emptyView: View

    private lateinit var homeDetailsVM: HomeDetailsVM
    /**
     * Mirrors the server's favor flag and decides which collect URL the like button posts. It
     * changes only when a details or collect response arrives, not when the button is tapped.
     */
    private var isFavor = false  //是否点赞
    /**
     * Holds the status field of the last GET_is_Tatto response.
     */
    private var states = 0 //是否刺青
    /**
     * Replaced by each details response. Until then, clicks read the values of an empty
     * HomeDetailsData.
     */
    private var data: HomeDetailsData = HomeDetailsData()
    private var workId: String = ""

    /**
     * Both lists are replaced wholesale by their responses, and then handed to the adapters with
     * setNewData.
     */
    private var reViewDatas: ArrayList<TopComment> = ArrayList()
    private var recomDatas: ArrayList<RecomData> = ArrayList()

    /**
     * Stays true until the first details response that arrives while logged in, so the chat
     * extension module is re-registered at most once per screen.
     */
    private var Is_Fist_Refresh = true

    override fun getViewDataBinding(): ViewDataBinding {
        binding = DataBindingUtil.setContentView(this, R.layout.ac_home_details)
        return binding
    }

    /**
     * This runs after getViewDataBinding has assigned binding, because binding is passed to
     * HomeDetailsVM here and reading an unassigned lateinit throws. workId comes from the "id" extra
     * and is later used to recognise this work's responses.
     */
    override fun getViewModel(): BaseViewModule {
        workId = intent.getStringExtra("id")
        homeDetailsVM = HomeDetailsVM(workId, binding, this)
        return homeDetailsVM
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    override fun init() {
        // Reveals the header's right-hand group, which holds the like, chat and share icons wired
        // in initListener.
        binding.headView.findViewById<LinearLayout>(R.id.base_right_layout).visibility = View.VISIBLE
        val inflater = LayoutInflater.from(context)
        // Passing the parent without attaching gives the view correct layout params. It joins the
        // hierarchy only later, through setEmptyView, when recommendations come back empty.
        emptyView = inflater.inflate(R.layout.base_empty_layout, binding.recommendRecyclerView.parent as ViewGroup, false)
        emptyView.findViewById<TextView>(R.id.empty_tv).text = "~大家作品都跑到那美克星去了~"
        emptyView.findViewById<ImageView>(R.id.cover_iv).setImageResource(R.mipmap.search_for_image_illustration)
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    override fun initListener() {
        // Load-more is turned off because both lists arrive complete in single responses.
        binding.smartRefreshLayout.setOnRefreshListener(this)
        binding.smartRefreshLayout.setEnableLoadmore(false)
        // recomAdapter is lateinit and is created in initData, so that must have run first or this
        // line throws.
        recomAdapter.setOnItemClickListener(this)

        onClick(binding.headView.findViewById<ImageView>(R.id.finish_iv))
        onClick(binding.headView.findViewById<ImageView>(R.id.like_iv))
        onClick(binding.headView.findViewById<ImageView>(R.id.chat_iv))
        onClick(binding.headView.findViewById<ImageView>(R.id.share_iv))
        onClick(binding.coverLayout)
        onClick(binding.tattoLayout)
        onClick(binding.payTv)
        onClick(binding.playVideoLayout)
    }

    override fun initData() {
        reViewAdapter = HomeDetailsReViewAdapter(R.layout.item_home_details_review, reViewDatas)
        binding.reviewRecyclerView.adapter = reViewAdapter
        // Nested scrolling is disabled on both lists so they move with the outer refresh layout
        // instead of scrolling on their own.
        binding.reviewRecyclerView.isNestedScrollingEnabled = false
        binding.reviewRecyclerView.layoutManager = LinearLayoutManager(context, OrientationHelper.VERTICAL, false)

        recomAdapter = HomeDetailsRecomAdapter(R.layout.item_home, recomDatas)
        binding.recommendRecyclerView.adapter = recomAdapter
        binding.recommendRecyclerView.isNestedScrollingEnabled = false
        // The recommendations show as a two-column staggered grid, the same item layout as the
        // home feed.
        binding.recommendRecyclerView.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)

    }

    /**
     * The indicator is closed at once rather than when responses land; the new results reach the
     * page later through onRequestUISuccess.
     */
    override fun onRefresh(refreshlayout: RefreshLayout) {
        homeDetailsVM.onRefresh()
        binding.smartRefreshLayout.finishRefresh()
    }

    /**
     * Each call attaches a listener to one view. The when below then compares that captured view
     * with views found again on each click, to pick the branch; header icons are looked up by id
     * inside headView.
     */
    fun onClick(view: View) {
        view.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                when (view) {
                    binding.headView.findViewById<ImageView>(R.id.finish_iv) -> finish()
                    binding.headView.findViewById<ImageView>(R.id.like_iv) -> { //点赞
                        // The icon shows the last known state. The actual toggle happens only when
                        // the POST_Collect or POST_Cacel_Collect response updates isFavor and the
                        // icon.
                        if (Utils.isLogin()) {
                            if (PreferenceUtil.getUserID() == data.uid) {
                                Utils.toastMessage(context, "不能收藏自己的作品")
                            } else {
                                if (isFavor)
                                    homeDetailsVM.collect(Urls.POST_Cacel_Collect)  //取消收藏
                                else if (!isFavor)
                                    homeDetailsVM.collect(Urls.POST_Collect)      //点赞
                            }
                        } else
                            Utils.gotoLogin(this@HomeDetailsActivity)
                    }
                    binding.headView.findViewById<ImageView>(R.id.chat_iv) -> {
                        //聊天
                        if (Utils.isLogin()) {
                            if (PreferenceUtil.getUserID() == data.uid) {
                                Utils.toastMessage(context, "不能和自己聊天哦")
                            } else {
                                // The chat needs audio, camera and storage permissions. On denial
                                // only a toast is shown, and the chat is not opened.
                                Acp.getInstance(context).request(AcpOptions.Builder().setPermissions(
                                        Manifest.permission.RECORD_AUDIO,
                                        Manifest.permission.CAMERA,
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                        Manifest.permission.READ_EXTERNAL_STORAGE).build(), object : AcpListener {
                                    override fun onGranted() {
                                        if (data != null) {
                                            // Before the chat opens, the work's first image,
                                            // content, price, id and type are saved in
                                            // preferences.
                                            // StringFormatUtils.getStringList(data.imgs) must give
                                            // at least one entry, or indexing [0] throws.
                                            PreferenceUtil.setImCustomViewIsShow(true)
                                            PreferenceUtil.setImWorkImg(StringFormatUtils.getStringList(data.imgs)[0])
                                            PreferenceUtil.setImWorkName(data.content)
                                            PreferenceUtil.setImWorkPrice(data.price.toString())
                                            PreferenceUtil.setImWorkId(data.id.toString())
                                            PreferenceUtil.setImWorkType(data.type)
                                            // Opens a private chat keyed by the author's user id
                                            // and titled with their nickname.
                                            RongIM.getInstance().startPrivateChat(context, data.user.id.toString(), data.user.nickname)
                                            RongIM.getInstance().enableUnreadMessageIcon(true)
                                            if (data.user.avatar != null )
                                                RongIM.getInstance().setCurrentUserInfo(UserInfo(data.user.id.toString(), data.user.nickname, Uri.parse(data.user.avatar)))
                                            RongIM.getInstance().setCurrentUserInfo(UserInfo(PreferenceUtil.getUserID().toString(), PreferenceUtil.getNickname(), Uri.parse(PreferenceUtil.getHeadImg())))
                                            RongIM.getInstance().setMessageAttachedUserInfo(true)
                                        }
                                    }

                                    override fun onDenied(permissions: MutableList<String>) {
                                        Utils.toastMessage(applicationContext, "权限被禁止,无法使用部分功能")
                                    }
                                })
                            }
                        }
                    }
                    binding.payTv -> {   //我要预约
                        if (Utils.isLogin()) {
                            // Booking is only offered to users other than the author. If no user
                            // is logged in, tapping does nothing.
                            if (data.user.id != PreferenceUtil.getUserID()) {
                                // The store name is preferred. For example, storeName "" with
                                // nickname "Ann" shows "Ann".
                                var s = if (data.storeName.isNotEmpty()) data.storeName else data.user.nickname
                                // PayData carries the author avatar, display name, first image,
                                // content, price, work id, author id, grade, store id and the
                                // store's active flag to PayActivity as the "payData"
                                // serializable.
                                val payData = PayData(data.user.avatar, s, StringFormatUtils
                                        .getStringList(data.imgs)[0],
                                        data.content, data.price.toString(), data.id, data.user.id,data.grade, data.storeId,data.store.active)
                                val bundle = Bundle()
                                bundle.putSerializable("payData", payData)
                                goTo(PayActivity::class.java, bundle)
                            } else
                                Utils.toastMessage(context, "不能预约自己的作品哦")
                        }
                    }
                    binding.coverLayout -> {  //封面图片
                        // Opens the full-screen pager over all of the work's image URLs, starting
                        // at the first one, with empty caption text.
                        var intent: Intent = Intent(context, ImagePagerActivity::class.java)
                        var imgList: Array<String> = StringFormatUtils.getStringList(data.imgs)
                        intent.putExtra("image_urls", imgList)
                        intent.putExtra("content", "")
                        intent.putExtra("image_index", 0)
                        startActivity(intent)
                        overridePendingTransition(R.anim.a5, 0)
                    }
                    binding.tattoLayout -> {   //店铺
                        if (Utils.isLogin()) {
                            PreferenceUtil.getUserID()
                            data.user.id
                        }
                    }
                    binding.headView.findViewById<ImageView>(R.id.share_iv) -> { //分享

                        showCustomizeDialog()
                    }
                    binding.playVideoLayout -> {
                        // The video URL goes to PlayVideoUrlActivity with gotoTag 1. This button
                        // is visible only when data.video is non-empty.
                        var bundle = Bundle()
                        bundle.putString("url", data.video)
                        bundle.putInt("gotoTag", 1)
                        goTo(PlayVideoUrlActivity::class.java, bundle)
                    }
                }
            }
        })
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        finish()
    }

    override fun onRequestUIError(url: String, errorStr: String) {

    }

    /**
     * For example, with workId "42", only GET_Home_Details + "42" + Get_Home_Details_End is
     * treated as the details response. A response carrying another id falls through every branch
     * and is ignored.
     */
    override fun onRequestUISuccess(resultStr: String, url: String, type: Int) {
        // Responses are routed by exact URL. The details and recommendation URLs share the prefix
        // and workId and differ only in their suffix, so workId must equal the id the view model
        // requested.
        if (url == Urls.GET_Home_Details + workId + Urls.Get_Home_Details_End) {
            data = GsonUtils.classFromJson(resultStr, HomeDetailsData::class.java) as HomeDetailsData
            // Analytics are logged before the rest of the page is filled, using the type the
            // request was made with.
            umProducation(type)
            homeDetailsVM.GetPageViews(data.id.toString())
            // Only 0 and 1 are handled. Any other favor value leaves isFavor and the icon as they
            // were.
            if (data.favor == 0) {
                isFavor = false
                findViewById<ImageView>(R.id.like_iv).setImageResource(R.mipmap.ic_nav_like_normal)
            } else if (data.favor == 1) {
                isFavor = true
                findViewById<ImageView>(R.id.like_iv).setImageResource(R.mipmap.ic_nav_like_selected)
            }

            // "0" is labelled full payment; "1" and every other type are labelled deposit.
            if (data.type == "0") {
                findViewById<TextView>(R.id.a).text = "全款"
            } else if (data.type == "1") {
                findViewById<TextView>(R.id.a).text = "订金"
            } else {
                findViewById<TextView>(R.id.a).text = "订金"
            }

            if (data.video.isNullOrEmpty()) {
                binding.playVideoLayout.visibility = View.GONE
            } else {
                binding.playVideoLayout.visibility = View.VISIBLE
            }

            // A grade of "0" hides the tag; any other value, including an empty string, shows it.
            if (data.grade.equals("0")) {
                binding.tagTv.visibility = View.GONE
            } else {
                binding.tagTv.visibility = View.VISIBLE
            }
            // When cjjz is false, the llAction block is hidden.
            if (!data.cjjz) {
                binding.llAction.visibility = View.GONE
            } else {
                binding.llAction.visibility = View.VISIBLE
            }

            LoadImageManager.getInstance().loadHeadImg(context, data.user.avatar, binding.headIv)
            // Assigning binding.data pushes the parsed work into the layout's bound fields. The
            // avatar and cover are loaded by hand around it.
            binding.data = data
            LoadImageManager.getInstance().loadAnomalyImg(StringFormatUtils.getStringList(data.imgs)[0], findViewById<RoundAngleImageView>(R.id.cover_iv))
            // Comments come embedded in the details response. The empty-hint text found here is
            // the one in the activity's own layout, because emptyView is not attached to it.
            reViewDatas = data.topComments as ArrayList<TopComment>
            reViewAdapter.setNewData(reViewDatas)
            findViewById<TextView>(R.id.empty_tv).visibility = if (reViewDatas.size == 0) View.VISIBLE else View.GONE

            // If the app holds pending needDatas, the old chat extension module is swapped for one
            // bound to this author's id. Unregistering first keeps two modules from being
            // registered at once.
            if (Utils.isLogin()) {
                if (Is_Fist_Refresh) {
                    var size = MyApp.getInstance().needDatas.size
                    if (size > 0) {
                        RongExtensionManager.getInstance().unregisterExtensionModule(MyApp.getInstance().cusExtensionModule)
                        MyApp.getInstance().cusExtensionModule = MyExtensionModule(size, data.user.id.toString(), MyApp.getInstance().needDatas)
                        RongExtensionManager.getInstance().registerExtensionModule(MyApp.getInstance().cusExtensionModule)
                    }
                }
                // The flag is cleared only when logged in, so a user who logs in later still gets
                // the module on a later response.
                Is_Fist_Refresh = false
            }

            if (data.store.active == 1) {
                binding.ivSupportCoupon.visibility = View.VISIBLE
            } else {
                binding.ivSupportCoupon.visibility = View.GONE
            }
        } else if (url == Urls.GET_Home_Details + workId + Urls.Get_Home_Details_End_Recommend) {
            // The list is cast to ArrayList for the adapter. An empty result shows the empty view
            // built in init, and any other result shows the grid.
            val list: List<*> = GsonUtils.stringToList(resultStr, RecomData::class.java)
            recomDatas = list as ArrayList<RecomData>
            recomAdapter.setNewData(recomDatas)
            if (recomDatas.size == 0) recomAdapter.setEmptyView(emptyView)

        } else if (url == Urls.POST_Collect) {
            Utils.toastMessage(context, "收藏成功")
            isFavor = true
            findViewById<ImageView>(R.id.like_iv).setImageResource(R.mipmap.ic_nav_like_selected)
        } else if (url == Urls.POST_Cacel_Collect) {
            Utils.toastMessage(context, "取消收藏")
            isFavor = false
            findViewById<ImageView>(R.id.like_iv).setImageResource(R.mipmap.ic_nav_like_normal)
        } else if (url == Urls.Post_Check_User) {
            showCheckUserDialog()
        } else if (url == Urls.GET_is_Tatto) {
            // This local data shadows the field, so the parsed work details are not replaced by
            // this response.
            val data = GsonUtils.classFromJson(resultStr, IsAddMoneyData::class.java) as IsAddMoneyData
            states = data.status
        }
    }

    /**
     * Only requests made with Constant.request_Default are counted. The event "production_id"
     * carries the work id and the viewer's grade, for example "Grade_3".
     */
    private fun umProducation(type: Int) {
        if (type == Constant.request_Default) {
            val map = HashMap<String, String>()
            map["production"] = "production"
            map["productionID"] = data.id.toString()
            map["GradeID"] = "Grade_" + PreferenceUtil.getTattoGrade().toString()
            MobclickAgent.onEvent(context, "production_id", map)
        }
    }

    /**
     * 分享对话框
     */
    fun showCustomizeDialog() {
        // The share sheet is set up as a full-width, bottom-anchored dialog without padding. Its
        // window attributes are changed after show(), once the dialog has a window.
        val dialog = Dialog(this, R.style.common_dialog)
        val inflater = LayoutInflater.from(context)
        val v = inflater.inflate(R.layout.share_dialog, null)
        dialog.setContentView(v)
        dialog.show()
        val dialogWindow = dialog.window
        dialogWindow.decorView.setPadding(0, 0, 0, 0)
        dialogWindow.setWindowAnimations(R.style.dialog_anim)
        val lp = dialogWindow.attributes
        lp.width = MATCH_PARENT
        lp.gravity = Gravity.BOTTOM
        dialogWindow.attributes = lp

        // Each share target builds the link as Share_Works_URL plus the work id; for example, id
        // 42 gives Share_Works_URL + "42". The content is the title, the tags are the description
        // and the first image is the thumbnail.
        v.findViewById<TextView>(R.id.wechat_tv).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                ShareUtils.shareWeb(this@HomeDetailsActivity, Urls.Share_Works_URL + this@HomeDetailsActivity.data.id, this@HomeDetailsActivity.data.content,
                        this@HomeDetailsActivity.data.tags, StringFormatUtils.getStringList(this@HomeDetailsActivity.data.imgs)[0], SHARE_MEDIA.WEIXIN)
                dialog.dismiss()
            }
        })

        // Same payload as above, sent to WeChat Moments instead of a chat.
        v.findViewById<TextView>(R.id.pengyouquan_tv).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                ShareUtils.shareWeb(this@HomeDetailsActivity, Urls.Share_Works_URL + this@HomeDetailsActivity.data.id, this@HomeDetailsActivity.data.content,
                        this@HomeDetailsActivity.data.tags, StringFormatUtils.getStringList(this@HomeDetailsActivity.data.imgs)[0], SHARE_MEDIA.WEIXIN_CIRCLE)
                dialog.dismiss()
            }
        })

        // Same payload again, sent to Sina Weibo.
        v.findViewById<TextView>(R.id.weibo_tv).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                ShareUtils.shareWeb(this@HomeDetailsActivity, Urls.Share_Works_URL + this@HomeDetailsActivity.data.id, this@HomeDetailsActivity.data.content,
                        this@HomeDetailsActivity.data.tags, StringFormatUtils.getStringList(this@HomeDetailsActivity.data.imgs)[0], SHARE_MEDIA.SINA)
                dialog.dismiss()
            }
        })

        // Reporting opens ReportActivity with targetType 0 and the work id. If no user is logged
        // in, nothing happens and the sheet stays open.
        v.findViewById<TextView>(R.id.report_tv).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (Utils.isLogin()) {
                    val bundle = Bundle()
                    bundle.putInt("targetType", 0)
                    bundle.putInt("id", data.id)
                    goTo(ReportActivity::class.java, bundle)

                    dialog.dismiss()
                }
            }
        })
    }

    /**
     * 检测违规用户
     */
    private fun showCheckUserDialog() {
        // A simple notice dialog with fixed text; its cancel label closes it.
        val dialog = Dialog(this, R.style.common_dialog)
        val inflater = LayoutInflater.from(context)
        val v = inflater.inflate(R.layout.check_user_layout, null)
        v.findViewById<TextView>(R.id.check_user_title_tv).setText("此纹身师正在给那美克星人纹身\n已提醒纹身师早日返回地球")
        dialog.setContentView(v)
        dialog.show()
        v.findViewById<TextView>(R.id.check_user_cancel_tv).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                dialog.cancel()
            }
        })
    }
}
