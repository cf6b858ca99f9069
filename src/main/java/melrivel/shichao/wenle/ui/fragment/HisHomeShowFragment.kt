/*
 * Shows a two-column staggered grid of image URLs for the store whose id arrives in the fragment
 * arguments under "id". HisHomeShowVM gets this fragment as its listener, and its results come
 * back to onRequestUISuccess. That method parses HisHomeShowDAta, hands the list to the adapter,
 * shows the empty view when there are no images and ends the refresh. Pull-to-refresh calls
 * vm.onRefresh, while load-more fetches nothing and only ends its spinner. Tapping an image opens
 * ImagePagerActivity at that position with a shared-element transition.
 */
package melrivel.shichao.wenle.ui.fragment

import android.app.Activity
import android.app.ActivityOptions
import android.content.Intent
import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.os.Build
import android.support.annotation.RequiresApi
import android.support.v7.widget.StaggeredGridLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener

import melrivel.shichao.wenle.R
import melrivel.shichao.wenle.ViewModle.HisHomeShowVM
import melrivel.shichao.wenle.adapter.HisHomeShowAdapter
import melrivel.shichao.wenle.base.BaseFragment
import melrivel.shichao.wenle.base.BaseViewModule
import melrivel.shichao.wenle.callback.OnRequestUIListener
import melrivel.shichao.wenle.data.HisHomeShowDAta
import melrivel.shichao.wenle.databinding.FmHisHomeShowBinding
import melrivel.shichao.wenle.photoview.ImagePagerActivity
import melrivel.shichao.wenle.utils.GsonUtils
import melrivel.shichao.wenle.utils.StringFormatUtils

/**
 * 个人主页(他人主页)，环境图
 */
class HisHomeShowFragment : BaseFragment(), OnRefreshLoadmoreListener, BaseQuickAdapter.OnItemClickListener, OnRequestUIListener {

    private lateinit var binding: FmHisHomeShowBinding
    private lateinit var vm: HisHomeShowVM
    private lateinit var adapter: HisHomeShowAdapter
    /**
     * Falls back to 0 when the arguments have no "id".
     */
    private var storeId: Int = 0
    private lateinit var emptyView: View
    private var data: HisHomeShowDAta = HisHomeShowDAta()

    private var datas = ArrayList<String>()


    override fun getViewDataBinding(inflater: LayoutInflater, container: ViewGroup): ViewDataBinding? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fm_his_home_show, container, false)
        return binding
    }

    override fun getViewModel(): BaseViewModule? {
        // The !! throws if the fragment was created without an arguments bundle.
        storeId = arguments!!.getInt("id", 0)
        vm = HisHomeShowVM(this, storeId.toString())
        return vm
    }

    override fun initData() {
        //设置空布局
        val inflater = LayoutInflater.from(context)
        val parent = binding.recyclerView.parent as ViewGroup
        // The empty view is inflated against the RecyclerView's parent for its layout params but
        // is not attached. The adapter shows it only through setEmptyView.
        emptyView = inflater.inflate(R.layout.base_empty_layout, parent, false)
        emptyView.findViewById<TextView>(R.id.empty_tv).setText("纹身师很懒,并没有上传工作环境图片")

        adapter = HisHomeShowAdapter(R.layout.item_his_home_show, datas)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)

    }

    override fun initListener() {
        binding.smartRefreshLayout.setOnRefreshLoadmoreListener(this)
        //图片点击事件
        adapter.onItemClickListener = this
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        val intent = Intent(context, ImagePagerActivity::class.java)
        // The whole list is passed, so the pager can swipe through every image starting at
        // image_index.
        intent.putExtra("image_urls",StringFormatUtils.getStringList(datas))
        intent.putExtra("content", "")
        intent.putExtra("image_index", position)
        startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(activity as Activity?, view, "img").toBundle())
    }


    override fun onLoadmore(refreshlayout: RefreshLayout?) {
        //不做操作，SmartRefreshLayout无法自动关闭刷新
        view!!.findViewById<SmartRefreshLayout>(R.id.smart_refresh_layout).finishLoadmore()

    }

    override fun onRefresh(refreshlayout: RefreshLayout?) {
        vm.onRefresh()
    }

    override fun onRequestUISuccess(resultStr: String?, url: String?, type: Int) {
        data = GsonUtils.classFromJson(resultStr, HisHomeShowDAta::class.java) as HisHomeShowDAta
        if (data.list != null) {
            // datas is replaced, not refilled, so onItemClick reads the latest list. If list is
            // null, the previous datas and adapter contents stay.
            datas = data.list as ArrayList<String>
            adapter.setNewData(datas)
        }
        // Once set, the empty view is shown whenever the adapter's data is empty.
        if (datas.size == 0) {
            adapter.setEmptyView(emptyView)
        }
        // The refresh is ended through a lookup by id, which needs view to be non-null when the
        // response arrives.
        view!!.findViewById<SmartRefreshLayout>(R.id.smart_refresh_layout).finishRefresh()
    }

    override fun onRequestUIError(url: String?, errorStr: String?) {
        // On error, only the refresh spinner stops and the current grid is kept.
        binding.smartRefreshLayout.finishRefresh()
    }

}
