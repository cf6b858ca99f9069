/*
 * Shows works in a two-column staggered grid, with a toolbar for city, search and close, a
 * selector for new, hot and filter, and a pull-to-refresh layout that also loads more. The
 * activity passes itself to BWorkVM as the request listener, so replies come back in
 * onRequestUISuccess and onRequestUIError, sorted by url and request type. Default and refresh
 * replies replace datas, load-more replies append to it, and style-type replies fill the filter
 * lists. getViewModel reads binding, so getViewDataBinding must run first. initData creates
 * homeAdapter, so it must run before initListener.
 */
package melrivel.shichao.wenle.ui.activity.work

import android.content.Intent
import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.StaggeredGridLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.chad.library.adapter.base.BaseQuickAdapter
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener

import kotlinx.android.synthetic.main.base_empty_layout.view.*

import melrivel.shichao.wenle.R
import melrivel.shichao.wenle.adapter.HomeAdapter
import melrivel.shichao.wenle.base.BaseActivity
import melrivel.shichao.wenle.base.BaseViewModule
import melrivel.shichao.wenle.callback.OnRequestUIListener
import melrivel.shichao.wenle.constant.AddressConstant
import melrivel.shichao.wenle.data.HomeData
import melrivel.shichao.wenle.data.HomeSearchDownData
import melrivel.shichao.wenle.data.HomeStyleTypeData
import melrivel.shichao.wenle.databinding.AcBworkBinding
import melrivel.shichao.wenle.http.Urls
import melrivel.shichao.wenle.pro_v4.ui.activity.commodity.CommodityDetailActivity
import melrivel.shichao.wenle.ui.activity.AddressActivity
import melrivel.shichao.wenle.ui.activity.HomeSearchActivity
import melrivel.shichao.wenle.utils.Constant
import melrivel.shichao.wenle.utils.GsonUtils
import melrivel.shichao.wenle.utils.PreferenceUtil
import melrivel.shichao.wenle.view.FiltrateView
import melrivel.shichao.wenle.view.HotSelectLayout
import melrivel.shichao.wenle.viewmodle.work.BWorkVM

class BWorkActivity : BaseActivity(), OnRequestUIListener, OnRefreshLoadmoreListener, BaseQuickAdapter.OnItemClickListener {

    /**
     * Created in initData and given datas; initListener attaches item clicks to it.
     */
    private lateinit var homeAdapter: HomeAdapter
    /**
     * Inflated once in initData and handed to the adapter whenever a first page comes back empty.
     */
    private lateinit var emptyView: View
    private lateinit var binding: AcBworkBinding
    private lateinit var vm: BWorkVM
    /**
     * Holds the loaded works. Default and refresh replies replace the whole list object, and
     * load-more replies append to it. Its size is the load-more offset, and onItemClick indexes
     * into it.
     */
    private var datas = ArrayList<HomeData>()
    /**
     * While true, the new and hot buttons do nothing, and the filter button closes the panel
     * instead of opening it.
     */
    private var isClickable = false                             // 标记是否点击筛选
    /**
     * Index 0 is always the prepended entry with id 0, so a size above 1 means the server sent at
     * least one real item.
     */
    private var styleDatas = ArrayList<HomeStyleTypeData>()     // 风格数据
    private var elementDatas = ArrayList<HomeStyleTypeData>()   // 元素数据
    /**
     * Kept from the last submit so that reopening the panel restores the earlier choices.
     */
    private var mStylePosition = 0                  //风格位置
    private var mElementPosition = 0                //元素位置
    private var isNewAction = false
    private var mType = 0
    private var mStyleId = 0                        //风格id
    private var mElementId = 0                      //元素id

    override fun getViewDataBinding(): ViewDataBinding {
        // Inflates ac_bwork through data binding and keeps the binding, which every later view
        // access uses.
        binding = DataBindingUtil.setContentView(this, R.layout.ac_bwork)
        return binding
    }

    override fun getViewModel(): BaseViewModule {
        // Passes this as the listener, so the view model's request results reach the onRequestUI
        // callbacks below.
        vm = BWorkVM(binding, this)
        return vm
    }

    override fun init() {
        setSwipeBackEnable(false)
        // Copies the stored city into the my-city preference, then shows it as the toolbar
        // address.
        PreferenceUtil.setMyCity(PreferenceUtil.getCity())
        binding.toolbar.setAddressText(PreferenceUtil.getMyCity())
    }

