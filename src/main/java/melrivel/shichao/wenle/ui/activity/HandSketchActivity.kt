/*
 * Shows a refreshable, paged list of OriginalBazzarData in a RecyclerView. Refresh and load-more
 * gestures from the SmartRefreshLayout go to HandSketchVM, which answers through
 * onRequestUISuccess with a request type. Default and refresh results replace datas, while
 * load-more results are appended to it. Child-view taps open order creation for the tapped entry,
 * and onOriginalClick opens its details by id. adapter is lateinit and assigned in initData, so
 * initListener and the refresh callbacks rely on initData having run first.
 */
package melrivel.shichao.wenle.ui.activity

import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener
import melrivel.shichao.wenle.R
import melrivel.shichao.wenle.adapter.OriginalBazaarAdapter
import melrivel.shichao.wenle.base.BaseActivity
import melrivel.shichao.wenle.base.BaseViewModule
import melrivel.shichao.wenle.callback.OnOriginalBazaarClickListener
import melrivel.shichao.wenle.callback.OnRequestUIListener
import melrivel.shichao.wenle.data.OriginalBazzarData
import melrivel.shichao.wenle.databinding.AcHandSketchBinding
import melrivel.shichao.wenle.http.Urls
import melrivel.shichao.wenle.utils.Constant
import melrivel.shichao.wenle.utils.GsonUtils
import melrivel.shichao.wenle.utils.NetWorkUrils
import melrivel.shichao.wenle.utils.PreferenceUtil
import melrivel.shichao.wenle.utils.Utils
import melrivel.shichao.wenle.viewmodle.HandSketchVM

/**
 * 手稿交易
 */
class HandSketchActivity : BaseActivity(), OnRequestUIListener, OnRefreshLoadmoreListener, BaseQuickAdapter.OnItemChildClickListener, OnOriginalBazaarClickListener {
    override fun init() {
    }

    override fun initListener() {
        adapter.onItemChildClickListener = this
        binding.smartRefreshLayout.setOnRefreshLoadmoreListener(this)
    }

    private lateinit var binding: AcHandSketchBinding
    private lateinit var vm: HandSketchVM
    /**
     * The list the adapter renders and the click handlers index by position. It must stay the same
     * object the adapter holds, or appended items and positions drift apart.
     */
    private var datas: ArrayList<OriginalBazzarData> = arrayListOf()
    private lateinit var adapter: OriginalBazaarAdapter
    override fun getViewDataBinding(): ViewDataBinding {
        binding = DataBindingUtil.setContentView<AcHandSketchBinding>(this, R.layout.ac_hand_sketch)
        return binding
    }

    override fun getViewModel(): BaseViewModule {
        vm = HandSketchVM(this)
        return vm
    }

    override fun initData() {
        // Passing this registers the activity as the OnOriginalBazaarClickListener that receives
        // onOriginalClick.
        adapter = OriginalBazaarAdapter(R.layout.item_hand_deal, datas, this)
        binding.recyclerView.adapter = adapter
        adapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_BOTTOM)
        binding.recyclerView.isNestedScrollingEnabled = false
        binding.recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

    }

    override fun onLoadmore(refreshlayout: RefreshLayout?) {
        // The number of items already shown, for example 20 after one page of 20, is what
        // HandSketchVM receives for fetching the next items.
        vm.onLoadMore(adapter.data.size)
    }

    override fun onRefresh(refreshlayout: RefreshLayout?) {
        vm.onRefresh()
    }

    override fun onRequestUISuccess(resultStr: String?, url: String?, type: Int) {
        if (url == Urls.get_hand_need_list) {
            if (type == Constant.request_Default || type == Constant.request_Refresh) {
                //设置默认数据
                datas = GsonUtils.stringToList(resultStr, OriginalBazzarData::class.java)
                adapter.setNewData(datas)
                binding.smartRefreshLayout.finishRefresh()
            } else if (type == Constant.request_LoadMore) {
                var data: ArrayList<OriginalBazzarData> = GsonUtils.stringToList(resultStr, OriginalBazzarData::class.java)
                // An empty page, or one arriving while the network check fails, is dropped, but
                // the load-more indicator is still closed below.
                if (!data.isEmpty() && NetWorkUrils.isNetworkConnected()) {
                    // Items are added to datas, the same list the adapter holds, so
                    // notifyDataSetChanged is enough to show them.
                    for (text in 0 until data.size) {
                        datas.add(data[text])
                    }
                    adapter.notifyDataSetChanged()
                }
                binding.smartRefreshLayout.finishLoadmore()
            }
        }
    }

    /**
     * An error from any URL closes whichever indicator may be open, since the URL is not checked.
     */
    override fun onRequestUIError(url: String?, errorStr: String?) {
        //关闭刷新视图
        if (binding.smartRefreshLayout.isRefreshing) {
            binding.smartRefreshLayout.finishRefresh()
        }
        //        关闭加载视图
        if (binding.smartRefreshLayout.isEnableLoadmore) {
            binding.smartRefreshLayout.finishLoadmore()
        }
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        if (Utils.isLogin()) {
            // Logged-out users get no response here. A logged-in user whose ID equals the entry's
            // uid is stopped with a toast instead of reaching order creation.
            if (PreferenceUtil.getUserID() != datas[position].uid) {
                var bundle = Bundle()
                // The whole entry travels as a Serializable extra under "data" to
                // OriginalBazaarCreateOrderActivity.
                bundle.putSerializable("data", datas[position])
                goTo(OriginalBazaarCreateOrderActivity::class.java, bundle)
            } else {
                Utils.toastMessage(context, "不能购买自己的手稿哦")
            }
        }
    }

    override fun onOriginalClick(groupPos: Int, childPos: Int) {
        // groupPos indexes datas directly, and the entry's id goes out as a string extra named
        // "id"; childPos is not used.
        goTo(OriginalBazaarDetailsActivity::class.java, "id", "${datas[groupPos].id}")
    }
}
