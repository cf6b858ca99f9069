/*
 * Shows the user's own store works in a two-column staggered grid with pull-to-refresh and
 * load-more, driven by request results that come back to this fragment as an OnRequestUIListener.
 * Responses are told apart by URL. The store lookup response supplies the store id, which goes to
 * the view model and is also used to build the works URL that later responses are compared with.
 * Refresh and default responses replace the list and load-more responses append to it. Each works
 * branch closes its own refresh or load-more indicator.
 */
package melrivel.shichao.wenle.ui.fragment.store

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.support.v7.widget.StaggeredGridLayoutManager
import android.view.LayoutInflater
import android.view.ViewGroup
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener
import melrivel.shichao.wenle.R
import melrivel.shichao.wenle.adapter.EventsWorkShowAdapter
import melrivel.shichao.wenle.base.BaseFragment
import melrivel.shichao.wenle.base.BaseViewModule
import melrivel.shichao.wenle.callback.OnRequestUIListener
import melrivel.shichao.wenle.data.MyStoreData
import melrivel.shichao.wenle.data.MyWorkShowData
import melrivel.shichao.wenle.databinding.FmStoreWorkBinding
import melrivel.shichao.wenle.http.Urls
import melrivel.shichao.wenle.utils.Constant
import melrivel.shichao.wenle.utils.GsonUtils
import melrivel.shichao.wenle.utils.NetWorkUrils
import melrivel.shichao.wenle.utils.Utils
import melrivel.shichao.wenle.viewmodle.store.EventsWorksVM

/**
 * 作品展示 Fragment
 */
class EventsWorksFragment : BaseFragment() , OnRequestUIListener , OnRefreshLoadmoreListener {

    private lateinit var binding : FmStoreWorkBinding
    private lateinit var vm: EventsWorksVM

    private lateinit var eventsWorkAdapter : EventsWorkShowAdapter

    /**
     * Stays 0 until the store lookup succeeds; the works URL comparisons below use whatever value
     * it holds at that moment.
     */
    private var storeId = 0

    /**
     * The list handed to the adapter. Refresh and default responses replace this reference with a
     * freshly parsed list, and load-more appends to whichever list it currently points at.
     */
    private var workDatas : ArrayList<MyWorkShowData> = ArrayList<MyWorkShowData>()

    override fun getViewDataBinding(inflater: LayoutInflater?, container: ViewGroup?): ViewDataBinding {
        binding = DataBindingUtil.inflate(inflater!!, R.layout.fm_store_work, container, false)
        return binding
    }

    override fun getViewModel(): BaseViewModule {
        // The view model is given this fragment, which implements OnRequestUIListener.
        vm = EventsWorksVM(this)
        return vm
    }

    override fun initData() {
        // The adapter starts on the empty workDatas list; items arrive only through the request
        // callbacks.
        eventsWorkAdapter = EventsWorkShowAdapter(R.layout.item_my_work_show, workDatas)
        binding.recyclerview.adapter = eventsWorkAdapter
        binding.recyclerview.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
    }

    override fun initListener() {

        binding.smartRefreshLayout.setOnRefreshLoadmoreListener(this)
    }

    override fun onRequestUISuccess(resultStr: String?, url: String?, type: Int) {

        // Store lookup: the parsed storeId is both kept here and passed to the view model, so the
        // works URL checked in the next branch and in onRequestUIError includes it from now on.
        if(url == Urls.get_Store_QueryByUid){

            var myStoreData = GsonUtils.classFromJson(resultStr , MyStoreData::class.java)

            storeId = myStoreData.storeId
            vm.setStoreId(storeId)

        }else if(url == Urls.GET_Store_Works+storeId+Urls.GET_Store_Works_End){

            if (type == Constant.request_Refresh) {//刷新

                workDatas = GsonUtils.stringToList(resultStr, MyWorkShowData::class.java)

                binding.smartRefreshLayout.setEnableLoadmore(workDatas.size != 1)

                eventsWorkAdapter.setNewData(workDatas)
                binding.smartRefreshLayout.finishRefresh()
            }else if(type == Constant.request_Default){

                // A default load is handled exactly like a refresh: the list is replaced and the
                // refresh header is closed.
                workDatas = GsonUtils.stringToList(resultStr, MyWorkShowData::class.java)

                binding.smartRefreshLayout.setEnableLoadmore(workDatas.size != 1)

                eventsWorkAdapter.setNewData(workDatas)
                binding.smartRefreshLayout.finishRefresh()

            } else if (type == Constant.request_LoadMore) {

                // For example, with 10 items shown and 5 returned, workDatas grows to 15 and the
                // whole grid is redrawn. An empty page or a failed network check appends nothing,
                // but the footer is still closed.
                val dataList = GsonUtils.stringToList(resultStr, MyWorkShowData::class.java)

                if (!dataList.isEmpty() && NetWorkUrils.isNetworkConnected()) {//加载更多
                    for (i in dataList.indices) {
                        workDatas.add(dataList[i])
                    }

                    eventsWorkAdapter.notifyDataSetChanged()
                }

                binding.smartRefreshLayout.finishLoadmore()
            }
        }
    }


    override fun onLoadmore(refreshlayout: RefreshLayout?) {

        // The current item count is the offset for the next page, e.g. 20 after two pages of 10.
        vm.onLoadMore(eventsWorkAdapter.data.size)
    }

    override fun onRefresh(refreshlayout: RefreshLayout?) {

        vm.onRefresh()
    }
    override fun onRequestUIError(url: String?, errorStr: String?) {
        if(url == Urls.get_Store_QueryByUid){
            Utils.toastMessage(context,errorStr)

        } else if(url == Urls.GET_Store_Works+storeId+ Urls.GET_Store_Works_End){

            Utils.toastMessage(context,errorStr)

            // The refresh header is closed only while it is refreshing; the footer is closed
            // whenever load-more is enabled.
            if(binding.smartRefreshLayout.isRefreshing){
                binding.smartRefreshLayout.finishRefresh()
            }
            if(binding.smartRefreshLayout.isEnableLoadmore){
                binding.smartRefreshLayout.finishLoadmore()
            }
        }
    }

    private val Intent_Updata_Work = 20
    private val Intent_Add_Work = 21
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result triggers a reload. Request codes 20 and 21 both just refresh, and any
        // other code is ignored.
        if (RESULT_OK == resultCode) {//作品添加或修改成功后刷新数据
            if (requestCode == Intent_Add_Work) {
                vm.onRefresh()
            } else if (requestCode == Intent_Updata_Work) {
                vm.onRefresh()
            }
        }
    }
}
