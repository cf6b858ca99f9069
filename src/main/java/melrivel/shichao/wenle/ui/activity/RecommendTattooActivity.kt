package melrivel.shichao.wenle.ui.activity

import android.content.Intent
import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener
import com.umeng.analytics.MobclickAgent

import melrivel.shichao.wenle.R
import melrivel.shichao.wenle.adapter.RecommendTattooAdapter
import melrivel.shichao.wenle.base.BaseActivity
import melrivel.shichao.wenle.base.BaseViewModule
import melrivel.shichao.wenle.callback.OnRequestUIListener
import melrivel.shichao.wenle.constant.AddressConstant
import melrivel.shichao.wenle.data.HomeRecommendData
import melrivel.shichao.wenle.databinding.AcRecommendTattooBinding
import melrivel.shichao.wenle.http.Urls
import melrivel.shichao.wenle.module.store.activity.BStoreActivityV4
import melrivel.shichao.wenle.module.utils.FRString
import melrivel.shichao.wenle.pro_v4.ui.activity.commodity.CommodityDetailActivity
import melrivel.shichao.wenle.utils.Constant
import melrivel.shichao.wenle.utils.GsonUtils
import melrivel.shichao.wenle.utils.NetWorkUrils
import melrivel.shichao.wenle.utils.PreferenceUtil
import melrivel.shichao.wenle.utils.TimeFormatUtils
import melrivel.shichao.wenle.view.PopupWindowUtil
import melrivel.shichao.wenle.viewmodle.RecommendTattooVM

/**
 * Screen that lists recommended stores under two tabs: "recommend" (sort 0) and "rank", whose
 * popup chooses distance (sort 2) or most works (sort 1). vm is built from binding, so
 * getViewDataBinding must run before getViewModel. adapter is assigned only in initData, so
 * initListener, which uses it, must run after initData.
 */
