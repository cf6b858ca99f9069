/*
 * Shows a store's works in a two-column staggered grid whose first cell is an empty MyWorkShowData
 * that acts as the "add work" entry. StoreWorksVM is created with this fragment as its request
 * listener, and every network result comes back through onRequestUISuccess or onRequestUIError,
 * told apart by URL. The store lookup response sets storeId and hands it to the view model, and
 * the works URL is then matched using that id, so works responses are recognised only after
 * storeId is set. Pull-to-refresh and load-more call into the view model, and an OK result from
 * SendWorksActivity also triggers a refresh.
 */
package melrivel.shichao.wenle.ui.fragment.store

import android.app.Activity
import android.app.ActivityOptions
import android.content.Intent
import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.os.Build
import android.os.Bundle
import android.support.v7.widget.StaggeredGridLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.chad.library.adapter.base.BaseQuickAdapter
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener

import melrivel.shichao.wenle.R
import melrivel.shichao.wenle.adapter.MyWorkShowAdapter
import melrivel.shichao.wenle.base.BaseFragment
import melrivel.shichao.wenle.base.BaseViewModule
import melrivel.shichao.wenle.callback.OnRequestUIListener
import melrivel.shichao.wenle.data.MyStoreData
import melrivel.shichao.wenle.data.MyWorkShowData
import melrivel.shichao.wenle.databinding.FmStoreWorkBinding
import melrivel.shichao.wenle.http.Urls
import melrivel.shichao.wenle.ui.activity.SendWorksActivity
import melrivel.shichao.wenle.utils.Constant
import melrivel.shichao.wenle.utils.GsonUtils
import melrivel.shichao.wenle.utils.NetWorkUrils
import melrivel.shichao.wenle.utils.Utils
import melrivel.shichao.wenle.viewmodle.store.StoreWorksVM

class StoreWorksFragment : BaseFragment(),OnRequestUIListener,OnRefreshLoadmoreListener,BaseQuickAdapter.OnItemClickListener,BaseQuickAdapter.OnItemChildClickListener{

    private lateinit var binding: FmStoreWorkBinding
    /**
     * Stays 0 until the store lookup succeeds, and the works URL comparisons below are built from
     * it.
     */
    private var storeId = 0
    private lateinit var vm: StoreWorksVM
    private lateinit var workAdapter: MyWorkShowAdapter
    /**
     * Request codes for SendWorksActivity: 20 for editing an existing work, 21 for adding one.
     */
    private val Intent_Updata_Work = 20
    private val Intent_Add_Work = 21
    /**
     * Must stay the same list the adapter holds, because load-more appends here and only calls
     * notifyDataSetChanged.
     */
    private var workDatas = arrayListOf<MyWorkShowData>()


    override fun getViewDataBinding(inflater: LayoutInflater?, container: ViewGroup?): ViewDataBinding {
        binding = DataBindingUtil.inflate(inflater!!, R.layout.fm_store_work, container, false)
        return binding
    }

    override fun getViewModel(): BaseViewModule {
        vm = StoreWorksVM(this,false)
        return vm
    }

    override fun initData() {
        workAdapter = MyWorkShowAdapter(R.layout.item_my_work_show,workDatas)
        binding.recyclerview.adapter = workAdapter
        binding.recyclerview.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
    }

