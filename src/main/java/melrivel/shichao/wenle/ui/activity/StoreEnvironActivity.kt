/*
 * Shows a store's work-environment photos in a two-column grid under the owner's header, and lets
 * the user follow or unfollow the store, start a private chat, share the store, and open any photo
 * full screen. getViewDataBinding sets the binding and getViewModel reads the intent extras and
 * builds StoreEnvironVM. Both must run before init, which fills the header from userdata, and
 * initData must build the adapter before initListener wires it up. StoreEnvironVM reports results
 * through onRequestUISuccess and onRequestUIError, which branch on the request url. favor and
 * focus_change are shared by the click handlers, the follow callbacks and both exit paths.
 */
package melrivel.shichao.wenle.ui.activity

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.net.Uri
import android.support.v7.widget.StaggeredGridLayoutManager
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.umeng.socialize.bean.SHARE_MEDIA

import io.rong.imkit.RongIM
import io.rong.imlib.model.UserInfo

import melrivel.shichao.wenle.R
import melrivel.shichao.wenle.adapter.HisHomeShowAdapter
import melrivel.shichao.wenle.base.BaseActivity
import melrivel.shichao.wenle.base.BaseViewModule
import melrivel.shichao.wenle.callback.OnRequestUIListener
import melrivel.shichao.wenle.data.HisHomeShowDAta
import melrivel.shichao.wenle.data.HisStoreUserData
import melrivel.shichao.wenle.databinding.AcStoreEnvironBinding
import melrivel.shichao.wenle.http.Urls
import melrivel.shichao.wenle.impl.manager.LoadImageManager
import melrivel.shichao.wenle.permission.Acp
import melrivel.shichao.wenle.permission.AcpListener
import melrivel.shichao.wenle.permission.AcpOptions
import melrivel.shichao.wenle.photoview.ImagePagerActivity
import melrivel.shichao.wenle.temputils.Utils_StringUtils
import melrivel.shichao.wenle.utils.GsonUtils
import melrivel.shichao.wenle.utils.PreferenceUtil
import melrivel.shichao.wenle.utils.ShareUtils
import melrivel.shichao.wenle.utils.StringFormatUtils
import melrivel.shichao.wenle.utils.Utils
import melrivel.shichao.wenle.viewmodle.StoreEnvironVM

class StoreEnvironActivity : BaseActivity(), OnRequestUIListener, BaseQuickAdapter.OnItemClickListener, View.OnClickListener, OnRefreshListener {
    private lateinit var binding: AcStoreEnvironBinding
    /**
     * Comes from the "id" extra and defaults to 0; it is reused for the view model, the follow
     * requests and the share URL.
     */
    private var storeId = 0
    private lateinit var adapter : HisHomeShowAdapter
    private lateinit var vm: StoreEnvironVM
    private var data : HisHomeShowDAta = HisHomeShowDAta()
    /**
     * Backs the adapter and is also handed to the image pager, so grid positions and pager indexes
     * refer to the same list.
     */
    private var datas : ArrayList<String> = ArrayList()
    private lateinit var emptyView: View
    private lateinit var userdata: HisStoreUserData
    /**
     * 0 means not followed and 1 means followed; it starts from userdata.favor and changes only
     * when a follow request succeeds.
     */
    private var favor = 0
    /**
     * Set once any follow or unfollow succeeds, so that leaving through the finish button or the
     * back key returns RESULT_OK only in that case.
     */
    private var focus_change = false
    override fun getViewDataBinding(): ViewDataBinding {
        // binding must be assigned here, because init, initData and initListener all dereference
        // it.
        binding = DataBindingUtil.setContentView(this, R.layout.ac_store_environ)
        return binding
    }

    override fun getViewModel(): BaseViewModule {
        // The cast on the next line fails if the "HisStoreUserData" extra is missing.
        storeId = intent!!.getIntExtra("id",0)
        userdata = intent.getSerializableExtra("HisStoreUserData") as HisStoreUserData
        // Passing this makes the activity the view model's result listener.
        vm = StoreEnvironVM(storeId,this)
        return vm
    }

    override fun init() {
        setSwipeBackEnable(false)
        LoadImageManager.getInstance().loadHeadImg(null,userdata.avatar,binding.circleImageView)
        binding.tvName.text = userdata.nickname
        binding.tvStyle.text = Utils_StringUtils.getString(userdata)
        findViewById<TextView>(R.id.tv_title).text = "工作环境"
        favor =userdata.favor
        // For any favor value other than 0 or 1, the button keeps its layout text.
        when (userdata.favor) {
            0-> {
                findViewById<TextView>(R.id.attention_tv).text = "关注"
            }
            1->{
                findViewById<TextView>(R.id.attention_tv).text = "取消关注"
            }
        }
    }

