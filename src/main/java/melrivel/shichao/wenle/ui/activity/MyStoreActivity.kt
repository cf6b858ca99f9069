/*
 * Shows the signed-in user's own store: a header filled from saved preferences, store details from
 * a server reply, a grid of store images, a scrolling marquee of store activity, and two tabbed
 * fragments. The base class obtains the binding through getViewDataBinding and then the view model
 * through getViewModel, which reads that binding, so the two must run in that order. Server
 * replies arrive in onRequestUISuccess and are told apart by url. The store query reply sets
 * storeId and starts the image, store and state requests, whose replies fill the grid and the
 * marquee. Edits return either as an EditStoreEventData event or through onActivityResult, which
 * requests the data again.
 */
package melrivel.shichao.wenle.ui.activity

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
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
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.gongwen.marqueen.MarqueeView
import com.gongwen.marqueen.util.OnItemClickListener
import com.umeng.socialize.bean.SHARE_MEDIA

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import melrivel.shichao.wenle.R
import melrivel.shichao.wenle.adapter.HisHomeShowAdapter
import melrivel.shichao.wenle.base.BaseActivity
import melrivel.shichao.wenle.base.BaseViewModule
import melrivel.shichao.wenle.callback.OnRequestUIListener
import melrivel.shichao.wenle.data.EditStoreEventData
import melrivel.shichao.wenle.data.HisStoreScrollData
import melrivel.shichao.wenle.data.MyHomeShowData
import melrivel.shichao.wenle.data.MyStoreData
import melrivel.shichao.wenle.databinding.AcMyStoreBinding
import melrivel.shichao.wenle.helper.ComplexViewMF
import melrivel.shichao.wenle.http.Urls
import melrivel.shichao.wenle.impl.manager.LoadImageManager
import melrivel.shichao.wenle.temputils.Utils_StringUtils
import melrivel.shichao.wenle.ui.fragment.store.EventsWorksFragment
import melrivel.shichao.wenle.ui.fragment.store.StoreWorksFragment
import melrivel.shichao.wenle.utils.Constant
import melrivel.shichao.wenle.utils.GsonUtils
import melrivel.shichao.wenle.utils.PreferenceUtil
import melrivel.shichao.wenle.utils.ShareUtils
import melrivel.shichao.wenle.utils.Utils
import melrivel.shichao.wenle.view.CircleImageView
import melrivel.shichao.wenle.viewmodle.MyStoreVM

class MyStoreActivity : BaseActivity(), OnRequestUIListener, View.OnClickListener {
    /**
     * Created in getViewModel; the requests it makes report back through this activity's
     * OnRequestUIListener methods.
     */
    private lateinit var vm: MyStoreVM

    private lateinit var binding: AcMyStoreBinding
    private lateinit var mAdapter: MyPagerAdapter
    /**
     * Stays 0 until the store query reply arrives, so marquee clicks or shares made before then
     * carry 0.
     */
    private var storeId: Int = 0

    /**
     * Looked up once in init and reused by initListener and the state reply branch.
     */
    private lateinit var marqueeView4: MarqueeView<RelativeLayout, HisStoreScrollData>

    /**
     * Request code for StoreInfoActivity; a RESULT_OK return with this code makes onActivityResult
     * fetch the store again.
     */
    private val Intent_RequestCode = 19
    /**
     * A RESULT_OK return with this request code makes onActivityResult call vm.onRefresh.
     */
    private val Intent_Send_Work = 20

    override fun getViewDataBinding(): ViewDataBinding {
        // getViewModel passes this field to MyStoreVM, so it must be assigned here first.
        binding = DataBindingUtil.setContentView(this, R.layout.ac_my_store)
        return binding
    }

    override fun getViewModel(): BaseViewModule {
        vm = MyStoreVM(binding, this)
        return vm
    }

    override fun init() {
        // Delivers EditStoreEventData to messageEventBus; it is unregistered in onDestroy.
        EventBus.getDefault().register(this)
        marqueeView4 = binding.includeStoreDynamic.findViewById(R.id.marqueeView4)
    }

