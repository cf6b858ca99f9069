/*
 * Shows the intention time options supplied by IntentionTimeVM in a vertical list and returns the
 * tapped one to the caller. initData builds the adapter from vm.getDatas(), initListener then
 * wires the back icon and row taps, and onItemClick puts the chosen entry in the
 * "intention_time_of_finish" extra with RESULT_OK before closing.
 */
package melrivel.shichao.wenle.ui.activity

import android.app.Activity
import android.content.Intent
import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter

import melrivel.shichao.wenle.R
import melrivel.shichao.wenle.adapter.IntentionTimeAdapter
import melrivel.shichao.wenle.base.BaseActivity
import melrivel.shichao.wenle.base.BaseViewModule
import melrivel.shichao.wenle.databinding.AcIntentionTimeBinding
import melrivel.shichao.wenle.viewmodle.IntentionTimeVM

class IntentionTimeActivity : BaseActivity(), BaseQuickAdapter.OnItemClickListener {

    private lateinit var vm: IntentionTimeVM
    private lateinit var binding: AcIntentionTimeBinding
    private lateinit var adapter: IntentionTimeAdapter

    override fun getViewDataBinding(): ViewDataBinding? {
        binding = DataBindingUtil.setContentView(this, R.layout.ac_intention_time)
        return binding
    }

    override fun getViewModel(): BaseViewModule? {
        vm = IntentionTimeVM()
        return vm
    }

    override fun init() {
        findViewById<TextView>(R.id.base_title_tv).text = "选择意向时间"
    }

    /**
     * Relies on initData having created the lateinit adapter first.
     */
    override fun initListener() {
        findViewById<ImageView>(R.id.finish_iv).setOnClickListener {
            // No result is set here, so the caller receives a cancel.
            finish()
        }
        adapter.onItemClickListener = this

    }

    override fun initData() {
        var datas = vm.getDatas()

        adapter = IntentionTimeAdapter(R.layout.item_intention_time, datas)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        val intent = Intent()
        // Reads the tapped index from a fresh vm.getDatas() call, so it matches the shown row only
        // while that call returns items in the same order.
        intent.putExtra("intention_time_of_finish", vm.getDatas()[position])
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

}