    override fun initListener() {
        binding.smartRefreshLayout.setOnRefreshLoadmoreListener(this)
        workAdapter.setOnItemClickListener(this)
        workAdapter.setOnItemChildClickListener(this)
    }
    /**
     * Opens SendWorksActivity in edit mode with the tapped work serialized under "data", and waits
     * for result code 20.
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        if (adapter == workAdapter){
            val intent = Intent(context,SendWorksActivity::class.java)
            val bundle = Bundle()
            bundle.putString(Constant.intent_SendWorkAc_key,Constant.Intent_SelectWork_value)
            bundle.putSerializable("data",workDatas[position])
            intent.putExtras(bundle)
            startActivityForResult(intent,Intent_Updata_Work)
            (context as Activity).overridePendingTransition(R.anim.a5, 0)
        }
    }
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // The first item is the "add work" entry
        if (adapter == workAdapter && position == 0){
            val intent = Intent(context,SendWorksActivity::class.java)
            val bundle = Bundle()
            bundle.putString(Constant.intent_SendWorkAc_key,Constant.intent_NewAddWork_value)
            intent.putExtras(bundle)
            // The shared-element scene transition needs API 21 or higher, so older devices start
            // the activity without options.
            if (Build.VERSION.SDK_INT >= 21){
                val options = ActivityOptions.makeSceneTransitionAnimation(context as Activity)
                startActivityForResult(intent,Intent_Add_Work,options.toBundle())
            }else{
                startActivityForResult(intent,Intent_Add_Work)
            }
        }
    }
    override fun onRequestUISuccess(resultStr: String?, url: String?,type:Int) {
        when{
            url == Urls.get_Store_QueryByUid->{
                val data = GsonUtils.classFromJson<MyStoreData>(resultStr, MyStoreData::class.java)
                storeId = data.storeId
                vm.setStoreId(storeId)
            }
            // The URL is rebuilt from the current storeId, so a response is matched only if
            // storeId has not changed since the request.
            url == Urls.GET_Store_Works + storeId + Urls.GET_Store_Works_End->{
                if (type == Constant.request_Refresh || type == Constant.request_Default){
                    // Replaces the list, then adds the placeholder again at index 0 so the "add
                    // work" cell always comes first.
                    workDatas = GsonUtils.stringToList(resultStr,MyWorkShowData::class.java)
                    workDatas.add(0, MyWorkShowData())
                    // A size of 1 means only the placeholder is present: 0 works from the server
                    // turns load-more off, while 5 works gives a size of 6 and keeps it on.
                    binding.smartRefreshLayout.setEnableLoadmore(workDatas.size != 1)
                    // Giving the adapter the new list keeps workDatas and the adapter's data as
                    // the same object for later appends.
                    workAdapter.setNewData(workDatas)
                    binding.smartRefreshLayout.finishRefresh()
                }else if (type == Constant.request_LoadMore){
                    val arrayList = GsonUtils.stringToList(resultStr, MyWorkShowData::class.java)
                    // Items are appended only when the page is non-empty and the network is
                    // connected, but finishLoadmore always runs so the footer stops spinning.
                    if (arrayList.isNotEmpty() && NetWorkUrils.isNetworkConnected()){
                        for (i in arrayList.indices){
                            workDatas.add(arrayList[i])
                        }
                        workAdapter.notifyDataSetChanged()
                    }
                    binding.smartRefreshLayout.finishLoadmore()
                }
            }
        }
    }
    override fun onLoadmore(refreshlayout: RefreshLayout?) {
        // The offset includes the placeholder, so after 6 loaded works the view model receives 7.
        vm.onLoadMore(workAdapter.data.size)
    }
    override fun onRefresh(refreshlayout: RefreshLayout?) {
        vm.onRefresh()
    }
    /**
     * An error from the store lookup is ignored. A works error shows a toast and stops whichever
     * refresh or load-more indicator may be active.
     */
    override fun onRequestUIError(url: String?, errorStr: String?) {
        when{
            url == Urls.get_Store_QueryByUid->{

            }
            url == Urls.GET_Store_Works + storeId + Urls.GET_Store_Works_End->{
                Utils.toastMessage(context,errorStr)
                if (binding.smartRefreshLayout.isRefreshing){
                    binding.smartRefreshLayout.finishRefresh()
                }
                if (binding.smartRefreshLayout.isEnableLoadmore){
                    binding.smartRefreshLayout.finishLoadmore()
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Both request codes lead to a full refresh, and cancelled results leave the list as it
        // is.
        if (Activity.RESULT_OK == resultCode){
            if (requestCode == Intent_Add_Work){
                vm.onRefresh()
            }else if (requestCode == Intent_Updata_Work){
                vm.onRefresh()
            }
        }
    }
}