    override fun initData() {
        // Fragment order matches tbTitle, so index 0 is the works tab and index 1 the events tab.
        mFragments.add(StoreWorksFragment())
        mFragments.add(EventsWorksFragment())
        for (s in tbTitle) {
            binding.toolbarTab.addTab(binding.toolbarTab.newTab().setText(s))
        }
        this.mAdapter = MyPagerAdapter(supportFragmentManager)
        binding.viewpager.setAdapter(mAdapter)
        // Together with the next line this links pager and tabs both ways: a swipe selects the tab
        // and a tab tap moves the pager.
        binding.viewpager.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(binding.toolbarTab))
        binding.toolbarTab.addOnTabSelectedListener(TabLayout.ViewPagerOnTabSelectedListener(binding.viewpager))

        val context=this
        val inflater = LayoutInflater.from(context)

        val parent = binding.includeStoreDes.findViewById<RecyclerView>(R.id.recyclerView)
        // Inflating against the RecyclerView's parent with attachToRoot false gives the empty view
        // matching layout params without adding it; it is attached later through setEmptyView.
        val parent1 = parent.parent as ViewGroup
        val empty = inflater.inflate(R.layout.empty_store_environ, parent1, false)
        environEmptyView = empty

        // Starts with the empty environDatas list; the images reply swaps the contents in with
        // setNewData.
        environAdapter = HisHomeShowAdapter(R.layout.item_his_shop_environ, environDatas)
        binding.includeStoreDes.findViewById<RecyclerView>(R.id.recyclerView) .setAdapter(environAdapter)