    override fun initData() {
        // The RecyclerView's parent serves only to resolve layout params; attachToRoot is false,
        // and the adapter attaches the view later through setEmptyView.
        val parent = LayoutInflater.from(context).inflate(R.layout.base_empty_layout, binding.recyclerView.parent as ViewGroup, false) as View
        emptyView = parent
        parent.empty_tv.text = "~非常抱歉当前暂无作品哦~"
        emptyView.cover_iv.setImageResource(R.mipmap.search_for_image_illustration)
        homeAdapter = HomeAdapter(R.layout.item_home, datas)
        binding.recyclerView.adapter = homeAdapter
        binding.recyclerView.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
    }

    override fun initListener() {
        //title
        binding.toolbar.setCloseHmiClick(View.OnClickListener {
            finish()
        })
        binding.toolbar.setAddressClick(View.OnClickListener {
            val intent = Intent(context, AddressActivity::class.java)
            intent.putExtra("AddressConstant", AddressConstant.LEVEL_MIDDLE)
            // Request code 100 is the one onActivityResult checks before it refreshes.
            startActivityForResult(intent, 100)
        })
        binding.toolbar.setSearchClick(View.OnClickListener {
            goTo(HomeSearchActivity::class.java)
        })
        binding.smartRefreshLayout.setOnRefreshLoadmoreListener(this)
        //顶部筛选条件点击事件监听
        binding.hsSelect.setNewOnClick(View.OnClickListener {
            if (!isClickable) {
                vm.states(0)
                vm.getHomeJSON(Constant.request_Default, 0, PreferenceUtil.getMyCity())
                binding.hsSelect.select(HotSelectLayout.SELECT_NEW)
            }
        })
        binding.hsSelect.setHotOnClick(View.OnClickListener {
            if (!isClickable) {
                vm.states(1)
                vm.getHomeJSON(Constant.request_Default, 0, PreferenceUtil.getMyCity())
                binding.hsSelect.select(HotSelectLayout.SELECT_HOT)
            }
        })
        binding.hsSelect.setFiltrate(View.OnClickListener {
            if (!isClickable) {
                // If both lists already hold more than the "全部" entry, the saved positions are
                // restored. Otherwise style (0) and element (1) are requested, and their replies
                // fill the panel under the same type values.
                if (styleDatas.size > 1 && elementDatas.size > 1) {
                    binding.filtrate.setStyleOrElement(mStylePosition, mElementPosition)
                } else {
                    vm.PostStyleType(0)
                    vm.PostStyleType(1)
                }

                // The panel opens even before the lists arrive; the adapters are set later, when
                // the replies come in.
                binding.filtrate.startUp(binding.filtrate)
                isClickable = true
            } else {
                binding.filtrate.endUp(binding.filtrate)
                isClickable = false
            }
        })
        //筛选完成后进行请求
        binding.filtrate.setOnSelectListener(object : FiltrateView.OnSelectListener {
            override fun onSelectSubmit(stylePosition: Int, elementPosition: Int, isAction: Boolean, isDiscounts: Boolean, styleId: Int, elementId: Int) {
                mStylePosition = stylePosition
                mElementPosition = elementPosition
                // For example, isDiscounts true gives mType 0, and false gives 1.
                mType = if (isDiscounts) 0 else 1
                mStyleId = styleId
                mElementId = elementId
                isNewAction = isAction
                vm.setStyleandElement(mStyleId, mElementId, isAction, mType)
                // Uses request_Refresh so the reply replaces datas rather than appending to it.
                vm.getHomeJSON(Constant.request_Refresh, 0, PreferenceUtil.getMyCity())
                isClickable = false
            }

            override fun hide() {
                binding.filtrate.endUp(binding.filtrate)
                isClickable = false
            }
        })
        homeAdapter.setOnItemClickListener(this)
    }

    override fun onRefresh(refreshlayout: RefreshLayout?) {
        vm.onRefresh()
    }

    override fun onLoadmore(refreshlayout: RefreshLayout?) {
        // The offset equals the item count, so with 20 items loaded the call is onLoadMore(20).
        // With none loaded, the spinner just stops.
        if (datas.size > 0)
            vm.onLoadMore(datas.size)
        else
            binding.smartRefreshLayout.finishLoadmore()
    }