    override fun initData() {
        val layoutI = LayoutInflater.from(context)
        // The parent is passed only for layout params and attachToRoot is false; the adapter shows
        // this view only when the list comes back empty.
        emptyView = layoutI.inflate(R.layout.base_empty_layout, binding.recyclerView.parent as ViewGroup, false)
        emptyView.findViewById<TextView>(R.id.empty_tv).text = "纹身师很懒,并没有上传工作环境图片"
        emptyView.findViewById<ImageView>(R.id.cover_iv).setImageResource(R.mipmap.search_for_image_illustration)
        // The adapter starts on the empty datas and gets its list later through setNewData.
        adapter = HisHomeShowAdapter(R.layout.item_his_home_show, datas)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = StaggeredGridLayoutManager(2,StaggeredGridLayoutManager.VERTICAL)
    }

    override fun initListener() {
        binding.smartRefreshLayout.setOnRefreshListener(this)
        // Load-more is off because each refresh fills the whole list with one request.
        binding.smartRefreshLayout.setEnableLoadmore(false)
        adapter.onItemClickListener = this
        binding.attentionTv.setOnClickListener(this)
        binding.tvChat.setOnClickListener(this)
        findViewById<TextView>(R.id.finish_iv).setOnClickListener(this)
        findViewById<ImageView>(R.id.tv_spare).setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // Clicks are routed by view identity; findViewById returns the same instance each time, so
        // == matches.
        if (v == findViewById<TextView>(R.id.finish_iv)) {
            if (focus_change){
                setResult(Activity.RESULT_OK)
            }
            finish()
        }else if (v == findViewById<ImageView>(R.id.tv_spare)) {
            showCustomizeShareDialog()
        } else if (v == binding.attentionTv) {
            if (Utils.isLogin()) {
                // favor chooses which confirmation to show: 0 asks to follow, 1 asks to unfollow.
                when (favor) {
                    0-> {
                        showCustomDeleteDialog(0)
                    }
                    1->{
                        showCustomDeleteDialog(1)
                    }
                }
            }
        } else if (v == binding.tvChat){
            if (Utils.isLogin()) {
                // Compares the logged-in user's id with the store owner's uid, so users cannot
                // start a chat with themselves.
                if (PreferenceUtil.getUserID() == userdata.uid) {
                    Utils.toastMessage(context,"不能和自己聊天哦")
                } else {
                    // The chat opens only in onGranted, once all four permissions are granted; a
                    // denial only shows a toast.
                    Acp.getInstance(context).request(AcpOptions.Builder()
                            .setPermissions(Manifest.permission.RECORD_AUDIO,Manifest.permission.CAMERA,Manifest.permission.WRITE_EXTERNAL_STORAGE
                                    ,Manifest.permission.READ_EXTERNAL_STORAGE)
                            .build(), object : AcpListener {
                        override fun onGranted() {
                            if (data != null) {
                                PreferenceUtil.setImCustomViewIsShow(false)
                                RongIM.getInstance().startPrivateChat(context,userdata.uid.toString(),userdata.nickname)
                                RongIM.getInstance().enableUnreadMessageIcon(true)
                                // If the store user's nickname is null, a placeholder name is
                                // used.
                                RongIM.getInstance().setCurrentUserInfo(UserInfo(userdata.uid.toString(),userdata.nickname ?:"未知称呼", Uri.parse(userdata.avatar)))
                                RongIM.getInstance().setCurrentUserInfo(UserInfo(PreferenceUtil.getUserID().toString(),PreferenceUtil.getNickname(), Uri.parse(PreferenceUtil.getHeadImg())))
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
    }


    override fun onRefresh(refreshlayout: RefreshLayout?) {
        // The view model fetches the list again; completion arrives as a get_Store_Works success
        // or error, and each of those ends the refresh animation.
        vm.onRefresh()
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        val intent = Intent(context, ImagePagerActivity::class.java)
        // Sends the whole list and the tapped position, so tapping the third tile opens the pager
        // at image_index 2.
        intent.putExtra("image_urls", StringFormatUtils.getStringList(datas))
        intent.putExtra("content", "")
        intent.putExtra("image_index",position )
        context.startActivity(intent)
        overridePendingTransition(R.anim.a5, 0)
    }

    override fun onRequestUISuccess(resultStr: String?, url: String?, type: Int) {
        // One listener serves every view-model request, so the url decides which response this is.
        if (url==Urls.get_Store_Works) {
            data =  GsonUtils.classFromJson(resultStr, HisHomeShowDAta::class.java)
            // A null list leaves datas and the adapter with their earlier contents.
            if (data.list != null) {
                datas = data.list as ArrayList<String>
                adapter.setNewData(datas)
            }
            // An empty-list response, for example list [], gives size 0 and shows the empty
            // placeholder.
            if (datas.size == 0) {
                adapter.emptyView = emptyView
            }
            binding.smartRefreshLayout.finishRefresh()
        }else if (url == Urls.post_favors){
            // After a successful follow, favor becomes 1, so the next click on the button offers
            // to unfollow.
            focus_change = true
            Utils.toastMessage(context,"关注成功")
            binding.attentionTv.text = "取消关注"
            favor = 1
        }  else if (url == Urls.post_delete_favors){
            focus_change = true
            Utils.toastMessage(context,"取消关注成功")
            binding.attentionTv.text = "关注"
            favor = 0
        }
    }

    /**
     * Only the works request needs cleanup; a failed follow leaves favor and the button text
     * unchanged.
     */
    override fun onRequestUIError(url: String?, errorStr: String?) {
        if (url == Urls.get_Store_Works) {
            binding.smartRefreshLayout.finishRefresh()
        }
    }

    @SuppressLint("InflateParams")
    private fun showCustomizeShareDialog() {
        // The dialog is sized on its window after show(): full width, aligned to the bottom, with
        // no decor padding.
        val shareDialog = Dialog(this, R.style.common_dialog)
        val view = LayoutInflater.from(context).inflate(R.layout.share_dialog, null)
        shareDialog.setContentView(view)
        shareDialog.show()
        val window = shareDialog.window!!
        window.decorView.setPadding(0, 0, 0, 0)
        window.setWindowAnimations(R.style.dialog_anim)
        val lp = window.attributes
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.gravity = Gravity.BOTTOM
        window.attributes = lp
        view.findViewById<TextView>(R.id.wechat_tv).setOnClickListener{
            // The link ends with the store id, then the id again as a query, then the saved
            // longitude and latitude. For id 12 that is base + "12?id=12&lng=…&lat=…". WeChat and
            // Moments use the address as the description, while Weibo uses the store name.
            ShareUtils.shareWeb(this,Urls.Get_Share_Store_info +storeId+"?id="+storeId+"&lng="+PreferenceUtil.getLng()+"&lat="+PreferenceUtil.getLat(),"您的好友向你推荐了一个靠谱的纹身师","店铺地址:"+userdata.address,userdata.avatar,SHARE_MEDIA.WEIXIN)
            shareDialog.dismiss()
        }
        view.findViewById<TextView>(R.id.pengyouquan_tv).setOnClickListener{
            ShareUtils.shareWeb(this,Urls.Get_Share_Store_info +storeId+"?id="+storeId+"&lng="+PreferenceUtil.getLng()+"&lat="+PreferenceUtil.getLat(),"您的好友向你推荐了一个靠谱的纹身师","店铺地址:"+userdata.address,userdata.avatar,SHARE_MEDIA.WEIXIN_CIRCLE)
            shareDialog.dismiss()
        }
        view.findViewById<TextView>(R.id.weibo_tv).setOnClickListener{
            ShareUtils.shareWeb(this,Urls.Get_Share_Store_info +storeId+"?id="+storeId+"&lng="+PreferenceUtil.getLng()+"&lat="+PreferenceUtil.getLat(),"您的好友向你推荐了一个靠谱的纹身师",userdata.storeName,userdata.avatar,SHARE_MEDIA.SINA)
            shareDialog.dismiss()
        }
        val downLayout = view.findViewById<LinearLayout>(R.id.down_layout)
        // Hides the download row, so only the share targets remain.
        downLayout.visibility = View.GONE
    }

    @SuppressLint("InflateParams")
    private fun showCustomDeleteDialog(type :Int) {
        val customDialog = Dialog(context, R.style.common_dialog)
        val inflater = LayoutInflater.from(context)
        val dialogView = inflater.inflate(R.layout.base_hint_dialog_layout, null)
        customDialog.setContentView(dialogView)
        customDialog.show()
        when (type) {
            0->{
                dialogView.findViewById<TextView>(R.id.titleTv).text = "关注Ta"
                dialogView.findViewById<TextView>(R.id.contentTv).text = "关注店铺,获取最新动态"
            }
            1->{
                dialogView.findViewById<TextView>(R.id.titleTv).text = "取消关注"
                dialogView.findViewById<TextView>(R.id.contentTv).text = "取消关注将不再接受店铺的第一资讯,是否确认取关"
            }
        }
        val sure = dialogView.findViewById<TextView>(R.id.okTv) // 确定

        // Confirming only sends the request; favor, the button text and focus_change change later,
        // in onRequestUISuccess.
        sure.setOnClickListener {
            when (type) {
                0->{
                    // This sends the storeId read from the intent.
                    vm.favorsStore(storeId.toString())
                }
                1->{
                    vm.postDeleteFovors(storeId.toString())
                }
            }
            // The dialog closes as soon as the request is sent, whatever its outcome.
            customDialog.cancel()
        }

        val cancel = dialogView.findViewById<TextView>(R.id.cancelTv) // 取消
        cancel.setOnClickListener { customDialog.cancel() }
    }
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The back key behaves like the finish button: it returns RESULT_OK only if the follow
        // state changed.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Only the down event is acted on; other keys and other actions go to the superclass.
            if (event!!.action == KeyEvent.ACTION_DOWN) {
                if (focus_change){
                    setResult(Activity.RESULT_OK)
                }
                finish()
                return false
            }
        }
        return super.onKeyDown(keyCode, event)
    }
}
