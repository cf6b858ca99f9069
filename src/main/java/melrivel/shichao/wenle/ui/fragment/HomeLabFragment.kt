/*
 * Runs the home tab. It sets up a banner carousel, a horizontal recommend list and a looping,
 * scaling carousel of works, then asks for coarse location permission. Once a location arrives,
 * fails or is denied, getAddressData asks the view model for the works and recommend lists for the
 * saved city. Results come back through onRequestUISuccess, which picks what to update from the
 * request url, so one callback fills every section. Pull-to-refresh goes to the view model.
 * initListener uses the adapters built in initData, so initData must run first.
 */
package melrivel.shichao.wenle.ui.fragment

import android.content.Context
import android.content.Intent
import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.baidu.location.BDLocation
import com.baidu.location.BDLocationListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.yarolegovich.discretescrollview.DSVOrientation
import com.yarolegovich.discretescrollview.InfiniteScrollAdapter
import com.yarolegovich.discretescrollview.transform.ScaleTransformer
import com.zhouwei.mzbanner.MZBannerView
import com.zhouwei.mzbanner.holder.MZViewHolder

import org.greenrobot.eventbus.EventBus

import melrivel.shichao.wenle.R
import melrivel.shichao.wenle.adapter.HomeRecommendAdapter
import melrivel.shichao.wenle.adapter.WorkAdapter
import melrivel.shichao.wenle.base.BaseFragment
import melrivel.shichao.wenle.base.BaseViewModule
import melrivel.shichao.wenle.base.MyApp
import melrivel.shichao.wenle.callback.OnRequestUIListener
import melrivel.shichao.wenle.data.HomeBannerData
import melrivel.shichao.wenle.data.HomeData
import melrivel.shichao.wenle.data.HomeRecommendData
import melrivel.shichao.wenle.data.InforChildData
import melrivel.shichao.wenle.data.OriginalBazzarData
import melrivel.shichao.wenle.data.WenFastQueryCommentData
import melrivel.shichao.wenle.data.evenbus.ChangeMainChooseEvent
import melrivel.shichao.wenle.databinding.FmHomeLabBinding
import melrivel.shichao.wenle.http.Urls.GET_Home_Page
import melrivel.shichao.wenle.http.Urls.Get_ArticleList
import melrivel.shichao.wenle.http.Urls.Get_Home_Banner
import melrivel.shichao.wenle.http.Urls.Get_Query_Comment
import melrivel.shichao.wenle.http.Urls.Get_Recomend_List
import melrivel.shichao.wenle.http.Urls.get_hand_need_list
import melrivel.shichao.wenle.impl.manager.LoadImageManager
import melrivel.shichao.wenle.permission.Acp
import melrivel.shichao.wenle.permission.AcpListener
import melrivel.shichao.wenle.permission.AcpOptions
import melrivel.shichao.wenle.ui.WebViewActivity
import melrivel.shichao.wenle.ui.activity.ActionWebActivity
import melrivel.shichao.wenle.ui.activity.AddressActivity
import melrivel.shichao.wenle.ui.activity.HandSketchActivity
import melrivel.shichao.wenle.ui.activity.HomeSearchActivity
import melrivel.shichao.wenle.ui.activity.OriginalBazaarDetailsActivity
import melrivel.shichao.wenle.ui.activity.RecommendTattooActivity
import melrivel.shichao.wenle.ui.activity.WenFastDetailActivity
import melrivel.shichao.wenle.ui.activity.work.BWorkActivity
import melrivel.shichao.wenle.utils.GsonUtils
import melrivel.shichao.wenle.utils.PreferenceUtil
import melrivel.shichao.wenle.utils.Utils
import melrivel.shichao.wenle.view.RoundAngleImageView
import melrivel.shichao.wenle.viewmodle.fragment.HomeLabVM

