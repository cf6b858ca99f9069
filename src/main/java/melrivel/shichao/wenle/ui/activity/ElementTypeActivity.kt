/*
 * Shows a vertical list of element types loaded by ElementTypeVM and returns the tapped one to the
 * caller. initData creates the adapter over the datas list, and initListener then registers this
 * activity as its click listener, so initData has to run first. When the VM's request succeeds,
 * the JSON is parsed into a new list that replaces both datas and the adapter's contents, which
 * keeps positions aligned. A tap returns the item's name as "text" and its id as "id" under result
 * code 103.
 */
package melrivel.shichao.wenle.ui.activity

import android.content.Intent
import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter

import melrivel.shichao.wenle.R
import melrivel.shichao.wenle.adapter.ElementTypeAdapter
import melrivel.shichao.wenle.base.BaseActivity
import melrivel.shichao.wenle.base.BaseViewModule
import melrivel.shichao.wenle.callback.OnRequestUIListener
import melrivel.shichao.wenle.data.HomeStyleTypeData
import melrivel.shichao.wenle.databinding.AcElementTypeBinding
import melrivel.shichao.wenle.utils.GsonUtils
import melrivel.shichao.wenle.viewmodle.ElementTypeVM

class ElementTypeActivity : BaseActivity(), BaseQuickAdapter.OnItemClickListener, OnRequestUIListener {
    private lateinit var adapter: ElementTypeAdapter
    private lateinit var binding: AcElementTypeBinding
    private lateinit var vm: ElementTypeVM
    private var datas: ArrayList<HomeStyleTypeData> = ArrayList()
    override fun initData() {
        adapter = ElementTypeAdapter(R.layout.item_home_search, datas)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(context,
                LinearLayoutManager.VERTICAL, false)
    }

    override fun getViewDataBinding(): ViewDataBinding? {
        binding = DataBindingUtil.setContentView(this, R.layout.ac_element_type)
        return binding
    }

    override fun getViewModel(): BaseViewModule? {
        vm = ElementTypeVM(binding, this)
        return vm
    }

    override fun init() {
        val titleTxt: TextView = findViewById(R.id.base_title_tv)
        titleTxt.text = "元素分类设置"
    }

    override fun initListener() {
        val backIV: ImageView = findViewById(R.id.finish_iv)
        backIV.setOnClickListener { finish() }
        adapter.onItemClickListener = this
    }

    /**
     * The position indexes datas, which holds the same list the adapter shows because
     * onRequestUISuccess updates both together.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        val intent = Intent()
        intent.putExtra("text", datas[position].name)
        intent.putExtra("id", datas[position].id)
        setResult(103, intent)
        finish()
    }

    override fun onRequestUISuccess(resultStr: String?, url: String?, type: Int) {
        datas = GsonUtils.stringToList(resultStr, HomeStyleTypeData::class.java)
        adapter.setNewData(datas)
    }

    /**
     * Failures are ignored, and the list keeps whatever it showed before.
     */
    override fun onRequestUIError(url: String?, errorStr: String?) {

    }

}