        binding.includeStoreDes.findViewById<RecyclerView>(R.id.recyclerView) .layoutManager = GridLayoutManager(context, 3)
        // The header comes from saved preferences, so it shows before any server reply.
        settingBasicInformation()
    }

    private fun settingBasicInformation() {
        LoadImageManager.getInstance().loadHeadImg(this, PreferenceUtil.getHeadImg()
                , binding.includeTitle.findViewById<CircleImageView>(R.id.civ_head))


        binding.includeTitle.findViewById<TextView>(R.id.tv_name).text=PreferenceUtil.getNickname()
    }

    override fun initListener() {
        binding.includeStoreDes.findViewById<TextView>(R.id.tv_edit).setOnClickListener(this)
        binding.includeStoreDynamic.findViewById<TextView>(R.id.tv_editwork).setOnClickListener(this)

        // Any marquee item opens the same screen as the tv_editwork button, with the same storeId
        // string and favorType -1.
        marqueeView4.setOnItemClickListener(OnItemClickListener<RelativeLayout, HisStoreScrollData> { relativeLayout, scrollData, i ->
            val bundle = Bundle()
            bundle.putString("storeId", storeId.toString())
            bundle.putInt("favorType", -1)
            goTo(HisDynamicStateActivity::class.java, bundle)
        })

        binding.toolbar.setRightTitleDrawable(object : View.OnClickListener {
            override fun onClick(v: View) {
                showCustomizeShareDialog()
            }
        })
        binding.toolbar.setLeftTitleColor(object : View.OnClickListener {
            override fun onClick(v: View) {
                finish()
            }
        })
    }

    /**
     * Becomes true only after the store query reply is parsed, so tv_edit does nothing until data
     * holds real store details.
     */
    private var Can_Click: Boolean = false
    override fun onClick(v: View?) {
        when (v) {
            // The when branches compare the clicked view with the views found by id; each lookup
            // returns the same view instance that initListener registered.
            binding.includeStoreDes.findViewById<TextView>(R.id.tv_edit) -> {
                if (Can_Click) {
                    val bundle = Bundle()
                    bundle.putSerializable("data", data)
                    goTo(StoreInfoActivity::class.java, bundle, Intent_RequestCode)
                }
            }
            binding.includeStoreDynamic.findViewById<TextView>(R.id.tv_editwork) -> {
                val bundle1 = Bundle()
                bundle1.putString("storeId", storeId.toString())
                bundle1.putInt("favorType", -1)
                goTo(HisDynamicStateActivity::class.java, bundle1)
            }
        }
    }

    /**
     * Replaced on the store query reply and read later by the share dialog and the event handler.
     */
    private var data =MyStoreData()
    override fun onRequestUISuccess(resultStr: String?, url: String?, type: Int) {
        if (url == Urls.get_Store_QueryByUid) {
            data = GsonUtils.classFromJson(resultStr, MyStoreData::class.java)

            // storeId must be set before these calls because the state reply is matched against
            // post_Stored_State + storeId.
            storeId = data!!.storeId
            vm.getStoreImg(storeId)
            vm.setStore(storeId)
            vm.getStoreState(storeId)

            binding.includeStoreDes.findViewById<TextView>(R.id.address_tv).text=data.address
            // A null storeName falls back to the default store title text.
            binding.includeStoreDes.findViewById<TextView>(R.id.tv_store_name).text=if(data.storeName!=null) data.storeName else "我的店铺"
            // Badge icon next to the store name depends on the store grade
            when (data.getGrade()) {
                "0" -> binding.includeStoreDes.findViewById<TextView>(R.id.tv_store_name)
                        .setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                "1" -> binding.includeStoreDes.findViewById<TextView>(R.id.tv_store_name)
                        .setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(this, R.mipmap.shop_authen), null)
                "2", "3" -> binding.includeStoreDes.findViewById<TextView>(R.id.tv_store_name)
                        .setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(this, R.mipmap.shop_hot), null)
            }
            binding.includeTitle.findViewById<TextView>(R.id.tv_style).text = Utils_StringUtils.getString(data)
            // An empty introduce shows placeholder text rather than a blank area.
            if (data.introduce.isEmpty()) {
                binding.includeStoreDes.findViewById<TextView>(R.id.store_contnt_tv).text ="这个纹身师很酷,没有留下纹身师店铺简介"
            } else {
                binding.includeStoreDes.findViewById<TextView>(R.id.store_contnt_tv).text =data.introduce
            }
            // From this point the edit button opens StoreInfoActivity with the parsed data.
            Can_Click = true
        } else if (url == Urls.post_Stored_State + storeId) {
            val mf = ComplexViewMF(this)
            // This local list shadows the data field inside this branch only.
            val data = GsonUtils.stringToList(resultStr, HisStoreScrollData::class.java)
            mf.setData(data)

            // The ll_dynamic block is shown only when the list is empty; the marquee is set
            // visible in both cases.
            if (data.size == 0) {
                binding.includeStoreDynamic.findViewById<LinearLayout>(R.id.ll_dynamic).visibility = View.VISIBLE
                binding.includeStoreDynamic.findViewById<MarqueeView<RelativeLayout, HisStoreScrollData>>(R.id.marqueeView4).visibility = View.VISIBLE
            } else {
                binding.includeStoreDynamic.findViewById<LinearLayout>(R.id.ll_dynamic).visibility = View.GONE
                binding.includeStoreDynamic.findViewById<MarqueeView<RelativeLayout, HisStoreScrollData>>(R.id.marqueeView4).visibility = View.VISIBLE
            }

            // Each state reply sets the animations again and replaces the factory before flipping
            // restarts.
            marqueeView4.setInAndOutAnim(R.anim.in_top, R.anim.out_bottom)
            marqueeView4.setMarqueeFactory(mf)
            marqueeView4.setAnimDuration(1000)
            marqueeView4.startFlipping()
        } else if (url == Urls.get_Store_Works) {
            // Grid sizing: 5 images go to the 3-column grid as subList(0, 3), showing the first 3;
            // 2 images are shown in full; 0 images switch to a horizontal list with the empty
            // view.
            environData = GsonUtils.classFromJson(resultStr, MyHomeShowData::class.java)
            if (environData.list != null) {
                environDatas = environData.list as ArrayList<String>
                if (environDatas.size > 3) {
                    binding.includeStoreDes.findViewById<RecyclerView>(R.id.recyclerView) .layoutManager = GridLayoutManager(this, 3)
                    // subList returns a view backed by environDatas, not a separate list.
                    environAdapter.setNewData(environDatas.subList(0, 3))
                } else if (environDatas.size in 1..3) {
                    binding.includeStoreDes.findViewById<RecyclerView>(R.id.recyclerView) .layoutManager = GridLayoutManager(this, 3)
                    environAdapter.setNewData(environDatas)
                }
                if (environDatas.size == 0) {
                    binding.includeStoreDes.findViewById<RecyclerView>(R.id.recyclerView) .layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
                    environAdapter.setNewData(environDatas)
                    environAdapter.setEmptyView(environEmptyView)
                }
            } else {
                binding.includeStoreDes.findViewById<RecyclerView>(R.id.recyclerView) .layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
                environAdapter.setNewData(ArrayList<String>())
                environAdapter.setEmptyView(environEmptyView)
            }
        }
    }

    override fun onRequestUIError(url: String?, errorStr: String?) {
        // Every failed request, whatever its url, is reported only as a toast of the error text.
        Utils.toastMessage(this, errorStr)
    }

    private fun showCustomizeShareDialog() {
        // The dialog becomes a bottom sheet: after show its window is given zero decor padding,
        // full width and bottom gravity so it spans the screen's lower edge.
        val dialog = Dialog(this, R.style.common_dialog)
        val inflater = LayoutInflater.from(this)
        val view = inflater.inflate(R.layout.share_dialog, null)
        dialog.setContentView(view)
        dialog.show()

        val window = dialog.getWindow()
        window!!.decorView.setPadding(0, 0, 0, 0)
        window.setWindowAnimations(R.style.dialog_anim)
        var lp = window.attributes
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.gravity = Gravity.BOTTOM
        window.attributes = lp

        view.findViewById<TextView>(R.id.wechat_tv).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // The share link puts storeId in the path and again as id, then adds the saved lng
                // and lat. WeChat and its moments feed use the store address as the description;
                // the SINA button uses storeName instead.
                ShareUtils.shareWeb(this@MyStoreActivity
                        , Urls.Get_Share_Store_info + storeId + "?id=" + storeId + "&lng=" + PreferenceUtil.getLng() + "&lat=" + PreferenceUtil.getLat()
                        , "您的好友向你推荐了一个靠谱的纹身师"
                        , "店铺地址:" + data.address
                        , data.avatar, SHARE_MEDIA.WEIXIN)
                dialog.dismiss()
            }
        })

        view.findViewById<TextView>(R.id.pengyouquan_tv).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                ShareUtils.shareWeb(this@MyStoreActivity
                        , Urls.Get_Share_Store_info + storeId + "?id=" + storeId + "&lng=" + PreferenceUtil.getLng() + "&lat=" + PreferenceUtil.getLat()
                        , "您的好友向你推荐了一个靠谱的纹身师"
                        , "店铺地址:" + data.address
                        , data.avatar, SHARE_MEDIA.WEIXIN_CIRCLE)
                dialog.dismiss()
            }
        })

        view.findViewById<TextView>(R.id.weibo_tv).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                ShareUtils.shareWeb(this@MyStoreActivity
                        , Urls.Get_Share_Store_info + storeId + "?id=" + storeId + "&lng=" + PreferenceUtil.getLng() + "&lat=" + PreferenceUtil.getLat()
                        , "您的好友向你推荐了一个靠谱的纹身师"
                        , data.storeName
                        , data.avatar, SHARE_MEDIA.SINA)
                dialog.dismiss()
            }
        })

        // Hides the down_layout row of the shared share_dialog layout.
        view.findViewById<LinearLayout>(R.id.down_layout).visibility = View.GONE
    }

    /**
     * Holds the parsed images reply; its list field feeds environDatas.
     */
    private var environData =MyHomeShowData()//我的店铺环境
    private var environDatas:ArrayList<String> = ArrayList<String>()//店铺环境
    private lateinit var environAdapter: HisHomeShowAdapter
    private lateinit var environEmptyView: View

    private val tbTitle = arrayOf("作品展示", "活动")
    private val mFragments = ArrayList<Fragment>()

    /**
     * Inner class so it can read the activity's mFragments and tbTitle; getCount is 2 once
     * initData has added both fragments.
     */
    private inner class MyPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {

        override fun getCount(): Int {
            return mFragments.size
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return tbTitle[position]
        }

        override fun getItem(position: Int): Fragment {
            return mFragments[position]
        }
    }

    /**
     * Runs on the main thread; it updates both the visible intro and data.introduce, so a later
     * edit screen opened from tv_edit receives the new text.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun messageEventBus(event: EditStoreEventData) {
        binding.includeStoreDes.findViewById<TextView>(R.id.store_contnt_tv).text= event.getStoreInfo()
        data.introduce = event.getStoreInfo()

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Returns without RESULT_OK trigger no reload.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == Intent_RequestCode) {
                // The store reply passes through the get_Store_QueryByUid branch again, which also
                // issues new image, store and state requests, and the images are requested once
                // more on the next line.
                vm.getStoreUser(Constant.request_Default)
                vm.getStoreImg(storeId)
            }
            if (Intent_Send_Work == requestCode) {
                vm.onRefresh()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Matches the register call in init so the finished activity no longer receives events.
        EventBus.getDefault().unregister(this)
    }
}
