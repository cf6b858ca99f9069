/*
 * Shows a pull-to-refresh, paged list of needs with a header row for picking a city and switching
 * between two sort tabs. The view model sends the requests and reports back through
 * onRequestUISuccess and onRequestUIError, which dispatch by URL and request type. On a default or
 * refresh response the list is replaced, and on a load-more response it is appended to. Tapping an
 * item either opens the user's own need directly, or first fetches the merchant grade and opens
 * the detail only for grades 1 to 3. getViewModel needs binding from getViewDataBinding, and
 * initListener needs the adapter that initData creates, so those calls must run in that order.
 */
package melrivel.shichao.wenle.ui.activity

import android.app.Activity
import android.content.Intent
import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener
import com.umeng.analytics.MobclickAgent

import melrivel.shichao.wenle.R
import melrivel.shichao.wenle.adapter.NeedSquareAdapter
import melrivel.shichao.wenle.base.BaseActivity
import melrivel.shichao.wenle.base.BaseViewModule
import melrivel.shichao.wenle.callback.OnRequestUIListener
import melrivel.shichao.wenle.data.NeedSquareData
import melrivel.shichao.wenle.data.StoreGradeData
import melrivel.shichao.wenle.databinding.AcNeedSquareBinding
import melrivel.shichao.wenle.databinding.HeadViewNeedSquareBinding
import melrivel.shichao.wenle.http.Urls
import melrivel.shichao.wenle.utils.Constant
import melrivel.shichao.wenle.utils.GsonUtils
import melrivel.shichao.wenle.utils.NetWorkUrils
import melrivel.shichao.wenle.utils.PreferenceUtil
import melrivel.shichao.wenle.viewmodle.NeedSquareVM

class NeedSquareActivity() : BaseActivity(),BaseQuickAdapter.OnItemChildClickListener,OnRequestUIListener, OnRefreshLoadmoreListener {
    private lateinit var vm: NeedSquareVM
    private lateinit var binding: AcNeedSquareBinding
    private lateinit var headBinding: HeadViewNeedSquareBinding
    private lateinit var adapter: NeedSquareAdapter
    /**
     * Rows backing the adapter and the source of item ids: replaced on refresh, appended on load
     * more, and indexed by position when a tapped item's grade response arrives.
     */
    private var datas: ArrayList<NeedSquareData> = arrayListOf()
    private lateinit var emptyView: View
    /**
     * Request codes that onActivityResult uses to tell the city picker's result from the
     * need-detail screen's result.
     */
    private val REQUEST_CODE_CITY: Int = 16
    private val Goto_Activity_Type_Post_Need: Int = 21088
    /**
     * Selected tab: 1 for closeTv, 0 for newTv. It is passed to the view model before every
     * refresh and load more, so paging stays on the current tab.
     */
    private var CHOOSE_STATE_SWITCH: Int = 1
    /**
     * Index of the last tapped item, kept because the grade response that reads datas[position]
     * arrives later and asynchronously.
     */
    private var position: Int = -1
    /**
     * Assigned only when a grade response arrives, so it must not be read before one has.
     */
    private lateinit var storeGradeData: StoreGradeData


