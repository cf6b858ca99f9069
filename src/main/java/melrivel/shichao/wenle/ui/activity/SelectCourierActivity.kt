/*
 * Lists couriers vertically and returns the one the user taps to the calling screen. getViewModel
 * hands the binding to SelectCourierVM, so getViewDataBinding must run first. initData must run
 * before initListener, because it creates the adapter that initListener registers for clicks. A
 * successful request result is parsed into courier records that replace the shared datas list and
 * refill the adapter; a tap packs the record at that position into the result.
 */
package melrivel.shichao.wenle.ui.activity

import android.content.Intent
import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter

import melrivel.shichao.wenle.R
import melrivel.shichao.wenle.adapter.CourierAdapter
import melrivel.shichao.wenle.base.BaseActivity
import melrivel.shichao.wenle.base.BaseViewModule
import melrivel.shichao.wenle.callback.OnRequestUIListener
import melrivel.shichao.wenle.data.CourierData
import melrivel.shichao.wenle.databinding.AcSelectCourierBinding
import melrivel.shichao.wenle.utils.GsonUtils
import melrivel.shichao.wenle.viewmodle.SelectCourierVM

/**
 * 选择物流
 */
class SelectCourierActivity : BaseActivity(), OnRequestUIListener, BaseQuickAdapter.OnItemClickListener {

    private lateinit var binding: AcSelectCourierBinding
    private lateinit var vm: SelectCourierVM
    private lateinit var adapter: CourierAdapter
    /**
     * Backs both the adapter and onItemClick. It starts empty and is replaced on each successful
     * response, so adapter positions index this same list.
     */
    private var datas :ArrayList<CourierData> =ArrayList()

    override fun getViewDataBinding(): ViewDataBinding {
        binding = DataBindingUtil.setContentView(this, R.layout.ac_select_courier)
        return binding
    }

    override fun getViewModel(): BaseViewModule {
        vm = SelectCourierVM(binding, this)
        return vm
    }

    override fun init() {
        val tvTitle = findViewById<TextView>(R.id.base_title_tv)
        tvTitle.text = "选择物流"
    }

    override fun initData() {

        // The adapter starts with the empty datas list, so nothing is shown until
        // onRequestUISuccess supplies records.
        adapter =CourierAdapter(R.layout.item_home_search,datas)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {

        val intent = Intent()
        val bundle = Bundle()
        bundle.putSerializable("data", datas[position])
        intent.putExtras(bundle)
        // The caller gets result code 2 with the chosen CourierData under the "data" key, which
        // putSerializable requires to be Serializable.
        setResult(2, intent)
        finish()
    }
    override fun initListener() {
        val ivClose = findViewById<ImageView>(R.id.finish_iv)

        ivClose.setOnClickListener {
            finish()
        }

        adapter.onItemClickListener =this

    }



    override fun onRequestUISuccess(resultStr: String?, url: String?, type: Int) {

        datas = GsonUtils.stringToList<CourierData>(resultStr, CourierData::class.java)
        adapter.setNewData(datas)
    }

    override fun onRequestUIError(url: String?, errorStr: String?) {


    }
}
