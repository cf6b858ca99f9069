/*
 * Shows one tattoo store's page: the owner's header, address, distance and intro, an environment
 * photo grid, a scrolling strip of store updates, and a two-tab pager of works and events
 * fragments. The base class drives setup through getViewDataBinding, getViewModel, init, initData
 * and initListener. HisStoreVM builds on the binding and store id and reports each finished
 * request to onRequestUISuccess, which picks a branch by the exact URL string. The loaded `data`,
 * the follow flag `favor` and `storeId` are shared across that callback, the click handlers, the
 * dialogs and the share links, so anything read before the store info arrives sees default values.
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
import android.os.Bundle
import android.support.design.widget.TabLayout
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentPagerAdapter
import android.support.v4.content.ContextCompat
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.baidu.mapapi.model.LatLng
import com.chad.library.adapter.base.BaseQuickAdapter
import com.gongwen.marqueen.MarqueeView
import com.umeng.socialize.bean.SHARE_MEDIA

import io.rong.imkit.RongIM
import io.rong.imlib.model.UserInfo

import melrivel.shichao.wenle.R
import melrivel.shichao.wenle.adapter.HisHomeShowAdapter
import melrivel.shichao.wenle.base.BaseActivity
import melrivel.shichao.wenle.base.BaseViewModule
import melrivel.shichao.wenle.callback.OnRequestUIListener
import melrivel.shichao.wenle.data.HisHomeShowDAta
import melrivel.shichao.wenle.data.HisStoreScrollData
import melrivel.shichao.wenle.data.HisStoreUserData
import melrivel.shichao.wenle.data.IsAddMoneyData
import melrivel.shichao.wenle.databinding.AcHisStoreBinding
import melrivel.shichao.wenle.helper.ComplexViewMF
import melrivel.shichao.wenle.http.Urls
import melrivel.shichao.wenle.impl.manager.LoadImageManager
import melrivel.shichao.wenle.permission.Acp
import melrivel.shichao.wenle.permission.AcpListener
import melrivel.shichao.wenle.permission.AcpOptions
import melrivel.shichao.wenle.temputils.Utils_StringUtils
import melrivel.shichao.wenle.ui.fragment.store.HisEventsStoreWorksFragment
import melrivel.shichao.wenle.ui.fragment.store.HisStoreWorksFragment
import melrivel.shichao.wenle.utils.Constant
import melrivel.shichao.wenle.utils.GsonUtils
import melrivel.shichao.wenle.utils.PreferenceUtil
import melrivel.shichao.wenle.utils.ShareUtils
import melrivel.shichao.wenle.utils.StringFormatUtils
import melrivel.shichao.wenle.utils.Utils
import melrivel.shichao.wenle.view.ActionSheet
import melrivel.shichao.wenle.view.CircleImageView
import melrivel.shichao.wenle.viewmodle.HisStoreVM

class HisStoreActivity : BaseActivity(), OnRequestUIListener,
        ActionSheet.MenuItemClickListener, BaseQuickAdapter.OnItemClickListener {

    /**
     * Store id from the launching intent's "id" extra; it stays 0 when the extra is missing, and
     * it is built into several of the URL keys matched in onRequestUISuccess.
     */
    private  var storeId = 0
    private lateinit var mAdapter: MyPagerAdapter
    /**
     * Starts as an empty default object and is replaced whenever store user info arrives. Chat,
     * follow, share and the environment screen all read whichever instance is current.
     */
    var data: HisStoreUserData = HisStoreUserData() //纹身师数据
    private lateinit var vm: HisStoreVM
    private lateinit var binding: AcHisStoreBinding
    private var ptStart: LatLng? = null
    private var ptEnd: LatLng? = null
    /**
     * Follow state mirrored from the server: 0 means not followed and 1 means followed. The follow
     * button's click and its label both branch on it.
     */
    private var favor: Int = 0
    private var states: Int = 0
    private var Is_Fist_Refresh = true
    //滚动数据
    private lateinit var marqueeView4: MarqueeView<RelativeLayout, HisStoreScrollData>
    //环境作品
    private lateinit var environAdapter: HisHomeShowAdapter
    private lateinit var environEmptyView: View
    /**
     * Starts as the same list handed to environAdapter. Once works data arrives it is reassigned
     * to the server list, and from then on the adapter only changes through setNewData.
     */
    private var environDatas: ArrayList<String> = ArrayList()
    private var hisData: HisHomeShowDAta = HisHomeShowDAta()
    /**
     * Request code used when opening StoreEnvironActivity; onActivityResult matches it to decide
     * whether to reload.
     */
    private var RESULT_INFO_BACK = 2

    /**
     * Sets the content view and keeps the binding in the lateinit field. getViewModel reads that
     * field, so this must run first or the lateinit access throws.
     */
    override fun getViewDataBinding(): ViewDataBinding? {
        binding = DataBindingUtil.setContentView(this, R.layout.ac_his_store)
        return binding
    }


    /**
     * HisStoreVM is built with the binding, this activity as its UI listener, and the store id
     * read here. Later requests therefore use whatever id was passed in the intent.
     */
    override fun getViewModel(): BaseViewModule? {

        storeId = intent.getIntExtra("id", 0)
        vm = HisStoreVM(binding, this, storeId)
        return vm
    }

    /**
     * mFragments and tbTitle are declared below this method, but they are property initializers.
     * They are filled at construction, before the base class can call init.
     */
    override fun init() {

        // Fragment order must match tbTitle order, since the pager adapter indexes both by the
        // same position.
        mFragments.add(HisStoreWorksFragment.newInstance(storeId))
        mFragments.add(HisEventsStoreWorksFragment.newInstance(storeId))
        //添加tab
        for (i in tbTitle.indices) {
            binding.toolbarTab.addTab(binding.toolbarTab.newTab().setText(tbTitle[i]))
        }

        mAdapter = MyPagerAdapter(supportFragmentManager)
        binding.viewpager.adapter = mAdapter

        // Two listeners, one each way: swiping the pager moves the tab indicator, and tapping a
        // tab moves the pager.
        binding.viewpager.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(binding.toolbarTab))
        binding.toolbarTab.addOnTabSelectedListener(TabLayout.ViewPagerOnTabSelectedListener(binding.viewpager))

        //初始化经纬度
        ptStart = LatLng(PreferenceUtil.getLat().toDouble(), PreferenceUtil.getLng().toDouble())

        // Unchecked cast: the marquee inside the dynamics include is assumed to carry
        // RelativeLayout item views and HisStoreScrollData items.
        marqueeView4 = binding.includeStoreDynamic.findViewById<View>(R.id.marqueeView) as MarqueeView<RelativeLayout, HisStoreScrollData>
    }

    /**
     * Tab labels, "works showcase" and "events", in the same order as mFragments.
     */
    private val tbTitle = arrayOf("作品展示", "活动")
    private val mFragments = ArrayList<Fragment>()


    override fun initData() {

        val inflater = LayoutInflater.from(this)

        //作品
        //得到 RecyclerView 父布局
        val environInParent = binding.includeStoreDes.findViewById<RecyclerView>(R.id.recyclerView).parent as ViewGroup
        // Inflated against the RecyclerView's parent only to get matching layout params
        // (attachToRoot is false). The view is attached later as the adapter's empty view when no
        // works exist.
        environEmptyView = inflater.inflate(R.layout.empty_store_environ, environInParent, false)
        environAdapter = HisHomeShowAdapter(R.layout.item_his_shop_environ, environDatas)
        binding.includeStoreDes.findViewById<RecyclerView>(R.id.recyclerView).adapter = environAdapter
        // Initial three-column grid; the works response may later swap it for a horizontal list
        // when there is nothing to show.
        binding.includeStoreDes.findViewById<RecyclerView>(R.id.recyclerView).layoutManager = GridLayoutManager(this, 3)

    }

    override fun initListener() {

        binding.toolbar.setRightTitleDrawable(View.OnClickListener {
            showCustomizeShareDialog()//分享
        })

        binding.toolbar.setLeftTitleColor(View.OnClickListener {
           finish()
        })
        binding.includeStoreDes.findViewById<ImageView>(R.id.iv_gps).setOnClickListener {
            tunedUpNavigation()
        }

        binding.includeTitle.findViewById<TextView>(R.id.tv_chat).setOnClickListener {
            if (Utils.isLogin()) {
                // Chatting with yourself is blocked by comparing the logged-in user id with the
                // store owner's uid.
                if (PreferenceUtil.getUserID() == data.uid) {
                    Utils.toastMessage(context, "不能和自己聊天哦")
                } else {
                    // Chat only starts after audio, camera and storage permissions are all
                    // granted; a denial only shows a toast.
                    Acp.getInstance(context).request(AcpOptions.Builder()
                            .setPermissions(
                                    Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE).build(),
                            object : AcpListener {
                                override fun onGranted() {
                                    if (data != null) {
                                        PreferenceUtil.setImCustomViewIsShow(false)
                                        // Opens a private chat keyed by the owner's uid as a
                                        // string, titled with the owner's nickname.
                                        RongIM.getInstance().startPrivateChat(context, data.uid.toString(), data.nickname)
                                        RongIM.getInstance().enableUnreadMessageIcon(true)
                                        // User info is registered first for the store owner, with
                                        // a fallback name when the nickname is null, and then for
                                        // the local user from preferences.
                                        RongIM.getInstance().setCurrentUserInfo(UserInfo(data.uid.toString(), data.nickname
                                                ?: "未知称呼", Uri.parse(data.avatar)))
                                        RongIM.getInstance().setCurrentUserInfo(UserInfo(PreferenceUtil.getUserID().toString(), PreferenceUtil.getNickname(),
                                                Uri.parse(PreferenceUtil.getHeadImg())))
                                        RongIM.getInstance().setMessageAttachedUserInfo(true)
                                    }
                                }

                                override fun onDenied(permissions: List<String>) {
                                    Utils.toastMessage(applicationContext, "权限被禁止,无法使用部分功能")
                                }
                            })
                }
            } else {
                // Logged-out users are sent to login, unlike the follow button, which does nothing
                // for them.
                Utils.gotoLogin(this)
            }
        }

        //滚动点击事件
        marqueeView4.setOnItemClickListener(object : com.gongwen.marqueen.util.OnItemClickListener<RelativeLayout, HisStoreScrollData> {
            // The tapped item and position are ignored: any tap opens the store's dynamics screen
            // with the store id as a string and the current follow state.
            override fun onItemClickListener(mView: RelativeLayout?, data: HisStoreScrollData?, position: Int) {
                //此处跳转到纹身师动态界面
                val bundle = Bundle()
                bundle.putString("storeId", storeId.toString())
                bundle.putInt("favorType", favor)
                goTo(HisDynamicStateActivity::class.java, bundle)
            }
        })

        //关注
        binding.includeTitle.findViewById<TextView>(R.id.attention_tv).setOnClickListener {
            // favor 0 opens the follow dialog and 1 opens the unfollow dialog; any other value, or
            // a logged-out user, does nothing.
            if (Utils.isLogin()) {
                when (favor) {
                    0 -> showCustomDeleteDialog(0)
                    1 -> showCustomDeleteDialog(1)
                }
            }
        }

        //环境点击
        environAdapter.onItemClickListener = this@HisStoreActivity

    }

    /**
     * Any environment photo opens the environment screen with the full store data and id. It is
     * started for a result so that returning with RESULT_OK reloads the store info.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        val bundle = Bundle()
        //传递数据
        bundle.putSerializable("HisStoreUserData", data)
        bundle.putInt("id", storeId)
        goTo(StoreEnvironActivity::class.java,bundle,RESULT_INFO_BACK)
    }


    @SuppressLint("SetTextI18n")
    override fun onRequestUISuccess(resultStr: String?, url: String?, type: Int) {
        when (url) {
            // `when` compares whole strings, so the URL reported by the view model must match
            // exactly. For example, with storeId 15 the key is GET_Store_User_Info + "15?".
            Urls.GET_Store_User_Info + storeId + "?" -> {
                // Replacing `data` here also changes what later share, chat and follow actions
                // send.
                data = GsonUtils.classFromJson(resultStr, HisStoreUserData::class.java) as HisStoreUserData
                //初始化经纬度
                ptEnd = LatLng(data.lat, data.lng)
                //顶部基础信息
                LoadImageManager.getInstance().loadHeadImg(this, data.avatar, binding.includeTitle.findViewById<CircleImageView>(R.id.civ_head));
                binding.includeTitle.findViewById<TextView>(R.id.tv_name).text = data.nickname
                binding.includeStoreDes.findViewById<TextView>(R.id.address_tv).text = data.address
                binding.includeStoreDes.findViewById<TextView>(R.id.tv_distance).text = StringFormatUtils.getDistance(data.distance.toDouble())
                binding.includeStoreDes.findViewById<TextView>(R.id.tv_store_name).text = data.storeName ?: "他的店铺"

                // An empty introduction shows a placeholder sentence instead of a blank field.
                if (data.introduce.isEmpty()) {
                    binding.includeStoreDes.findViewById<TextView>(R.id.store_contnt_tv).text = "这个纹身师很酷,没有留下纹身师店铺简介"
                } else {
                    binding.includeStoreDes.findViewById<TextView>(R.id.store_contnt_tv).text = data.introduce
                }

                // Sets the icon to the right of the store name: "0" clears it, "1" shows
                // shop_authen, "2" and "3" both show shop_hot. Any other value leaves the current
                // drawables unchanged.
                when (data.grade) {
                    "0" -> binding.includeStoreDes.findViewById<TextView>(R.id.tv_store_name).setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                    "1" -> binding.includeStoreDes.findViewById<TextView>(R.id.tv_store_name).setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(this, R.mipmap.shop_authen), null)
                    "2" -> binding.includeStoreDes.findViewById<TextView>(R.id.tv_store_name).setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(this, R.mipmap.shop_hot), null)
                    "3" -> binding.includeStoreDes.findViewById<TextView>(R.id.tv_store_name).setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(this, R.mipmap.shop_hot), null)
                }
                binding.includeTitle.findViewById<TextView>(R.id.tv_style).text = Utils_StringUtils.getString(data)

                // Syncs local follow state from the server. A value other than 0 or 1 leaves the
                // button label as it was.
                favor = data.favor
                //关注
                when (data.favor) {
                    0 -> binding.includeTitle.findViewById<TextView>(R.id.attention_tv).text = "关注"
                    1 -> binding.includeTitle.findViewById<TextView>(R.id.attention_tv).text = "取消关注"
                }
            }
            // A successful check-user request only shows the informational dialog.
            Urls.Post_Check_User -> {
                showCheckUserDialog()
            }
            Urls.GET_is_Tatto -> {
                val data = GsonUtils.classFromJson(resultStr, IsAddMoneyData::class.java) as IsAddMoneyData
                states = data.status
            }
            // After a follow succeeds, the label flips and favor becomes 1, so the next tap opens
            // the unfollow dialog.
            Urls.post_favors -> {
                Utils.toastMessage(context, "关注成功")
                binding.includeTitle.findViewById<TextView>(R.id.attention_tv).text = "取消关注"
                favor = 1
            }
            // Mirror of the follow branch: the label resets and favor becomes 0, so the next tap
            // offers to follow again.
            Urls.post_delete_favors -> {
                Utils.toastMessage(context, "取消关注成功")
                binding.includeTitle.findViewById<TextView>(R.id.attention_tv).text = "关注"
                favor = 0
            }
            // An empty list shows the ll_dynamic placeholder and hides the marquee. The marquee is
            // still given a fresh factory and started either way.
            Urls.post_Stored_State + storeId -> {
                var listData = GsonUtils.stringToList(resultStr, HisStoreScrollData::class.java)
                if (listData.size == 0) {
                    binding.includeStoreDynamic.findViewById<LinearLayout>(R.id.ll_dynamic).visibility = View.VISIBLE
                    marqueeView4.visibility = View.GONE
                } else {
                    binding.includeStoreDynamic.findViewById<LinearLayout>(R.id.ll_dynamic).visibility = View.GONE
                    marqueeView4.visibility = View.VISIBLE
                }
                //配置滚动
                val adr = ComplexViewMF(this)
                adr.data = listData
                marqueeView4.setInAndOutAnim(R.anim.in_top, R.anim.out_bottom)
                marqueeView4.setMarqueeFactory(adr)
                // Each in/out transition runs for 1000 ms.
                marqueeView4.animDuration = 1000
                marqueeView4.startFlipping()
            }
            // Up to three works are shown. More than three shows only the first three (for
            // example, 5 items shows items 0–2), one to three shows them all, and zero or a null
            // list switches to a horizontal list with the empty view.
            Urls.get_Store_Works -> {
                //环境作品
                hisData = GsonUtils.classFromJson(resultStr, HisHomeShowDAta::class.java) as HisHomeShowDAta
                if (hisData.list != null) {
                    environDatas = hisData.list as ArrayList<String>
                    if (environDatas.size > 3) {
                        binding.includeStoreDes.findViewById<RecyclerView>(R.id.recyclerView).layoutManager = GridLayoutManager(this, 3)
                        // subList is a view of environDatas, not a copy.
                        environAdapter.setNewData(environDatas.subList(0, 3)) //显示3张
                    }
                    //3张以内作品显示
                    else if (environDatas.size in 1..3) {
                        binding.includeStoreDes.findViewById<RecyclerView>(R.id.recyclerView).layoutManager = GridLayoutManager(this, 3)
                        environAdapter.setNewData(environDatas)
                    }
                    //无作品显示无图片状态
                    if (environDatas.size == 0) {
                        binding.includeStoreDes.findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
                        environAdapter.setEmptyView(environEmptyView)
                    }
                } else {
                    binding.includeStoreDes.findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
                    environAdapter.setEmptyView(environEmptyView)
                }
                // Reassigns the same listener that initListener set, keeping photo taps active
                // after new data.
                environAdapter.onItemClickListener = this@HisStoreActivity
            }
            else -> {
            }
        }
    }

    /**
     * Informational dialog with fixed text; its only button cancels it.
     */
    private fun showCheckUserDialog() {
        val CustomDialog = Dialog(this, R.style.common_dialog)
        val inflater = LayoutInflater.from(context)
        val v = inflater.inflate(R.layout.check_user_layout, null)
        val tv_content = v.findViewById<TextView>(R.id.check_user_title_tv)
        tv_content.text = "此纹身师正在给那美克星人纹身\n已提醒纹身师早日返回地球"
        CustomDialog.setContentView(v)
        CustomDialog.show()
        v.findViewById<TextView>(R.id.check_user_cancel_tv).setOnClickListener {
            CustomDialog.cancel()
        }
    }

    /**
     * type 0 builds the follow prompt and type 1 the unfollow prompt. Confirming calls the
     * matching view model request, and the reply updates the UI in onRequestUISuccess.
     */
    private fun showCustomDeleteDialog(type: Int) {
        val CustomDialog = Dialog(context, R.style.common_dialog)
        val inflater = LayoutInflater.from(context)
        val v = inflater.inflate(R.layout.base_hint_dialog_layout, null)
        CustomDialog.setContentView(v)
        CustomDialog.show()
        when (type) {
            0 -> {
                v.findViewById<TextView>(R.id.titleTv).text = "关注Ta"
                v.findViewById<TextView>(R.id.contentTv).text = "关注店铺,获取最新动态"
            }
            1 -> {
                v.findViewById<TextView>(R.id.titleTv).text = "取消关注"
                v.findViewById<TextView>(R.id.contentTv).text = "取消关注将不再接受店铺的第一资讯,是否确认取关"
            }
        }

        v.findViewById<TextView>(R.id.okTv).setOnClickListener {
            when (type) {
                // Uses the store id from the loaded data rather than the intent's id, so it
                // carries the default value until store info has loaded.
                0 -> vm.favorsStore(data.storeId.toString())
                1 -> vm.postDeleteFovors(data.storeId.toString())
            }
            CustomDialog.cancel()
        }
        v.findViewById<TextView>(R.id.cancelTv).setOnClickListener {
            CustomDialog.cancel()
        }
    }

    /**
     * 自定义的底部对话框(分享)
     */
    private fun showCustomizeShareDialog() {
        val CustomDialog = Dialog(this, R.style.common_dialog)

        val inflater = LayoutInflater.from(context)
        val v = inflater.inflate(R.layout.share_dialog, null)
        CustomDialog.setContentView(v)
        CustomDialog.show()

        // The window is read only after show(). Zero decor padding plus MATCH_PARENT width and
        // BOTTOM gravity make the sheet span the full screen width along the bottom.
        val dialogWindow = CustomDialog.window!!
        dialogWindow.decorView.setPadding(0, 0, 0, 0)
        dialogWindow.setWindowAnimations(R.style.dialog_anim)
        val lp = dialogWindow.attributes
        lp.width = android.view.WindowManager.LayoutParams.MATCH_PARENT
        lp.gravity = Gravity.BOTTOM
        dialogWindow.attributes = lp

        v.findViewById<TextView>(R.id.wechat_tv).setOnClickListener {
            // All three share targets build the same link. For example, storeId 7 gives
            // Get_Share_Store_info + "7?id=7&lng=…&lat=…", using the viewer's stored coordinates.
            ShareUtils.shareWeb(this, Urls.Get_Share_Store_info + storeId + "?id=" + storeId + "&lng=" + PreferenceUtil.getLng() + "&lat=" +PreferenceUtil.getLat(),
                    "您的好友向你推荐了一个靠谱的纹身师", "店铺地址:" + data.address, data.avatar, SHARE_MEDIA.WEIXIN)
            CustomDialog.dismiss()
        }
        v.findViewById<TextView>(R.id.pengyouquan_tv).setOnClickListener {
            ShareUtils.shareWeb(this, Urls.Get_Share_Store_info + storeId + "?id=" + storeId + "&lng=" + PreferenceUtil.getLng() + "&lat=" + PreferenceUtil.getLat(),
                    "您的好友向你推荐了一个靠谱的纹身师", "店铺地址:" + data.address, data.avatar, SHARE_MEDIA.WEIXIN_CIRCLE)
            CustomDialog.dismiss()
        }
        v.findViewById<TextView>(R.id.weibo_tv).setOnClickListener {
            // Unlike the WeChat targets, which use the address as the description, Weibo uses the
            // store name.
            ShareUtils.shareWeb(this, Urls.Get_Share_Store_info + storeId + "?id=" + storeId + "&lng=" + PreferenceUtil.getLng() + "&lat=" + PreferenceUtil.getLat(),
                    "您的好友向你推荐了一个靠谱的纹身师", data.storeName, data.avatar, SHARE_MEDIA.SINA)
            CustomDialog.dismiss()
        }

        // The layout's lower section is hidden for this screen.
        v.findViewById<LinearLayout>(R.id.down_layout).visibility = View.GONE

    }

    override fun onRequestUIError(url: String?, errorStr: String?) {

    }

    /** 回调 传参 */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                RESULT_INFO_BACK -> vm.getStoreUser(Constant.request_Refresh)
            }
        }
    }


    /**
     * 弹出导航地图选项
     */
    private fun tunedUpNavigation() {
        // The action sheet theme is applied to this activity before the ActionSheet is constructed
        // with it.
        setTheme(R.style.ActionSheetStyle_3)
        val actionSheet = ActionSheet(this)
        actionSheet.setCancelButtonTitle("取消")
        // Two map choices, Gaode Maps and Baidu Maps, listed in this order; a tap is delivered to
        // onItemClick(itemPosition).
        actionSheet.addItems("高德地图", "百度地图")
        actionSheet.setItemClickListener(this)
        actionSheet.setCancelableOnTouchMenuOutside(true)
        actionSheet.showMenu()
    }

    override fun onItemClick(itemPosition: Int) {

    }


    /**
     * Serves the prebuilt fragments by position. getCount comes from mFragments while titles come
     * from tbTitle, so both lists must keep the same length and order.
     */
    private inner class MyPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {

        override fun getCount(): Int {
            return mFragments.size
        }

        override fun getPageTitle(position: Int): CharSequence {
            return tbTitle[position]
        }

        override fun getItem(position: Int): Fragment {
            return mFragments[position]
        }
    }

}