class RecommendTattooActivity : BaseActivity(),
        OnRefreshLoadmoreListener,
        OnRequestUIListener,
        RecommendTattooAdapter.OnRecommendWorkClickListener,
        BaseQuickAdapter.OnItemChildClickListener,
        AdapterView.OnItemClickListener {
    private lateinit var binding: AcRecommendTattooBinding
    private lateinit var vm: RecommendTattooVM
    /**
     * Rows shown by the adapter; a default or refresh response replaces this list, and load-more
     * appends to it.
     */
    private var datas: ArrayList<HomeRecommendData> = ArrayList()
    private lateinit var adapter: RecommendTattooAdapter
    private lateinit var emptyView: View
    private lateinit var popupWindow: PopupWindowUtil
    private val popupItems = ArrayList<String>()

    /**
     * true when the rank tab is highlighted, false when the recommend tab is.
     */
    private var viewStatus: Boolean = true
    /**
     * Set from the "near" extra; only the exact value "near" opens the screen with the distance
     * sort.
     */
    private var flag: String? = ""


    override fun getViewDataBinding(): ViewDataBinding? {
        // Copies the current city into the chosen-city preference, so the location label in
        // initData starts from the current city.
        PreferenceUtil.setMyCity(PreferenceUtil.getCity())
        // Null when the extra is absent, which leads initListener to the recommend branch.
        flag = intent.getStringExtra("near")
        binding = DataBindingUtil.setContentView(this, R.layout.ac_recommend_tattoo)
        return binding
    }

    override fun getViewModel(): BaseViewModule? {
        vm = RecommendTattooVM(binding, this)
        return vm
    }

    override fun init() {
        val tv_title: TextView = findViewById(R.id.tv_title)
        tv_title.text = "推荐纹身师"

        // Inflated against the list's parent for layout params but not attached; the adapter
        // attaches it when a response is empty.
        emptyView = LayoutInflater.from(context).inflate(R.layout.base_empty_layout, binding.recyclerView.parent as ViewGroup, false)
        (emptyView.findViewById(R.id.empty_tv) as TextView).text = "~暂无推荐店铺~"
        (emptyView.findViewById(R.id.cover_iv) as ImageView).setImageResource(R.mipmap.group_3_copy)
        // The popup holds the same list, so items added afterwards are shown too
        popupWindow = PopupWindowUtil(context, popupItems, binding.vBg)
        popupItems.add("距离最近")
        popupItems.add("作品最多")

    }

    override fun initListener() {
        findViewById<ImageView>(R.id.finish_iv).setOnClickListener { finish() }
        binding.smartRefreshLayout.setOnRefreshLoadmoreListener(this)
        adapter.setOnItemChildClickListener(this)
        popupWindow.setItemClickListener(this)
        // Picks the initial tab and sort, then loads the first page from offset 0.
        if (flag == "near") {
            viewStatus = true
            (findViewById<TextView>(R.id.rank_tv)).text = "距离最近"
            vm.setSortParam(2)
            vm.getRecommendList(Constant.request_Default, 0)
            viewStatusChoose(viewStatus)
        } else {
            vm.setSortParam(0)
            vm.getRecommendList(Constant.request_Default, 0)
            viewStatus = false
            viewStatusChoose(viewStatus)
        }

        findViewById<LinearLayout>(R.id.rank_layout).setOnClickListener {
            binding.vBg.visibility = View.VISIBLE
            // Dims the background, then shows the popup anchored to rank_layout, shifted left by
            // half its width and down by its height.
            popupWindow.show(findViewById<LinearLayout>(R.id.rank_layout), 2, -findViewById<LinearLayout>(R.id.rank_layout).width / 2, findViewById<LinearLayout>(R.id.rank_layout).height)
        }
        // The recommend tab always resets to sort 0 and reloads from offset 0.
        findViewById<LinearLayout>(R.id.recommend_layout).setOnClickListener {
            vm.setSortParam(0)
            vm.getRecommendList(Constant.request_Default, 0)
            viewStatus = false
            viewStatusChoose(viewStatus)
        }
        //---------------选择地址----------------------------
        findViewById<TextView>(R.id.tv_location).setOnClickListener {
            val intent = Intent(this, AddressActivity::class.java)
            intent.putExtra("AddressConstant", AddressConstant.LEVEL_MIDDLE)

            // The chosen city comes back through onActivityResult under this request code.
            startActivityForResult(intent, Constant.goto_Choose_Address)
        }
    }

    override fun initData() {
        // Falls back to "全部城市" (all cities) when no city is stored, null or empty.
        findViewById<TextView>(R.id.tv_location).text = if (PreferenceUtil.getMyCity().isNullOrEmpty()) "全部城市" else PreferenceUtil.getMyCity()

        // The activity is also passed in as the listener for taps on a store's works.
        adapter = RecommendTattooAdapter(R.layout.item_my_attention_store, datas, this)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
    }

    /**
     * position indexes datas, so it relies on datas matching what the adapter shows. The tap is
     * logged before the store page opens.
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        umTattooist(position)
        val intent = Intent(this, BStoreActivityV4::class.java)
        intent.putExtra("storeId", FRString.valueOf(datas[position].storeId))
        startActivity(intent)
    }

    /**
     * Sends a "shop_id" analytics event carrying the store id, the time-of-day period and the
     * user's grade, e.g. "Grade_3" for grade 3.
     */
    private fun umTattooist(position: Int) {
        val map = HashMap<String, String>()
        map.put("shop", "shop")
        val timePassage = TimeFormatUtils.getCurrentTimePassage()
        map.put("timePassage", timePassage)
        map.put("storeId", datas[position].storeId.toString())
        map.put("GradeID", "Grade_" + PreferenceUtil.getTattoGrade().toString())
        MobclickAgent.onEvent(context, "shop_id", map)
    }

    /**
     * groupPos picks the store and childPos picks a work in that store's list. A page view is
     * recorded through vm before the work detail opens with the work and store ids.
     */
    override fun onRecommendWorkClickListener(groupPos: Int, childPos: Int) {
        vm.GetPageViews(datas.get(groupPos).list.get(childPos).id.toString())
        val intent = Intent(this, CommodityDetailActivity::class.java)
        intent.putExtra("workId", FRString.valueOf(datas[groupPos].list[childPos].id))
        intent.putExtra("storeId", FRString.valueOf(datas[groupPos].list[childPos].storeId))
        startActivity(intent)
    }

    /**
     * Positions 0 and 1 follow the order the items were added in init. Any other position keeps
     * the previous sort but still reloads and closes the popup.
     */
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        when (position) {
            0 -> {
                (findViewById<TextView>(R.id.rank_tv)).text = "距离最近"
                vm.setSortParam(2)
                viewStatus = true
            }
            1 -> {
                (findViewById<TextView>(R.id.rank_tv)).text = "作品最多"
                vm.setSortParam(1)
                viewStatus = true
            }
        }
        // A new sort always reloads from offset 0, so the list restarts at the top.
        vm.getRecommendList(Constant.request_Default, 0)
        viewStatusChoose(viewStatus)
        popupWindow.dismiss()
    }

    /**
     * Highlights one tab in red with a visible underline and greys the other with its underline
     * hidden; true highlights the rank tab.
     */
    private fun viewStatusChoose(rankSelected: Boolean) {
        if (rankSelected) {
            (findViewById<TextView>(R.id.rank_tv)).setTextColor(resources.getColor(R.color.base_red))
            findViewById<View>(R.id.rank_view).visibility = View.VISIBLE
            findViewById<View>(R.id.rank_view).setBackgroundColor(resources.getColor(R.color.base_red))

            findViewById<TextView>(R.id.recommend_tv).setTextColor(resources.getColor(R.color.text_2))
            findViewById<View>(R.id.recommend_view).visibility = View.INVISIBLE
            findViewById<View>(R.id.recommend_view).setBackgroundColor(resources.getColor(R.color.text_2))

        } else {
            (findViewById<TextView>(R.id.rank_tv)).setTextColor(resources.getColor(R.color.text_2))
            findViewById<View>(R.id.rank_view).visibility = View.INVISIBLE
            findViewById<View>(R.id.rank_view).setBackgroundColor(resources.getColor(R.color.text_2))

            findViewById<TextView>(R.id.recommend_tv).setTextColor(resources.getColor(R.color.base_red))
            findViewById<View>(R.id.recommend_view).visibility = View.VISIBLE
            findViewById<View>(R.id.recommend_view).setBackgroundColor(resources.getColor(R.color.base_red))
        }
    }

    /**
     * A pull-down refresh is handled by the view model, which reports back through
     * onRequestUISuccess.
     */
    override fun onRefresh(refreshlayout: RefreshLayout?) {
        vm.onRefresh()
    }

    override fun onLoadmore(refreshlayout: RefreshLayout?) {
        // Passes the number of rows already shown, e.g. 20, so the next page is asked for after
        // them.
        vm.onLoadMore(adapter.data.size)
    }

    override fun onRequestUISuccess(resultStr: String?, url: String?, type: Int) {
        when (url) {
            Urls.get_Recommend_List_Inte -> {
                if (type == Constant.request_Default || type == Constant.request_Refresh) {
                    // Replaces datas with the parsed list and gives that list to the adapter, so
                    // later load-more appends go into the list the adapter shows.
                    datas = GsonUtils.stringToList(resultStr, HomeRecommendData::class.java)
                    adapter.setNewData(datas)
                    binding.smartRefreshLayout.finishRefresh()
                    // The empty view is set only when a default or refresh response has no rows.
                    if (datas.size == 0) {
                        adapter.setEmptyView(emptyView)
                    }

                } else if (type == Constant.request_LoadMore) {
                    // The !! throws if parsing returns null.
                    val datasTemp = GsonUtils.stringToList(resultStr, HomeRecommendData::class.java)!!
                    // Rows are appended only when the page has items and the network is up;
                    // otherwise nothing is added, but the load-more spinner is still stopped
                    // below.
                    if (!datasTemp.isEmpty() && NetWorkUrils.isNetworkConnected()) {
                        for (i in 0 until datasTemp.size) {
                            datas.add(datasTemp.get(i))
                        }
                        adapter.notifyDataSetChanged()
                    }
                    binding.smartRefreshLayout.finishLoadmore()
                }
            }
        }
    }

    /**
     * Both calls run because the failed request may have been a refresh or a load-more.
     */
    override fun onRequestUIError(url: String?, errorStr: String?) {
        binding.smartRefreshLayout.finishRefresh()
        binding.smartRefreshLayout.finishLoadmore()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only result codes 1 or 100 are handled; any other result leaves the screen unchanged.
        if (resultCode == 1 || resultCode == 100) {
            when (requestCode) {
                Constant.goto_Choose_Address -> {
                    if (PreferenceUtil.getMyCity().isNullOrEmpty()) {
                        findViewById<TextView>(R.id.tv_location).setText("全部城市")
                    } else {
                        findViewById<TextView>(R.id.tv_location).setText(PreferenceUtil.getMyCity())
                    }
                    // After a city change the label is updated from the preference and the list is
                    // refreshed.
                    vm.onRefresh()
                }
                else -> {
                }
            }
        }
    }
}
