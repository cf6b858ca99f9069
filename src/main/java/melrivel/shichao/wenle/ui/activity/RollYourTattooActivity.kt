/*
 * Shows a two-column staggered list of coupon shops, filtered by style, element, sort order and a
 * coupon-only switch, and refreshes it when those filters or the chosen city change. The screen
 * keeps the filter values in fields, hands them to RollYourTattooVM through setStyleIdElementId,
 * then calls onRefresh or onLoadMore. Results come back through onRequestUISuccess, which
 * dispatches on the URL and the request type. A list response replaces or extends datas, and a
 * style-type response fills one of the two filter grids. getViewDataBinding must run before
 * getViewModel, because the view model is built from the binding.
 */
package melrivel.shichao.wenle.ui.activity

import android.content.Intent
import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.os.Build
import android.support.annotation.RequiresApi
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.StaggeredGridLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener

import kotlinx.android.synthetic.main.ac_roll_your_tattoo.*

import melrivel.shichao.wenle.R
import melrivel.shichao.wenle.adapter.ElementAdapter
import melrivel.shichao.wenle.adapter.HomeAdapter
import melrivel.shichao.wenle.adapter.StyleAdapter
import melrivel.shichao.wenle.base.BaseActivity
import melrivel.shichao.wenle.base.BaseViewModule
import melrivel.shichao.wenle.callback.OnRequestUIListener
import melrivel.shichao.wenle.data.HomeData
import melrivel.shichao.wenle.data.HomeStyleTypeData
import melrivel.shichao.wenle.databinding.AcRollYourTattooBinding
import melrivel.shichao.wenle.http.Urls
import melrivel.shichao.wenle.utils.Constant
import melrivel.shichao.wenle.utils.GsonUtils
import melrivel.shichao.wenle.utils.NetWorkUrils
import melrivel.shichao.wenle.utils.PreferenceUtil
import melrivel.shichao.wenle.utils.ScreenUtils
import melrivel.shichao.wenle.viewmodle.RollYourTattooVM

