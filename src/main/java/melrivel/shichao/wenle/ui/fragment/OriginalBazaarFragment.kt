/*
 * Shows marketplace items in a vertical list with pull-to-refresh and load-more, and routes taps
 * to detail, order or login screens. The base fragment's hooks must run in order:
 * getViewDataBinding creates the binding, getViewModel builds HandDealVM from that binding,
 * initData creates the adapter over datas, and initListener wires up the refresh layout and the
 * adapter. Refresh and load-more gestures ask the view model for data. Its replies come back
 * through onRequestUISuccess or onRequestUIError, matched on the request url and the request type
 * code from Constant.
 */
package melrivel.shichao.wenle.ui.fragment

import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.chad.library.adapter.base.BaseQuickAdapter
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener

import melrivel.shichao.wenle.R
import melrivel.shichao.wenle.ViewModle.HandDealVM
import melrivel.shichao.wenle.adapter.OriginalBazaarAdapter
import melrivel.shichao.wenle.base.BaseFragment
import melrivel.shichao.wenle.base.BaseViewModule
import melrivel.shichao.wenle.callback.OnOriginalBazaarClickListener
import melrivel.shichao.wenle.callback.OnRequestUIListener
import melrivel.shichao.wenle.data.OriginalBazzarData
import melrivel.shichao.wenle.databinding.FmOriginalBazaarBinding
import melrivel.shichao.wenle.http.Urls
import melrivel.shichao.wenle.ui.activity.NotLoginActivity
import melrivel.shichao.wenle.ui.activity.OriginalBazaarCreateOrderActivity
import melrivel.shichao.wenle.ui.activity.OriginalBazaarDetailsActivity
import melrivel.shichao.wenle.utils.GsonUtils
import melrivel.shichao.wenle.utils.PreferenceUtil
import melrivel.shichao.wenle.utils.Utils

import yt.shichao.myframework.utils.Constant
import melrivel.shichao.wenle.utils.NetWorkUrils

class OriginalBazaarFragment : BaseFragment(), OnOriginalBazaarClickListener, OnRequestUIListener,
    OnRefreshLoadmoreListener, BaseQuickAdapter.OnItemChildClickListener {

    private lateinit var binding: FmOriginalBazaarBinding
    private lateinit var vm: HandDealVM
    /**
     * The list the adapter shows. A refresh replaces it with a freshly parsed list and hands that
     * same list to setNewData, so this field and adapter.data stay one list that load-more appends
     * to in place.
     */
    private var datas:ArrayList<OriginalBazzarData> = ArrayList()

    private lateinit var adapter: OriginalBazaarAdapter

    override fun getViewDataBinding(inflater: LayoutInflater, container: ViewGroup): ViewDataBinding? {
        binding = DataBindingUtil.inflate(inflater,
            R.layout.fm_original_bazaar, container, false)
        return binding
    }

    override fun getViewModel(): BaseViewModule? {
        // Reads binding, so getViewDataBinding must already have run.
        vm= HandDealVM(binding,this)
        return vm
    }

    override fun initData() {

        adapter=OriginalBazaarAdapter(R.layout.item_hand_deal,datas,this)
        binding.recyclerView.adapter=adapter
        binding.recyclerView.isNestedScrollingEnabled=false
        binding.recyclerView.layoutManager=LinearLayoutManager(context,LinearLayoutManager.VERTICAL,false)
    }

    override fun initListener() {
        (view!!.findViewById(R.id.smart_refresh_layout) as SmartRefreshLayout)
            .setOnRefreshLoadmoreListener(this)

        adapter.setOnItemChildClickListener(this)
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        //是否登录
        if(Utils.isLogin()){
            // A logged-in user cannot order their own item: when their ID equals the item's uid, a
            // toast is shown instead of opening the order screen.
            if (PreferenceUtil.getUserID()!=datas[position].uid) {
                val bundle=Bundle()
                // The whole item goes to the order screen as a Serializable under the key "data".
                bundle.putSerializable("data",datas[position])
                goTo(OriginalBazaarCreateOrderActivity::class.java,bundle)
            }else{
                Utils.toastMessage(context,"不能购买自己的手稿哦")
            }
        }else{
            goTo(NotLoginActivity::class.java)
        }
    }

    override fun onOriginalClick(groupPos: Int, childPos: Int) {
        // Only groupPos picks the item; childPos is ignored. The item id goes to the details
        // screen as a string under "id".
        goTo(OriginalBazaarDetailsActivity::class.java,"id",datas[groupPos].id.toString())
    }

    override fun onRequestUISuccess(resultStr: String?, url: String?, type: Int) {
        when(url){
            Urls.get_hand_need_list->{
                // A first load (0) and a refresh (1) are handled alike: the parsed page replaces
                // the whole list.
                if(type== Constant.request_Default||type== Constant.request_Refresh) {
                    datas= GsonUtils.stringToList<OriginalBazzarData>(resultStr,OriginalBazzarData::class.java)
                    adapter.setNewData(datas)
                    binding.smartRefreshLayout.finishRefresh()
                }else if(type== Constant.request_LoadMore){
                    val moreDatas=GsonUtils.stringToList<OriginalBazzarData>(resultStr,OriginalBazzarData::class.java)
                    // If the page is empty or there is no network, nothing is appended, but
                    // finishLoadmore below still stops the loading indicator.
                    if (moreDatas.isNotEmpty()&&NetWorkUrils.isNetworkConnected()) {
                        var size=moreDatas.size
                        for (i in 0 until size){
                            datas.add(moreDatas[i])
                        }
                        adapter.notifyDataSetChanged()
                    }
                    binding.smartRefreshLayout.finishLoadmore()
                }
            }
        }
    }

    override fun onRequestUIError(url: String?, errorStr: String?) {
        // The error does not say which gesture was pending, so both the refresh and the load-more
        // indicators are stopped.
        binding.smartRefreshLayout.finishRefresh()
        binding.smartRefreshLayout.finishLoadmore()
    }

    override fun onLoadmore(refreshlayout: RefreshLayout?) {
        // The offset is the number of items already shown, so with 20 rows listed the call is
        // onLoadMore(20).
        vm.onLoadMore(adapter.data.size)
    }

    override fun onRefresh(refreshlayout: RefreshLayout?) {
        vm.onRefresh()
    }

}
