/*
 * Lists the user's posted needs in a recycler view whose items are scaled by ScaleTransformer, and
 * lets the user open one or post a new one. The binding is created first, then MyNeedVM with this
 * activity as its listener, so load results come back through onRequestUISuccess or
 * onRequestUIError. Results replace datas, are numbered and pushed into the adapter, with an
 * empty-state view when nothing comes back. Returning with RESULT_OK from either screen started
 * here rebuilds the adapter and reloads.
 */
package melrivel.shichao.wenle.ui.activity

import android.app.Activity
import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter

import kotlinx.android.synthetic.main.item_empty_layout.view.*

import melrivel.shichao.wenle.R
import melrivel.shichao.wenle.adapter.MyNeedAdapter
import melrivel.shichao.wenle.base.BaseActivity
import melrivel.shichao.wenle.base.BaseViewModule
import melrivel.shichao.wenle.base.MyApp
import melrivel.shichao.wenle.callback.OnRequestUIListener
import melrivel.shichao.wenle.data.MyNeedData
import melrivel.shichao.wenle.databinding.AcMyNeedBinding
import melrivel.shichao.wenle.discretescrollview.ScaleTransformer
import melrivel.shichao.wenle.utils.Constant
import melrivel.shichao.wenle.utils.GsonUtils
import melrivel.shichao.wenle.utils.Utils
import melrivel.shichao.wenle.viewmodle.MyNeedVM

class MyNeedActivity : BaseActivity(), BaseQuickAdapter.OnItemClickListener, OnRequestUIListener {
    private lateinit var binding : AcMyNeedBinding
    private lateinit var vm : MyNeedVM
    private lateinit var adapter: MyNeedAdapter
    private var datas : ArrayList<MyNeedData> = ArrayList()
    /**
     * Request code shared by the post screen and the detail screen, so a RESULT_OK from either one
     * triggers the reload in onActivityResult.
     */
    private val GoTO_Activity_Type_Post_Need = 102
    private lateinit var emptyView : View

    override fun getViewDataBinding(): ViewDataBinding? {
        binding = DataBindingUtil.setContentView(this, R.layout.ac_my_need)
        return binding
    }

    override fun getViewModel(): BaseViewModule? {
        // Reads binding, so this must run after getViewDataBinding.
        vm = MyNeedVM(binding, this)
        return vm
    }

    override fun init() {
        findViewById<TextView>(R.id.base_title_tv).text = "我的咨询需求订单"
        findViewById<ImageView>(R.id.finish_iv).setOnClickListener { finish() }
        val inflater = LayoutInflater.from(context)
        emptyView = inflater.inflate(R.layout.item_empty_layout, binding.recyclerView.parent as ViewGroup,
                false)
        emptyView.empty_tv.text = "您还没发布过任何需求"
        emptyView.cover_iv.setImageResource(R.mipmap.icon_demand_instructions)
    }

    override fun initListener() {
        // Reads adapter, which is only assigned in initData, so initData must run before this.
        adapter.onItemClickListener = this
        binding.loginTv.setOnClickListener {
            // Caps posting at four needs: with three entries the post screen opens, with four a
            // toast is shown instead.
            if (datas.size < 4){
                goTo(SendNeedConsultActivity::class.java, GoTO_Activity_Type_Post_Need)
            }else{
                Utils.toastMessage(context, "您的需求，发布已达到上限")
            }
        }
    }

    override fun initData() {
        vm.getLoadData(0)
        adapter = MyNeedAdapter(R.layout.item_my_need, datas)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.setItemTransformer(ScaleTransformer.Builder()
                .setMinScale(0.9f)
                .build())
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        goTo(NeedDetailsActivity::class.java, GoTO_Activity_Type_Post_Need, "id",
                datas[position].id, "need", Constant.cons_Intent_Me_Need)
    }

    override fun onRequestUISuccess(resultStr: String?, url: String?, type: Int) {
        // Replaces the list object rather than filling it, so adapters built earlier over the old
        // list must be handed the new one through setNewData.
        datas = GsonUtils.stringToList(resultStr, MyNeedData::class.java)
        MyApp.getInstance().needDatas = datas
        // Labels follow list order, one-based: the entry at index 0 gets the suffix 1, index 2
        // gets 3.
        datas.forEachIndexed { index, myNeedData ->
            myNeedData.wantOrder = "需求订单" + (index+1)
        }
        adapter.setNewData(datas)
        // An empty result gets a fresh adapter carrying the empty-state view.
        if (datas.size == 0) {
            adapter = MyNeedAdapter(R.layout.item_my_need, datas)
            binding.recyclerView.adapter = adapter
            adapter.setEmptyView(emptyView)
        }
        adapter.notifyDataSetChanged()
    }

    override fun onRequestUIError(url: String?, errorStr: String?) {
        // Loaded entries stay on screen after a failed request; the empty view appears only when
        // nothing was loaded.
        if (datas.size == 0) {
            adapter.setEmptyView(emptyView)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == GoTO_Activity_Type_Post_Need && resultCode == Activity.RESULT_OK) {
            // Repeats the setup from init, initData and initListener on a new adapter before
            // reloading from 0.
            adapter = MyNeedAdapter(R.layout.item_my_need, datas)
            binding.recyclerView.adapter = adapter
            binding.recyclerView.setItemTransformer(ScaleTransformer.Builder()
                    .setMinScale(0.9f)
                    .build())
            adapter.onItemClickListener = this
            val inflater = LayoutInflater.from(context)
            emptyView = inflater.inflate(R.layout.item_empty_layout, binding.recyclerView.parent as ViewGroup,
                    false)
            emptyView.empty_tv.text = "您还没发布过任何需求"
            emptyView.cover_iv.setImageResource(R.mipmap.icon_demand_instructions)

            vm.getLoadData(0)
        }
    }
}
