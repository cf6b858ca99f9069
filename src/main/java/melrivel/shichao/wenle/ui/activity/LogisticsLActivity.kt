/*
 * Shows the delivery tracking for one order, whose BuySellData comes in through the intent extra
 * "data". Its address id and order id go into a LogisticsVM, and this activity is handed to it as
 * the OnRequestUIListener. Responses come back through onRequestUISuccess, which tells them apart
 * by URL. The address-details response fills the address line. The logistics response replaces the
 * adapter's list of traces and shows the empty view when there are none.
 */
package melrivel.shichao.wenle.ui.activity

import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import melrivel.shichao.wenle.R
import melrivel.shichao.wenle.adapter.LogisticsAdapter
import melrivel.shichao.wenle.base.BaseActivity
import melrivel.shichao.wenle.base.BaseViewModule
import melrivel.shichao.wenle.callback.OnRequestUIListener
import melrivel.shichao.wenle.data.AddressUserDetailsData
import melrivel.shichao.wenle.data.BuySellData
import melrivel.shichao.wenle.data.LogisticsData
import melrivel.shichao.wenle.databinding.AcLogisticsBinding
import melrivel.shichao.wenle.http.Urls
import melrivel.shichao.wenle.utils.GsonUtils
import melrivel.shichao.wenle.viewmodle.LogisticsVM

/**
 * 查看物流
 */
class LogisticsLActivity : BaseActivity(), OnRequestUIListener {

    private lateinit var binding: AcLogisticsBinding
    private lateinit var vm: LogisticsVM
    private var addressId: String = ""
    private var datas: ArrayList<LogisticsData.TracesBean> = arrayListOf()
    private lateinit var adapter: LogisticsAdapter
    private var data = LogisticsData()
    private lateinit var emptyView: View
    private lateinit var buySellData: BuySellData

    override fun getViewDataBinding(): ViewDataBinding? {
        binding = DataBindingUtil.setContentView(this, R.layout.ac_logistics)
        return binding
    }

    override fun getViewModel(): BaseViewModule? {
        // The non-null cast throws if the "data" extra is missing or of another type. It reads
        // binding, so getViewDataBinding must already have run.
        buySellData = intent.getSerializableExtra("data") as BuySellData
        addressId = buySellData.addressId
        vm = LogisticsVM(binding, this, addressId, buySellData.orderId)
        return vm
    }

    override fun initData() {

    }

    override fun init() {
        findViewById<TextView>(R.id.base_title_tv).text = "查看物流"
        // The empty view is inflated against the RecyclerView's parent for its layout params but
        // not attached. It only appears once setEmptyView is called for an empty result.
        emptyView = LayoutInflater.from(context).inflate(R.layout.base_empty_layout, binding.recyclerView.parent as ViewGroup, false)
        emptyView.findViewById<TextView>(R.id.empty_tv).text = "没有物流信息"
        emptyView.findViewById<ImageView>(R.id.cover_iv).setImageResource(R.mipmap.search_for_image_illustration)
        adapter = LogisticsAdapter(R.layout.item_logistics, datas)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
    }

    override fun initListener() {
        findViewById<ImageView>(R.id.finish_iv).setOnClickListener {
            finish()
        }
    }

    override fun onRequestUISuccess(resultStr: String?, url: String?, type: Int) {
        // This branch matches only when the url equals the address-details URL for this exact
        // addressId with a trailing "?". Any other form falls through to the next check.
        if (url == Urls.Get_Address_Details + addressId + "?") {
            // This local data shadows the field of the same name. The address response is used
            // here only to set the text.
            val data = GsonUtils.classFromJson(resultStr, AddressUserDetailsData::class.java)
            binding.addressTv.text = "[收货地址]" + data.address
        } else if (url == Urls.Get_Logistics) {
            data = GsonUtils.classFromJson(resultStr, LogisticsData::class.java)
            // The field datas is replaced by the trace list taken from the response, and that list
            // is what the adapter is given.
            datas = data.traces as ArrayList<LogisticsData.TracesBean>
            adapter.setNewData(datas)
            //列表为空
            if (datas.size == 0) {
                adapter.setEmptyView(emptyView)
            }
        }
    }

    override fun onRequestUIError(url: String?, errorStr: String?) {

    }


}