    override fun onRequestUISuccess(resultStr: String?, url: String?, type: Int) {
        if (url == Urls.GET_Home_Search_Tags) {
            val list = GsonUtils.stringToList(resultStr, HomeSearchDownData::class.java)
            // The first returned tag's name becomes the search hint. An empty list leaves the hint
            // as it was.
            if (list != null && list.size > 0) {
                binding.toolbar.setSearchHint(list[0].name)
            }
        } else if (url == Urls.GET_Home_Page) {
            if (type == Constant.request_Default || type == Constant.request_Refresh) {
                datas.clear()
                // The list is cleared, then the reference is replaced by the parsed result, which
                // setNewData passes to the adapter.
                datas = GsonUtils.stringToList(resultStr, HomeData::class.java)
                if (datas.size > 0) {
                    binding.recyclerView.adapter = homeAdapter
                    // Restores the two-column grid in case an earlier empty reply had switched to
                    // the linear layout.
                    binding.recyclerView.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
                    homeAdapter.setNewData(datas)
                } else {//空数据
                    binding.recyclerView.adapter = homeAdapter
                    binding.recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                    homeAdapter.setEmptyView(emptyView)
                }
                // Default requests come from the selector buttons rather than a pull, so the
                // refresh is finished only if one is running.
                if (binding.smartRefreshLayout.isRefreshing)
                    binding.smartRefreshLayout.finishRefresh()
            } else if (type == Constant.request_LoadMore) {
                val list = GsonUtils.stringToList(resultStr, HomeData::class.java)
                if (list != null && list.size > 0) {
                    datas.addAll(list)
                    // Hands the same, now longer, datas list back to the adapter.
                    homeAdapter.setNewData(datas)
                }
                if (binding.smartRefreshLayout.isEnableLoadmore)
                    binding.smartRefreshLayout.finishLoadmore()
            }
        } /*筛选样式和元素请求 */
        else if (url == Urls.Get_Style_Type) {
            // Type 0 is style and 1 is element, the same values passed to PostStyleType.
            when (type) {
                0 -> {
                    styleDatas = GsonUtils.stringToList(resultStr, HomeStyleTypeData::class.java)
                    // Prepends an entry with id 0 labelled "全部" ("all"), which gives the size > 1
                    // check in the filter click its meaning.
                    styleDatas.add(0, HomeStyleTypeData(0, "全部", true))
                    binding.filtrate.setStyleAdapter(styleDatas)
                }
                1 -> {
                    elementDatas = GsonUtils.stringToList(resultStr, HomeStyleTypeData::class.java)
                    elementDatas.add(0, HomeStyleTypeData(0, "全部", true))
                    binding.filtrate.setElementdatper(elementDatas)
                }
            }

        }
    }


    /**
     * Search-tag failures are ignored. Home-page failures only stop whichever spinner is running,
     * so the list keeps its old contents.
     */
    override fun onRequestUIError(url: String?, errorStr: String?) {
        if (url == Urls.GET_Home_Search_Tags) {

        } else if (url == Urls.GET_Home_Page) {
            if (binding.smartRefreshLayout.isEnableLoadmore)
                binding.smartRefreshLayout.finishLoadmore()
            if (binding.smartRefreshLayout.isRefreshing)
                binding.smartRefreshLayout.finishRefresh()
        }

    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        val intent = Intent(this, CommodityDetailActivity::class.java)
        // position matches datas because the adapter was last given this same list through
        // setNewData.
        intent.putExtra("workId", datas[position].id.toString())
        intent.putExtra("storeId", datas[position].storeId.toString())
        startActivity(intent)

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Both result codes 1 and 100 count as a city change, but only for request 100.
        if ((resultCode == 1 || resultCode == 100) && requestCode == 100) {
            // Checks getCity, yet shows getMyCity. If getCity is empty, the label reads "全部城市"
            // ("all cities").
            if (!PreferenceUtil.getCity().isNullOrEmpty()) {//不为空
                binding.toolbar.setAddressText(PreferenceUtil.getMyCity())
            } else {//为空
                binding.toolbar.setAddressText("全部城市")
            }
            // Reloads the first page for the selected city and replaces the current list.
            vm.getHomeJSON(Constant.request_Refresh, 0, PreferenceUtil.getMyCity())
        }
    }
}