class RollYourTattooActivity : BaseActivity(),  View.OnClickListener,
        OnRequestUIListener, OnRefreshLoadmoreListener, BaseQuickAdapter.OnItemClickListener {

    /**
     * Backing list of homeAdapter. A default or refresh response replaces it with a new list, and
     * load-more appends to it. Its size is the offset sent for the next page.
     */
    private var datas = ArrayList<HomeData>()

    private lateinit var binding: AcRollYourTattooBinding
    /**
     * Sets the binding that getViewModel reads. If getViewModel ran first, the lateinit property
     * would throw.
     */
    override fun getViewDataBinding(): ViewDataBinding {
        binding = DataBindingUtil.setContentView(this, R.layout.ac_roll_your_tattoo)
        return binding
    }

    //Vm
    private lateinit var vm:RollYourTattooVM
    override fun getViewModel(): BaseViewModule {
        // Reads the coupon id from the launching intent. It is 0 when no extra was supplied.
        couponId = intent.getIntExtra("couponId",0)
        vm = RollYourTattooVM(binding,couponId, this)
        return vm
    }

    /**
     * True while the filter panel is open. While it is true, sort-tab taps only change state and
     * styling, and the query waits for tv_filtrate.
     */
    private var Is_Screening:Boolean = false

    private lateinit var homeAdapter: HomeAdapter
    private lateinit var styleAdapter: StyleAdapter
    private lateinit var elementdatper: ElementAdapter
    private var styleDatas = ArrayList<HomeStyleTypeData>()
    private var elementDatas = ArrayList<HomeStyleTypeData>()
    private lateinit var emptyView: View
    private var couponId = 0
    private var state = 0//选择排序
    private var styleId = 0//风格
    private var elementId = 0//元素
    private var type = 0//type：0全部 1仅显示有券店铺
    private var onlyShowCouponStore = false //仅显示有优惠券的店

    override fun init() {
        tv_title.text = "券你纹身页"
        tv_spare.visibility = View.VISIBLE
        tv_spare.text = "杭州市"
        tv_spare.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.arrow_down, 0)
        tv_spare.compoundDrawablePadding = ScreenUtils.dip2px(this, 8f)
        // Copies the stored city into the temporary city, which is what the header shows after
        // later responses and address results.
        PreferenceUtil.setTempCity(PreferenceUtil.getMyCity())
    }

    override fun initData() {
        val inflater = LayoutInflater.from(context)
        // The list's parent is passed only for layout params, and the view is not attached. It
        // becomes the adapter's empty view only when a refresh returns zero items.
        emptyView = inflater.inflate(R.layout.base_empty_layout, binding.recyclerView.parent as ViewGroup, false)
        emptyView.findViewById<TextView>(R.id.empty_tv).text = "~未找到可用券店铺~"
        emptyView.findViewById<ImageView>(R.id.cover_iv).setImageResource(R.mipmap.search_for_image_illustration)

        homeAdapter = HomeAdapter(R.layout.item_home,datas)
        binding.recyclerView.adapter = homeAdapter
        binding.recyclerView.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)

        styleAdapter = StyleAdapter(R.layout.item_filtrate,styleDatas,context)
        recyclerview_style.adapter = styleAdapter
        recyclerview_style.layoutManager = GridLayoutManager(context,3)
        elementdatper = ElementAdapter(R.layout.item_filtrate,elementDatas, context)
        recyclerview_element.adapter = elementdatper
        recyclerview_element.layoutManager = GridLayoutManager(context,3)

        // The flag starts false, so this sets type to 0 and shows the empty check icon.
        onlyShowCouponStore()
    }

    /**
     * Maps the flag to type: true gives 1 and false gives 0. No request is made here, so the new
     * type only applies on the next setStyleIdElementId call from a sort tab, tv_filtrate or an
     * address result.
     */
    private fun onlyShowCouponStore() {
        if (onlyShowCouponStore) {
            type = 1
            iv_select_coupon.setBackgroundResource(R.mipmap.hemo_works_choose_icon)
        } else {
            type = 0
            iv_select_coupon.setBackgroundResource(R.mipmap.home_works_empty_icon)
        }
    }

    @RequiresApi(Build.VERSION_CODES.M)
    override fun initListener() {
        finish_iv.setOnClickListener(this) //结束页面

        tv_spare.setOnClickListener(this)  //选择地区
        binding.smartRefreshLayout.setOnRefreshLoadmoreListener(this)

        iv_select_coupon.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                onlyShowCouponStore = !onlyShowCouponStore
                onlyShowCouponStore()
            }

        })
        tv_choose.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                // Toggles the filter panel: closing resets the arrow and grey text, and opening
                // turns them red and rotates the arrow by 180 degrees.
                if (binding.ilStyleDetail.visibility==View.VISIBLE){
                    Is_Screening = false
                    tv_choose.setTextColor(context.resources.getColor(R.color.inter_msg_text_color_gray))
                    iv_choose.rotation = 0f
                    binding.ilStyleDetail.visibility = View.GONE
                }else{
                    tv_choose.setTextColor(context.resources.getColor(R.color.base_red))
                    iv_choose.rotation = 180f
                    Is_Screening = true
                    binding.ilStyleDetail.visibility = View.VISIBLE
                }
                // Each of the style and element lists is fetched only while it holds fewer than two
                // entries, which is the state before the first load. Once loaded, each list has at least
                // its prepended "全部" entry, so later taps skip its request unless its response
                // came back empty. Request 0 fills the style list and request 1 fills the element
                // list.
                if (styleDatas.size<2){
                    vm.postStyleType(0)
                }
                if (elementDatas.size<2){
                    vm.postStyleType(1)
                }
            }

        })


        // Selects the "new" sort (state 0). With the panel closed, it pushes every current filter
        // and reloads from the first page.
        ll_new.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                tv_new.textSize = 14f
                v_new.visibility = View.VISIBLE
                tv_new.setTextColor(resources.getColor(R.color.base_red_hot))

                tv_recommend.textSize = 12f
                v_recommend.visibility = View.GONE
                tv_recommend.setTextColor(resources.getColor(R.color.text_1))
                state = 0
                if(!Is_Screening){
                    vm.setStyleIdElementId(styleId,elementId,state, type)
                    vm.onRefresh()
                }
            }
        })


        // Same as the "new" tab, but selects state 1 and swaps which tab is highlighted.
        ll_recommend.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                tv_new.textSize = 12f
                v_new.visibility = View.GONE
                tv_new.setTextColor(resources.getColor(R.color.text_1))

                tv_recommend.textSize = 14f
                v_recommend.visibility = View.VISIBLE
                tv_recommend.setTextColor(resources.getColor(R.color.base_red_hot))
                state = 1
                if(!Is_Screening){
                    vm.setStyleIdElementId(styleId,elementId,state, type)
                    vm.onRefresh()
                }
            }
        })


        //recyclerview
        binding.recyclerView.addOnScrollListener(object :RecyclerView.OnScrollListener() {
            // Any scroll closes the filter panel and clears Is_Screening, so a sort tap after
            // scrolling refreshes immediately.
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                tv_choose.setTextColor(context.resources.getColor(R.color.inter_msg_text_color_gray))
                iv_choose.rotation = 0f
                binding.ilStyleDetail.visibility = View.GONE
                Is_Screening = false
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                tv_choose.setTextColor(context.resources.getColor(R.color.inter_msg_text_color_gray))
                iv_choose.rotation = 0f
                binding.ilStyleDetail.visibility = View.GONE
                Is_Screening = false
            }
        })

        // Confirms the panel. It closes the panel, then sends the selected style and element ids
        // together with the current sort and type, and refreshes.
        tv_filtrate.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                Is_Screening = false
                tv_choose.setTextColor(context.resources.getColor(R.color.inter_msg_text_color_gray))
                iv_choose.rotation = 0f
                binding.ilStyleDetail.visibility = View.GONE
                vm.setStyleIdElementId(styleId,elementId,state, type)
                vm.onRefresh()
            }

        })
        // Closes the panel without a request. The styleId and elementId picked in it stay in their
        // fields and are sent with the next refresh from any path.
        tv_dismiss.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                Is_Screening = false
                tv_choose.setTextColor(context.resources.getColor(R.color.inter_msg_text_color_gray))
                iv_choose.rotation = 0f
                binding.ilStyleDetail.visibility = View.GONE
            }
        })



        // All three adapters share the single onItemClick, which tells them apart by adapter
        // identity.
        styleAdapter.onItemClickListener = this
        elementdatper.onItemClickListener = this
        homeAdapter.onItemClickListener = this
    }

    override fun onClick(v: View?) {
        when (v) {
            finish_iv -> {
                finish()
            }
            tv_spare -> {
                var intent = Intent(context,AddressActivity::class.java)
                // Request code 100 is the one onActivityResult checks before refreshing.
                intent.putExtra("AddressConstant",1000)
                startActivityForResult(intent, 100)
            }

        }
    }

    /**
     * Makes each grid single-select by clearing every selected flag, then marking the tapped entry
     * and recording its id. For example, tapping position 2 in the style grid clears "全部" at
     * position 0 and sets styleId to that entry's id. Tapping position 0 sets styleId back to 0.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        when(adapter){
            styleAdapter->{
                for (styleData in styleDatas){styleData.selected = false}
                styleId = styleDatas[position].id
                styleDatas[position].selected = true
                styleAdapter.notifyDataSetChanged()
            }
            elementdatper->{
                for (elementData in elementDatas){ elementData.selected = false }
                elementId = elementDatas[position].id
                elementDatas[position].selected = true
                elementdatper.notifyDataSetChanged()
            }
            // Taps on list items are received but do nothing.
            homeAdapter->{
            }

        }

    }

    //UI回调
    override fun onRequestUISuccess(resultStr: String?, url: String?, type: Int) {
        // For the coupon page, type is the request kind. For style types, it is the 0 or 1 that
        // was passed to postStyleType.
        when (url) {
            Urls.GET_Coupon_Page -> {
                when (type) {
                    Constant.request_Default, Constant.request_Refresh -> {
                        // The header shows the temporary city, or "全部城市" when none is stored.
                        if(PreferenceUtil.getTempCity().isNullOrEmpty()){
                            tv_spare.text = "全部城市"
                        }else{
                            tv_spare.text = PreferenceUtil.getTempCity()
                        }
                        // The new list instance goes to setNewData, so later load-more appends
                        // reach the list the adapter displays.
                        datas = GsonUtils.stringToList(resultStr, HomeData::class.java) as ArrayList<HomeData>
                        homeAdapter.setNewData(datas)
                        // The empty view is attached only on a zero-length result. The list then
                        // scrolls back to the top.
                        if (datas.size==0) homeAdapter.emptyView = emptyView
                        homeAdapter.notifyDataSetChanged()
                        binding.recyclerView.smoothScrollToPosition(0)
                        // Default loads also arrive here without a pull gesture, so the refresh
                        // indicator is finished only if it is running.
                        if (binding.smartRefreshLayout.isRefreshing) binding.smartRefreshLayout.finishRefresh()
                    }

                    // Appends a page only when it is non-empty and the network is connected. For
                    // example, with 20 items and a 10-item page, datas grows to 30, and the next
                    // onLoadmore sends 30. The load-more indicator is finished either way.
                    Constant.request_LoadMore -> {
                        val moreDatas = GsonUtils.stringToList(resultStr, HomeData::class.java)
                        if (!moreDatas.isNullOrEmpty() && (NetWorkUrils.isNetworkConnected())) {
                            val size = moreDatas.size
                            for (i in 0 until size) {
                                datas.add(moreDatas[i])
                            }
                            homeAdapter.notifyDataSetChanged()
                        }
                        if (binding.smartRefreshLayout.isEnableLoadmore) binding.smartRefreshLayout.finishLoadmore()
                    }
                }
            }
            Urls.Get_Style_Type -> {
                when (type) {
                    0 -> {
                        // "全部" with id 0 is prepended already selected. Selecting it leaves that
                        // filter at 0.
                        styleDatas = GsonUtils.stringToList(resultStr, HomeStyleTypeData::class.java) as ArrayList<HomeStyleTypeData>
                        styleDatas.add(0,HomeStyleTypeData(0,"全部",true))
                        styleAdapter.setNewData(styleDatas)
                    }
                    1 -> {
                        // The element list is built like the style list, with its own "全部" entry
                        // at index 0.
                        elementDatas = GsonUtils.stringToList(resultStr, HomeStyleTypeData::class.java) as ArrayList<HomeStyleTypeData>
                        elementDatas.add(0,HomeStyleTypeData(0,"全部",true))
                        elementdatper.setNewData(elementDatas)
                    }
                }
            }
        }
    }
    /**
     * Errors leave the data untouched and only stop whichever indicator is active.
     */
    override fun onRequestUIError(url: String?, errorStr: String?) {
        if (binding.smartRefreshLayout.isEnableLoadmore) binding.smartRefreshLayout.finishLoadmore()
        if (binding.smartRefreshLayout.isRefreshing) binding.smartRefreshLayout.finishRefresh()
    }



    override fun onLoadmore(refreshlayout: RefreshLayout?) {
        // The current item count is the offset for the next page.
        vm.onLoadMore(datas.size)
    }

    override fun onRefresh(refreshlayout: RefreshLayout?) {
        vm.onRefresh()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Refreshes only for request 100 with result code 1 or 100. In that case it updates the
        // city header and re-sends the current filters, and any other result is ignored.
        if ((resultCode == 1||resultCode == 100)&&(requestCode ==100)){
            if(PreferenceUtil.getTempCity().isNullOrEmpty()){
                tv_spare.text = "全部城市"
            }else{
                tv_spare.text = PreferenceUtil.getTempCity()
            }
            vm.setStyleIdElementId(styleId, elementId, state,type)
            vm.onRefresh()
        }

    }

}
