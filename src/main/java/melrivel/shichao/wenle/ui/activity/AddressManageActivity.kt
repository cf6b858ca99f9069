/*
 * Lists the user's delivery addresses in a pull-to-refresh list and lets them set a default,
 * delete one, edit or add one, or pick one to hand back to the caller. The base activity's hooks
 * build the binding first, then the view model, which receives that binding and this activity as
 * its request listener. initData has to run before initListener, since the latter reads the
 * lateinit adapter. A tap on an item's child stores that item's id in addressId, which the delete
 * confirmation and the response matching read later. Every response arrives in onRequestUISuccess,
 * which tells requests apart by comparing the URL with each endpoint plus an id and a trailing
 * "?".
 */
package melrivel.shichao.wenle.ui.activity

import android.content.Intent
import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

import melrivel.shichao.wenle.R
import melrivel.shichao.wenle.adapter.AddressManageAdapter
import melrivel.shichao.wenle.base.BaseActivity
import melrivel.shichao.wenle.base.BaseViewModule
import melrivel.shichao.wenle.callback.OnRequestUIListener
import melrivel.shichao.wenle.data.AddressManageData
import melrivel.shichao.wenle.databinding.AcAddressManageBinding
import melrivel.shichao.wenle.http.Urls
import melrivel.shichao.wenle.utils.Constant
import melrivel.shichao.wenle.utils.GsonUtils
import melrivel.shichao.wenle.utils.PreferenceUtil
import melrivel.shichao.wenle.utils.Utils
import melrivel.shichao.wenle.view.ActionSheet
import melrivel.shichao.wenle.viewmodle.AddressManageVM

/**
 * Description:地址管理页
 */
class AddressManageActivity : BaseActivity(),OnRequestUIListener,BaseQuickAdapter.OnItemChildClickListener, OnRefreshListener, ActionSheet.MenuItemClickListener, BaseQuickAdapter.OnItemClickListener{
    private lateinit var binding:AcAddressManageBinding
    private lateinit var vm:AddressManageVM
    private lateinit var adapter:AddressManageAdapter
    /**
     * Replaced, not mutated, on each list response; click handlers index it by adapter position,
     * so it must stay the same list handed to the adapter.
     */
    private var datas=ArrayList<AddressManageData>()
    /**
     * Id of the item whose child was last tapped; empty until the first such tap.
     */
    private  var addressId=""
    private lateinit var emptyView:View
    override fun getViewDataBinding(): ViewDataBinding {
      binding= DataBindingUtil.setContentView(this,R.layout.ac_address_manage)
        return binding
    }

    override fun getViewModel(): BaseViewModule {
        // Needs binding already set, so getViewDataBinding must have run first; passing this makes
        // responses come back to onRequestUISuccess/onRequestUIError.
        vm= AddressManageVM(binding,this)
        return vm
    }

    override fun init() {
        findViewById<TextView>(R.id.base_right_tv).visibility=View.VISIBLE
        findViewById<TextView>(R.id.base_title_tv).text="地址管理"
        findViewById<TextView>(R.id.base_right_tv).text="添加地址"

        // Inflated against the list's parent without attaching, so its layout params resolve but
        // it only appears once given to the adapter as its empty view.
        emptyView=LayoutInflater.from(context).inflate(R.layout.base_empty_layout,binding.recyclerView.parent as ViewGroup, false)
        emptyView.findViewById<TextView>(R.id.empty_tv).text="您还没有添加收货地址"
        emptyView.findViewById<ImageView>(R.id.cover_iv).setImageResource(R.mipmap.search_for_image_illustration)
    }

    override fun initListener() {
        findViewById<ImageView>(R.id.finish_iv).setOnClickListener { finish() }
        findViewById<SmartRefreshLayout>(R.id.smart_refresh_layout).setOnRefreshListener( this )

        adapter.setOnItemChildClickListener(this)
        adapter.onItemClickListener=this
        findViewById<TextView>(R.id.base_right_tv).setOnClickListener {
            var bundle =Bundle()
            // The "new" value tells SelectAddressActivity to create an address, whereas the row's
            // edit button passes the "select" value together with the existing data.
            bundle.putSerializable(Constant.Intent_SelectAddress_Key,Constant.Intent_SelectAddress_New_value )
            goTo(SelectAddressActivity::class.java,bundle)
        }
    }