    override fun getViewDataBinding(): ViewDataBinding? {
        // Sets the layout and keeps the binding, which getViewModel then hands to NeedSquareVM.
        binding = DataBindingUtil.setContentView(this, R.layout.ac_need_square)
        return binding
    }
    override fun getViewModel(): BaseViewModule? {
        // Inflated without a parent; initData attaches it as the adapter's header row.
        headBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.head_view_need_square, null, false)
        vm = NeedSquareVM(binding, this)
        return vm
    }

    override fun init() {
        var titleTV: TextView = findViewById(R.id.base_title_tv)
        titleTV.text = "需求咨询广场"

        emptyView = LayoutInflater.from(context).inflate(R.layout.base_empty_layout, binding.recyclerView.parent as ViewGroup, false)
        emptyView.findViewById<TextView>(R.id.empty_tv).text = "~快去收藏更多的作品吧~"
        emptyView.findViewById<ImageView>(R.id.cover_iv).setImageResource(R.mipmap.group_3_copy)

        // Seeds the temporary city from the stored city; the list-response and city-result
        // handlers read the temporary value for the header label.
        PreferenceUtil.setTempCity(PreferenceUtil.getCity())

    }


    override fun initListener() {
        findViewById<ImageView>(R.id.finish_iv).setOnClickListener {
            finish()
        }

        binding.smartRefreshLayout.setOnRefreshLoadmoreListener(this)
        // Dereferences the adapter, which only initData assigns.
        adapter.onItemChildClickListener = this

        headBinding.addressTv.setOnClickListener {
            var intent: Intent = Intent(this,AddressActivity::class.java)
            // The city picker's reply is handled in onActivityResult under REQUEST_CODE_CITY.
            intent.putExtra("AddressConstant",1000)
            startActivityForResult(intent,REQUEST_CODE_CITY)
        }
        // Highlights this tab, shows its marker, dims the other tab, then reloads from the first
        // page with state 1.
        headBinding.closeTv.setOnClickListener {
            headBinding.closeTv.setTextColor(resources.getColor(R.color.base_red))
            headBinding.recommendView.visibility = View.VISIBLE
            headBinding.newTv.setTextColor(resources.getColor(R.color.text_2))
            headBinding.rankView.visibility = View.INVISIBLE

            CHOOSE_STATE_SWITCH = 1
            vm.setStateCurrt(CHOOSE_STATE_SWITCH)
            vm.onRefresh()
        }

        // Mirror of the other tab with state 0; the list restarts from the first page.
        headBinding.newTv.setOnClickListener {
            headBinding.newTv.setTextColor(resources.getColor(R.color.base_red))
            headBinding.rankView.visibility = View.VISIBLE
            headBinding.closeTv.setTextColor(resources.getColor(R.color.text_2))
            headBinding.recommendView.visibility = View.INVISIBLE

            CHOOSE_STATE_SWITCH = 0
            vm.setStateCurrt(CHOOSE_STATE_SWITCH)
            vm.onRefresh()

        }






    }

    override fun initData() {

        // Initial header label: the saved city, or the all-cities text when it is null or empty.
        if (!PreferenceUtil.getMyCity().isNullOrEmpty()){
            headBinding.addressTv.text = PreferenceUtil.getMyCity()
        }else{
            headBinding.addressTv.text = "全部城市"
        }

        emptyView = LayoutInflater.from(context).inflate(R.layout.base_empty_layout, binding.recyclerView.parent as ViewGroup, false)
        emptyView.findViewById<TextView>(R.id.empty_tv).text = "空空如也"
        emptyView.findViewById<ImageView>(R.id.cover_iv).setImageResource(R.mipmap.search_for_image_illustration)


        adapter = NeedSquareAdapter(R.layout.item_need_square, datas)
        binding.recyclerView.adapter = adapter

        // The header becomes the first row of the recycler, above the data rows.
        adapter.addHeaderView(headBinding.root)

        binding.recyclerView.layoutManager = LinearLayoutManager(context,LinearLayoutManager.VERTICAL,false)
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {

        this.position = position

        // The user's own need opens straight away with a request code, so onActivityResult can
        // refresh when it returns RESULT_OK. Anyone else's need is gated by the grade check.
        if(PreferenceUtil.getUserID()==datas[position].uid){
            goTo(NeedDetailsActivity::class.java,Goto_Activity_Type_Post_Need,"id",datas[position].id,"need",Constant.cons_Intent_Me_Need)
        }else{

            // The result comes back in onRequestUISuccess under the get_Grade branch, which then
            // uses the stored position.
            vm.getGrade()
        }



    }


    override fun onRequestUISuccess(resultStr: String?, url: String?, type: Int) {
        when(url){
            Urls.Get_List_By_City_Data -> {
                when(type){
                    // Default and refresh loads replace the whole list and restore the header
                    // label from the temporary city.
                    Constant.request_Default,Constant.request_Refresh->{

                        if (!PreferenceUtil.getTempCity().isNullOrEmpty()){
                            headBinding.addressTv.text = PreferenceUtil.getTempCity()
                        }else{
                            headBinding.addressTv.text = "全部城市"
                        }

                        datas = GsonUtils.stringToList(resultStr,NeedSquareData::class.java)
                        adapter.setNewData(datas)
                        binding.smartRefreshLayout.finishRefresh()
                        // The empty view is set only when the fresh page has zero rows.
                        if (datas.size == 0){
                            adapter.setEmptyView(emptyView)
                        }
                        adapter.notifyDataSetChanged()
                        // A fresh page scrolls back to the top.
                        binding.recyclerView.smoothScrollToPosition(0)
                    }

                    Constant.request_LoadMore -> {
                        val list: ArrayList<NeedSquareData> = GsonUtils.stringToList(resultStr,NeedSquareData::class.java)
                        // Rows are appended only when the page is non-empty and the network is up.
                        // finishLoadmore runs either way, so the footer spinner always stops.
                        if (!list.isEmpty() && NetWorkUrils.isNetworkConnected()) {
                            for (i in list.indices) {
                                datas.add(list[i])
                            }
                            adapter.notifyDataSetChanged()
                        }
                        binding.smartRefreshLayout.finishLoadmore()
                    }
                }

            }
            // Matches only when the URL equals this exact string built from the current user id
            // and a trailing "?".
            Urls.get_Grade + PreferenceUtil.getUserID() +"?" ->{
                storeGradeData = GsonUtils.classFromJson(resultStr,StoreGradeData::class.java) as StoreGradeData

                // grade 0: not a registered merchant, details are not accessible
                when(storeGradeData.grade){
                    0 -> {
                        vm.showCustomContactDialog("很抱歉，您不是入驻商家，无法\n查看需求详情","请及时联系客服")
                    }
                    // Grades 1 to 3 log an analytics event with the demand id and the stored
                    // grade, record the view, then open the detail. Grades outside 0 to 3 do
                    // nothing.
                    1,2,3 -> {
                        var map: HashMap<String,String> = HashMap<String,String>()
                        map.put("icon_demand","icon_demand")
                        map.put("demandId",datas[position].id.toString())
                        map.put("GradeID","Grade_${PreferenceUtil.getTattoGrade().toString()}")
                        MobclickAgent.onEvent(context,"demand_id",map)

                        vm.postBrowerRecored(datas[position].id)
                        goTo(NeedDetailsActivity::class.java,"id",datas[position].id,"need",Constant.Cons_Intent_Square_Need)
                    }
                }


            }
        }
    }

    /**
     * Both indicators are stopped because the failing request could have been either a refresh or
     * a load more.
     */
    override fun onRequestUIError(url: String?, errorStr: String?) {
        binding.smartRefreshLayout.finishRefresh()
        binding.smartRefreshLayout.finishLoadmore()
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // The city picker counts as done on result code 1 or 100. The header is relabelled, and
        // the list reloads for the current tab.
        if ((resultCode == 1 || resultCode == 100)   && REQUEST_CODE_CITY == requestCode) {

            if (!PreferenceUtil.getTempCity().isNullOrEmpty()){
                headBinding.addressTv.text = PreferenceUtil.getTempCity()
            }else{
                headBinding.addressTv.text = "全部城市"
            }

            vm.setStateCurrt(CHOOSE_STATE_SWITCH)
            vm.onRefresh()
        }
        // Returning RESULT_OK from the user's own need detail reloads the list.
        if (resultCode == Activity.RESULT_OK && requestCode == Goto_Activity_Type_Post_Need){
            vm.onRefresh()
        }
    }

    override fun onLoadmore(refreshlayout: RefreshLayout?) {
        vm.setStateCurrt(CHOOSE_STATE_SWITCH)
        // nothing loaded yet, so there is no last id to continue from
        if (datas.isEmpty()) {
            binding.smartRefreshLayout.finishLoadmore()
            return
        }
        // Paging continues from the last row's id; with rows whose ids are 9, 7 and 4, the call
        // sends 4.
        vm.onLoadMore(datas[datas.size - 1].id)
    }

    /**
     * Pull-to-refresh reloads from the first page, keeping the current tab.
     */
    override fun onRefresh(refreshlayout: RefreshLayout?) {
        vm.setStateCurrt(CHOOSE_STATE_SWITCH)
        vm.onRefresh()
    }


}