class HomeLabFragment : BaseFragment(), OnRequestUIListener, MZBannerView.BannerPageClickListener,
    View.OnClickListener, OnRefreshListener, BaseQuickAdapter.OnItemClickListener {
    /**
     * Set in getViewDataBinding; every other method reads it, so all of them must run after
     * inflation.
     */
    private lateinit var binding: FmHomeLabBinding
    /**
     * Built in getViewModel with this fragment, which implements OnRequestUIListener and so can
     * receive its request results.
     */
    private lateinit var vm: HomeLabVM
    /**
     * Replaced on each banner response; onPageClick looks up entries by banner page position, so
     * it has to stay in the same order as bannerUrls.
     */
    private var bannerData: ArrayList<HomeBannerData> = arrayListOf() // 相关banner图数据
    private var bannerUrls: ArrayList<String> = arrayListOf() // banner图链接

    /**
     * The adapter first gets this empty list; later responses swap in a new list through
     * setNewData instead of changing this one.
     */
    private var recommendDatas: ArrayList<HomeRecommendData> = arrayListOf() // 推荐
    /**
     * Works the same way as recommendDatas: the adapter starts with this empty instance, then each
     * non-empty response replaces it.
     */
    private var homeWorkDatas: ArrayList<HomeData> = arrayListOf() // 作品列表
    private lateinit var recommendAdapter: HomeRecommendAdapter
    private lateinit var workAdapter: WorkAdapter
    /**
     * Set only when the article list response has at least one item; clicking the news card before
     * that reads an uninitialised property, which the try in onClick turns into a toast.
     */
    private lateinit var infor: InforChildData
    /**
     * Holds a closure that unregisters the location listener; it is set only after permission is
     * granted, and onDestroy calls it once and then clears it.
     */
    private var removeLocationListener: (() -> Unit)? = null
    override fun getViewDataBinding(
        inflater: LayoutInflater?,
        container: ViewGroup?
    ): ViewDataBinding {
        // The inflater!! throws if the base class passes a null inflater.
        binding = DataBindingUtil.inflate(inflater!!, R.layout.fm_home_lab, container, false)
        return binding
    }

    override fun getViewModel(): BaseViewModule {
        vm = HomeLabVM(this)
        return vm
    }

    override fun initData() {
        // The host context is registered, not the fragment; the isRegistered check matters because
        // EventBus throws when the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(context)) {
            EventBus.getDefault().register(context)
        }

        recommendAdapter = HomeRecommendAdapter(R.layout.item_home_recommend, recommendDatas)
        binding.run {
            recyclerViewRecommend.run {
                layoutManager = LinearLayoutManager(
                    this@HomeLabFragment.context, LinearLayoutManager.HORIZONTAL,
                    false
                )
                adapter = recommendAdapter
            }
            bannerNormal.run { // 广告位
                // Pages turn every 3500 ms once start() is called.
                setDelayedTime(3500)
                setIndicatorVisible(true)
            }
        }

        workAdapter = WorkAdapter(R.layout.item_discrete_scrollview, homeWorkDatas)
        binding.discreteScrollView.run {
            setOrientation(DSVOrientation.HORIZONTAL) //设置方向
            // Items are clicked through workAdapter, so onItemClick compares against workAdapter
            // and not against the wrapper.
            setAdapter(InfiniteScrollAdapter.wrap(workAdapter))  //这样设置可以实现无限滚动
            setSlideOnFlingThreshold(1000)//设置快速滑动的阈值
            setItemTransitionTimeMillis(150)//设置每一项转换的时间
            // Items away from the centre shrink down to 80% of full size.
            setItemTransformer(
                ScaleTransformer.Builder()
                    .setMinScale(0.8f)
                    .build()
            )
        }

        // Started last so both adapters exist before any response that location triggers can reach
        // onRequestUISuccess.
        initLocation()
    }

    override fun initListener() {
        binding.bannerNormal.setBannerPageClickListener(this)
        binding.tvReAll.setOnClickListener(this)
        binding.smartRefreshLayout.setOnRefreshListener(this)
        // Only pull-to-refresh is on; lists always arrive whole.
        binding.smartRefreshLayout.setEnableLoadmore(false) //禁止加载更多
        binding.tvOriginalAll.setOnClickListener(this)
        binding.tvWenfastAll.setOnClickListener(this)
        binding.ivSearch.setOnClickListener(this)
        binding.tvWorkMore.setOnClickListener(this)
        binding.tvAddress.setOnClickListener(this)
        // Both adapters report to this one handler, which tells them apart by comparing the
        // adapter instance.
        recommendAdapter.onItemClickListener = this
        workAdapter.onItemClickListener = this
        binding.cardViewWenfast.setOnClickListener(this)
        binding.cdOriginal.setOnClickListener(this)
        binding.riPrize.setOnClickListener(this)
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        when (adapter) {
            recommendAdapter -> {
            }
            workAdapter -> {
            }
        }
    }

    override fun onRefresh(refreshlayout: RefreshLayout?) {
        // The indicator this starts is closed only by the hand-drawn list success branch or by
        // onRequestUIError.
        vm.onRefresh()
    }

    override fun onClick(v: View?) {
        when (v) {
            binding.tvReAll -> {
                goTo(RecommendTattooActivity::class.java)
            }
            binding.ivSearch -> {
                goTo(HomeSearchActivity::class.java)
            }
            // The "all" link and the card both open the same screen.
            binding.tvOriginalAll, binding.cdOriginal -> {
                goTo(HandSketchActivity::class.java)
            }
            binding.tvWenfastAll -> {
                // Does not start an activity here; it posts a ChangeMainChooseEvent with the
                // Choose_WenFast choice and a null payload for whatever subscriber is registered.
                EventBus.getDefault().post(
                    ChangeMainChooseEvent(
                        ChangeMainChooseEvent.Choose_WenFast,
                        null
                    )
                )
            }
            binding.tvWorkMore -> { //更多作品
                goTo(BWorkActivity::class.java)
            }
            binding.tvAddress -> {
                // Request code 100 is the one onActivityResult matches to reload data after the
                // city picker closes.
                val mIntent = Intent(context, AddressActivity::class.java)
                mIntent.putExtra(
                    "AddressConstant",
                    2000
                )
                this.startActivityForResult(mIntent, 100)
            }
            binding.cardViewWenfast -> { // 跳转到纹事详情
                // Catches the uninitialised infor case and any failure while building the bundle;
                // the picture falls back to an empty string when null.
                try {
                    val bundle = Bundle()
                    bundle.putString("id", infor.id.toString())
                    bundle.putString("title", infor.title)
                    bundle.putString("picture", infor.picture ?: "")
                    goTo(WenFastDetailActivity::class.java, bundle)
                } catch (e: Exception) {
                    Utils.toastMessage(context, "纹讯数据初始化失败！")
                }
            }
            binding.riPrize -> {
                goTo(ActionWebActivity::class.java)
            }
        }
    }

    override fun onRequestUISuccess(resultStr: String?, url: String?, type: Int) {
        when (url) {
            Get_Home_Banner -> { // 相关的广告位
                // Both lists are emptied, then bannerData is swapped for the parsed list and
                // bannerUrls is rebuilt from each item's picUrl in the same order.
                bannerData.clear()
                bannerUrls.clear()
                bannerData =
                    GsonUtils.stringToList(resultStr, HomeBannerData::class.java)
                if (bannerData.size > 0) {
                    for (data in bannerData) {
                        bannerUrls.add(data.picUrl)
                    }

                    // Each page gets its own BannerViewHolder from the factory lambda; start()
                    // then restarts autoplay with the new pages.
                    binding.bannerNormal.setPages(
                        bannerUrls
                    ) { BannerViewHolder() }
                    binding.bannerNormal.start()
                }
            }
            Get_Recomend_List -> { // 推荐列表
                recommendDatas =
                    GsonUtils.stringToList(
                        resultStr,
                        HomeRecommendData::class.java
                    )
                if (recommendDatas.size > 0) {
                    recommendAdapter.setNewData(recommendDatas)
                }
            }
            GET_Home_Page -> { // 作品列表
                // The city label is refreshed on every works response; a null or empty saved city
                // shows 全部城市.
                binding.tvAddress.text =
                    if (! PreferenceUtil.getCity().isNullOrEmpty()) PreferenceUtil.getCity()
                    else "全部城市"
                homeWorkDatas =
                    GsonUtils.stringToList(resultStr, HomeData::class.java)
                // The adapter gets only a non-empty list, so an empty response leaves the works
                // already shown.
                if (homeWorkDatas.size > 0) {
                    workAdapter.setNewData(homeWorkDatas)
                }
            }
            Get_ArticleList -> {
                val list= GsonUtils.stringToList(
                    resultStr,
                    InforChildData::class.java
                )
                if (list.size > 0) {
                    // Only the first article is shown; its id is then sent to vm.getInforDetail
                    // for more detail.
                    infor = list[0] // 获取最新的纹事数据
                    LoadImageManager.getInstance()
                        .loadImg(context, list[0].picture, binding.riWenfastInfoP)

                    binding.tvWenfastCon.text = list[0].title
                    binding.tvWatch.text = list[0].readNum
                    vm.getInforDetail(list[0].id.toString())
                }
            }
            Get_Query_Comment -> {
                val info = GsonUtils.classFromJson(
                    resultStr,
                    WenFastQueryCommentData::class.java
                )
                info.allTotal // 评论总数
                // allTotal is shown as the comment count.
                binding.tvComment.text = info.allTotal.toString()
            }
            get_hand_need_list -> {
                val list = GsonUtils.stringToList(
                    resultStr,
                    OriginalBazzarData::class.java
                )  // 最新手绘稿的数据
                if (list.size > 0) {
                    // The cover image needs a non-null, non-empty sub-list and comes from its
                    // first entry; the title, date, name and avatar are filled in either way.
                    if (list[0].list != null) {
                        if (list[0].list.size > 0) {
                            LoadImageManager.getInstance()
                                .loadImg(
                                    context,
                                    list[0].list[0].subImg,
                                    binding.riOriginal
                                )
                        }
                    }
                    binding.tvOriginalTitle.text = list[0].title
                    binding.tvOriginalTime.text = list[0].date
                    binding.tvOriginalName.text = list[0].name
                    LoadImageManager.getInstance()
                        .loadHeadImg(
                            context,
                            list[0].avatar,
                            binding.civHead
                        )
                }

                // The pull-to-refresh indicator is finished here, when the hand-drawn list
                // succeeds, and on any request error. The other successful responses leave it running.
                if (binding.smartRefreshLayout.isRefreshing) {
                    binding.smartRefreshLayout.finishRefresh()
                }
            }
        }
    }

    override fun onRequestUIError(url: String?, errorStr: String?) {
        // Any failed request ends the refresh indicator before the url is checked, so one failure
        // always stops the spinner.
        if (binding.smartRefreshLayout.isRefreshing) {
            binding.smartRefreshLayout.finishRefresh()
        }
        when (url) {
            Get_Home_Banner -> {
            }
            Get_Recomend_List -> {
            }
            GET_Home_Page -> {
            }
            Get_ArticleList -> {
            }
            get_hand_need_list -> {}
        }
    }

    override fun onPageClick(view: View?, position: Int) { // 触发广告位的点击事件
        // The position indexes bannerData, which has the same order as the urls given to setPages;
        // a linkType outside the listed codes does nothing.
        when (bannerData[position].linkType) {
            "0" -> { // 链接为外链
                // A null or blank external link is ignored rather than opening an empty web page.
                if (!bannerData[position].url.isNullOrBlank()) { //外链的值不能为空
                    goTo(
                        WebViewActivity::class.java,
                        "url",
                        bannerData[position].url
                    )
                }
            }
            "1" -> { // 文章
                // Banners of the article type with no article object do nothing.
                if (bannerData[position].article != null) {
                    val bundle = Bundle()
                    val article = bannerData[position].article
                    bundle.putString("id", article.id.toString())
                    bundle.putString("title", article.title.toString())
                    bundle.putString("picture", article.picture.toString())
                    // 跳转到纹事详情
                    goTo(WenFastDetailActivity::class.java, bundle)
                }
            }
            "2" -> { // 作品
            }
            "3" -> { // 手绘稿
                // The manuscript id is passed under the extra key "id".
                goTo(
                    OriginalBazaarDetailsActivity::class.java,
                    "id",
                    bannerData[position].manuscriptId
                )
            }
        }

    }

    override fun onPause() {
        super.onPause()
        // Stops autoplay while the fragment is not visible; onResume starts it again.
        binding.bannerNormal.pause()//暂停轮播
    }

    override fun onResume() {
        super.onResume()
        binding.bannerNormal.start() //开始轮播
    }

    /**
     * 初始化定位
     */
    private fun initLocation() {
        // 请求定位权限
        val options = AcpOptions.Builder()
            .setPermissions("android.permission.ACCESS_COARSE_LOCATION")
            .build()
        // A grant registers a location listener; a denial still loads data using whatever city is
        // already saved.
        Acp.getInstance(context).request(options, object : AcpListener {
            override fun onGranted() {
                val mLocationClient =
                    MyApp.getLocationInstance(context)
                val listener = object : BDLocationListener {
                    override fun onReceiveLocation(location: BDLocation) {
                        // The location counts only when both city and cityCode are non-empty.
                        if (!TextUtils.isEmpty(location.city) &&
                            !TextUtils.isEmpty(location.cityCode)
                        ) {
                            // Coordinates are saved as strings; the city is saved before
                            // getAddressData so the works request uses the new city.
                            PreferenceUtil.setLat(location.latitude.toString())
                            PreferenceUtil.setLng(location.longitude.toString())
                            PreferenceUtil.setCity(location.city)
                            getAddressData()
                            PreferenceUtil.setMyAddress(location.addrStr)
                        } else {
                            Utils.toastMessage(context, "定位失败，请开启定位权限")
                            // On failure the view model sets the default address first, then the
                            // lists are loaded.
                            vm.defaultAddress()
                            getAddressData()
                        }
                    }
                }
                // The closure keeps both the client and this listener so onDestroy can remove
                // exactly this registration.
                mLocationClient.registerLocationListener(listener)
                removeLocationListener = { mLocationClient.unRegisterLocationListener(listener) }
            }

            override fun onDenied(permissions: MutableList<String>) {
                Utils.toastMessage(context, "定位权限被禁止")
                // The denial path still fills the page so the home tab is not left empty.
                getAddressData()
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A result code of 1 or 100 is accepted, but only request code 100, the city picker opened
        // from tvAddress, updates the label and reloads.
        when (resultCode) { // 获取选择后城市
            1, 100 -> {
                when (requestCode) {
                    100 -> {
                        binding.tvAddress.text =
                            if (!PreferenceUtil.getCity().isNullOrEmpty()) PreferenceUtil.getCity()
                            else "全部城市"
                        getAddressData()
                    }
                }
            }
        }
    }

    /**
     * 获取首页的作品与推荐数据
     */
    fun getAddressData() {
        // The saved city may be null or empty here; works are requested first, then the recommend
        // list.
        vm.getHomeJSON(PreferenceUtil.getCity())
        vm.getRecommendList()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The location listener is removed before its closure is dropped, and EventBus unregisters
        // the same context that initData registered.
        removeLocationListener?.invoke()
        removeLocationListener = null
        EventBus.getDefault().unregister(context)
    }

    /**
     * createView stores the inflated view in a field that onBind later reads, so onBind must never
     * run before createView on the same holder.
     */
    class BannerViewHolder : MZViewHolder<String> {
        private lateinit var view: View
        /**
         * 生成视图
         *
         * @param context 上下文Context.
         */
        override fun createView(context: Context?): View {
            view = LayoutInflater.from(context).inflate(R.layout.banner_item, null)
            return view
        }

        /**
         * 绑定数据
         *
         * @param context  上下文Context.
         * @param position 数据在集合中的位置.
         * @param data     数据.
         */
        override fun onBind(context: Context?, position: Int, data: String?) {
            // Looks up the image view on every bind and loads the page's url string into it.
            val imageView: RoundAngleImageView = view.findViewById(R.id.banner_image)
            LoadImageManager.getInstance()
                .loadImg(imageView.context, data, imageView)
        }
    }

}
