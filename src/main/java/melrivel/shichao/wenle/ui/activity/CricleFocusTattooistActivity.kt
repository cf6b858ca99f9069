/*
 * Shows the user's followed entries from MyAttentionData in a pull-to-refresh, load-more list and
 * returns the one the user taps to the caller. The view model fetches the pages, and the results
 * come back through onRequestUISuccess, where default and refresh results replace the list and
 * load-more results are appended to it. Any entry whose storeId equals that of the
 * AitTattooistData passed in under "tottooistData" is flagged as chosen. Tapping an item child
 * ends the screen with RESULT_OK and a new AitTattooistData carrying that row's storeId and
 * storeName.
 */
package melrivel.shichao.wenle.ui.activity

import android.app.Activity
import android.content.Intent
import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.os.Parcelable
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener

import melrivel.shichao.wenle.R
import melrivel.shichao.wenle.adapter.cricleadapter.CricleFocusTattooistAdapter
import melrivel.shichao.wenle.base.BaseActivity
import melrivel.shichao.wenle.base.BaseViewModule
import melrivel.shichao.wenle.callback.OnRequestUIListener
import melrivel.shichao.wenle.data.MyAttentionData
import melrivel.shichao.wenle.data.commentdata.AitTattooistData
import melrivel.shichao.wenle.databinding.AcCricleFocusTattooistBinding
import melrivel.shichao.wenle.utils.Constant
import melrivel.shichao.wenle.utils.GsonUtils
import melrivel.shichao.wenle.utils.NetWorkUrils
import melrivel.shichao.wenle.viewmodle.CricleFocusTattooistVM

class CricleFocusTattooistActivity : BaseActivity(), OnRequestUIListener, OnRefreshLoadmoreListener, BaseQuickAdapter.OnItemChildClickListener {

    private lateinit var binding: AcCricleFocusTattooistBinding
    private lateinit var vm: CricleFocusTattooistVM

    private lateinit var emptyView: View
    private lateinit var adapter: CricleFocusTattooistAdapter
    private var datas = ArrayList<MyAttentionData>()
    /**
     * Starts as an empty AitTattooistData, so if the intent extra is missing the comparisons below
     * run against this default object's storeId.
     */
    private var selectTattooist: AitTattooistData? = AitTattooistData()

    override fun getViewDataBinding(): ViewDataBinding {
        binding = DataBindingUtil.setContentView(this, R.layout.ac_cricle_focus_tattooist)
        return binding
    }

    override fun getViewModel(): BaseViewModule {
        // The view model is built from binding, so getViewDataBinding must have run before this.
        vm = CricleFocusTattooistVM(binding, this)
        return vm
    }

    override fun init() {
        //已选择的纹身师
        try {
            // With no extra the cast of null fails, the exception is caught and the default object
            // above is kept.
            selectTattooist = intent.getParcelableExtra<Parcelable>("tottooistData") as AitTattooistData
        } catch (e: Exception) {
            e.printStackTrace()
        }
        findViewById<TextView>(R.id.tv_title).text = "我关注的纹身师"
        findViewById<TextView>(R.id.tv_spare).visibility = View.GONE

        // Inflated against the RecyclerView's parent without attaching, so it can be handed to the
        // adapter whenever the list is empty.
        emptyView = LayoutInflater.from(context).inflate(R.layout.base_empty_layout, binding.recyclerview.parent as ViewGroup, false)
        emptyView.findViewById<TextView>(R.id.empty_tv).text = "~暂无关注店铺~"
        emptyView.findViewById<ImageView>(R.id.cover_iv).setImageResource(R.mipmap.group_3_copy)
    }

    override fun initData() {
        // The adapter is created here, and initListener registers on it, so initData must run
        // before initListener.
        adapter = CricleFocusTattooistAdapter(R.layout.item_cricle_focus_tattooist, datas)
        binding.recyclerview.adapter = adapter
        binding.recyclerview.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)

    }

    override fun initListener() {
        binding.smartRefreshLayout.setOnRefreshLoadmoreListener(this)
        adapter.onItemChildClickListener = this

        findViewById<TextView>(R.id.finish_iv).setOnClickListener { finish() }
    }

    override fun onLoadmore(refreshlayout: RefreshLayout?) {
        // The current row count is the paging offset, for example 20 rows loaded means the next
        // request starts at 20.
        vm.onLoadMore(datas.size)
    }

    override fun onRefresh(refreshlayout: RefreshLayout?) {
        vm.onRefresh()
    }

    override fun onRequestUISuccess(resultStr: String?, url: String?, type: Int) {


        if (type == Constant.request_Default || type == Constant.request_Refresh) {
            // This replaces the datas reference, so the adapter is given the new list through
            // setNewData below, and later appends go into that same list.
            datas = GsonUtils.stringToList(resultStr, MyAttentionData::class.java)

            if (binding.smartRefreshLayout.isRefreshing) {
                binding.smartRefreshLayout.finishRefresh()
            }
            if (datas.size == 0) {
                adapter.setNewData(datas)
                adapter.emptyView = emptyView
            } else {
                for (data in datas) {
                    try {
                        if (selectTattooist != null) {
                            // A match flags the row as chosen, and every other row has its flag
                            // cleared.
                            data.choose = data.storeId == selectTattooist!!.storeId
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }
                adapter.setNewData(datas)
            }
            // Load-more stays on only when a full page arrived: 10 or more rows enable it, while 7
            // rows or 0 rows disable it.
            binding.smartRefreshLayout.setEnableLoadmore(!(datas.size == 0 || datas.size < 10))
        } else if (type == Constant.request_LoadMore) {
            val list = GsonUtils.stringToList(resultStr, MyAttentionData::class.java)
            // Rows are appended only when the page has rows and the network is connected.
            // Otherwise the list is left as it was.
            if (list!!.isNotEmpty() && NetWorkUrils.isNetworkConnected()) {
                for (i in 0 until list.size) {
                    try {
                        list[i].choose = if (selectTattooist != null) list[i].storeId == selectTattooist!!.storeId else false
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    datas.add(list[i])
                }
                adapter.notifyDataSetChanged()
            }
            // The footer is closed only while load-more is enabled, which matches the state set
            // after the last refresh.
            if (binding.smartRefreshLayout.isEnableLoadmore) {
                binding.smartRefreshLayout.finishLoadmore()
            }
        }
    }

    override fun onRequestUIError(url: String?, errorStr: String?) {
        // A failed request stops both the refresh indicator and the load-more indicator, and shows
        // the empty view only when nothing has been loaded yet.
        if (binding.smartRefreshLayout.isRefreshing) {
            binding.smartRefreshLayout.finishRefresh()
        }
        if (binding.smartRefreshLayout.isEnableLoadmore) {
            binding.smartRefreshLayout.finishLoadmore()
        }
        if (datas.size == 0) {
            adapter.emptyView = emptyView
        }
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        val data = AitTattooistData()
        // The position indexes datas directly, which stays in step with the adapter because both
        // share the list.
        data.storeId = datas[position].storeId
        data.storeName = datas[position].storeName
        val intent = Intent()
        intent.putExtra(Constant.result_Ait_Tattooist, data)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun onBackPressed() {
        // Going back still reports RESULT_OK, but with no intent, so the caller gets no selection
        // extra.
        setResult(Activity.RESULT_OK)
        finish()
    }

}