    override fun initData() {
        adapter= AddressManageAdapter(R.layout.item_address_manage,datas)
        binding.recyclerView.adapter=adapter
        binding.recyclerView.layoutManager= LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // Saved before branching because deletion finishes later in the sheet callback, and the
        // response URL checks compare against this id.
        addressId=datas[position].id.toString()
        when(view!!.id){
            R.id.checkbox_iv->{
                vm.defaultAddress(addressId)

            }
            R.id.delect_tv->{
                showLoginOutSheet()
            }
            R.id.select_tv->{
                var bundle =Bundle()
                bundle.putSerializable("data",datas[position])
                bundle.putSerializable(Constant.Intent_SelectAddress_Key,Constant.Intent_SelectAddress_Select_value )
                goTo(SelectAddressActivity::class.java,bundle)
            }
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        var intent =Intent()
        var bundle=Bundle()
        bundle.putSerializable("data",datas[position])
        intent.putExtras(bundle)
        // Result code 1 with the address under "data" returns the pick to an activity that started
        // this one for a result.
        setResult(1,intent)
        finish()
    }

    override fun onItemClick(itemPosition: Int) {
        if (itemPosition != 1) return
        // Uses addressId from the last child click; any other sheet position does nothing.
        vm.deleteAddress(addressId)
    }

    fun showLoginOutSheet() {
        // The theme is switched before the sheet is built from this activity.
        setTheme(R.style.ActionSheetStyle_3)
        val actionSheet: ActionSheet = ActionSheet(this)
        actionSheet.setCancelButtonTitle("取消")
        actionSheet.addItems("删除当前收货地址?", "确定")
        actionSheet.setItemClickListener(this)
        actionSheet.setCancelableOnTouchMenuOutside(true)
        actionSheet.showMenu()
    }


    override fun onRefresh(refreshlayout: RefreshLayout?) {
        vm.onRefresh()
    }

    override fun onRequestUISuccess(resultStr: String?, url: String?, type: Int) {
        // Only the list endpoint for the stored user id matches here; URLs matching none of the
        // branches are ignored.
        if(url==Urls.Get_Add_Address+PreferenceUtil.getUserID()+"?"){
            datas= GsonUtils.stringToList(resultStr,AddressManageData::class.java)as ArrayList<AddressManageData>
            adapter.setNewData(datas)
            binding.smartRefreshLayout.finishRefresh()
            if(datas.size==0){
                // Set only when the list comes back empty.
                adapter.setEmptyView(emptyView)
            }

            // Cleared first so that no cached default remains when no item has status 1.
            PreferenceUtil.removeKey("defaultAddressData")

            var tmp =ArrayList<Int>()
            for(i in datas.indices){
                if(datas.get(i).status==1){
                    tmp.add(i)
                }
            }

            // Every status-1 item is written under the same key, so the last wins; statuses [1, 0,
            // 1] leave datas[2] stored.
            for(i in tmp){
                PreferenceUtil.putBean("defaultAddressData",datas[i])
            }

        }else if(url==Urls.Get_Delete_Address+addressId+"?"){
            Utils.toastMessage(context,"删除成功")
            // Reloading rebuilds the list, the empty view and the cached default.
            vm.onRefresh()

        }else if(url==Urls.Get_Detault_Address+addressId+"?"){
            Utils.toastMessage(context,"设置成功")
            vm.onRefresh()
        }
    }

    override fun onRequestUIError(url: String?, errorStr: String?) {
        // Stops the refresh indicator on any failure; a null message falls back to a generic text.
        binding.smartRefreshLayout.finishRefresh()
        Utils.toastMessage(context, errorStr ?: "请求失败")
    }
}
