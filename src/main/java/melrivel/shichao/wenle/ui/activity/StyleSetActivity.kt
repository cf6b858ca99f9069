/*
 * Shows a list of style categories and returns the one the user taps to the calling screen. The
 * layout binding is created first and is handed to StyleSetVM along with this activity as its
 * OnRequestUIListener, so replies reach onRequestUISuccess. That method parses each reply into
 * datas and refreshes the adapter. A tap sends the tapped item's name and id back with result code
 * 102 and closes the page.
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
import melrivel.shichao.wenle.adapter.StyleSetAdapter
import melrivel.shichao.wenle.base.BaseActivity
import melrivel.shichao.wenle.base.BaseViewModule
import melrivel.shichao.wenle.callback.OnRequestUIListener
import melrivel.shichao.wenle.data.HomeStyleTypeData
import melrivel.shichao.wenle.databinding.AcStyleSetBinding
import melrivel.shichao.wenle.utils.GsonUtils
import melrivel.shichao.wenle.viewmodle.StyleSetVM

/**
 * 风格分类设置页面
 */
class StyleSetActivity :BaseActivity(),BaseQuickAdapter.OnItemClickListener,OnRequestUIListener{

    private lateinit var binding: AcStyleSetBinding
    private lateinit var vm: StyleSetVM
    private lateinit var adapter:StyleSetAdapter
    private var datas:ArrayList<HomeStyleTypeData> = ArrayList()
    override fun getViewDataBinding(): ViewDataBinding? {
        binding = DataBindingUtil.setContentView(this, R.layout.ac_style_set)
        return binding
    }

    override fun getViewModel(): BaseViewModule? {
        vm = StyleSetVM(binding,this)
        return vm
    }

    override fun init() {
        val title = findViewById<View>(R.id.base_title_tv) as TextView
        title.text = "风格分类设置"
    }

    override fun initListener() {
        val finish = findViewById<View>(R.id.finish_iv) as ImageView
        finish.setOnClickListener {
            finish()
        }
        // adapter is only assigned in initData, so this must run after initData or the lateinit
        // read throws.
        adapter.onItemClickListener = this

    }

    override fun initData() {
        // The adapter starts on the empty datas list, and rows appear only once onRequestUISuccess
        // supplies parsed data.
        adapter= StyleSetAdapter(R.layout.item_home_search,datas)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(context,
                LinearLayoutManager.VERTICAL,false)
        adapter.setNewData(datas)
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        val intent = Intent()
        // position indexes datas, which matches the adapter's rows because onRequestUISuccess
        // gives the adapter the same list it stores in datas.
        intent.putExtra("text",datas[position].name)
        intent.putExtra("id",datas[position].id)
        setResult(102,intent)
        finish()
    }

    override fun onRequestUISuccess(resultStr: String?, url: String?, type: Int) {
        datas = GsonUtils.stringToList(resultStr,HomeStyleTypeData::class.java)
        adapter.setNewData(datas)
    }

    /**
     * A failed request leaves the current list as it is.
     */
    override fun onRequestUIError(url: String?, errorStr: String?) {

    }

}
