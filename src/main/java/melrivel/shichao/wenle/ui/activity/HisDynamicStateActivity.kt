/*
 * Shows a store's recent posts, or the user's own posts, in a pull-to-refresh, paginated list, and
 * lets the user follow or unfollow the store. getViewDataBinding, getViewModel, init and initData
 * each rely on state set by the one before. Refresh, load-more, delete and follow actions go to
 * HisDynamicStateVM. Its results come back through onRequestUISuccess, which decides by URL what
 * to do. Entries are kept only when TimeFormatUtils.getOutThirtyDay returns false for them. datas
 * is the list handed to the adapter, so changes to it followed by a notify call update the screen.
 */
package melrivel.shichao.wenle.ui.activity

import android.app.Dialog
import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener

import melrivel.shichao.wenle.R
import melrivel.shichao.wenle.adapter.HisDynamicStateAdapter
import melrivel.shichao.wenle.base.BaseActivity
import melrivel.shichao.wenle.base.BaseViewModule
import melrivel.shichao.wenle.callback.OnRequestUIListener
import melrivel.shichao.wenle.data.HisStoreScrollData
import melrivel.shichao.wenle.databinding.AcHisDynamicStateBinding
import melrivel.shichao.wenle.databinding.FooterViewHisDynamicStateBinding
import melrivel.shichao.wenle.http.Urls
import melrivel.shichao.wenle.utils.Constant
import melrivel.shichao.wenle.utils.GsonUtils
import melrivel.shichao.wenle.utils.NetWorkUrils
import melrivel.shichao.wenle.utils.TimeFormatUtils
import melrivel.shichao.wenle.utils.Utils
import melrivel.shichao.wenle.viewmodle.HisDynamicStateVM

/**
 * 店铺 或 他的动态
 */
class HisDynamicStateActivity: BaseActivity(), OnRequestUIListener, OnRefreshLoadmoreListener, HisDynamicStateAdapter.OnSwipeListener {
    private var dynamicId: Int = 0
    private lateinit var binding: AcHisDynamicStateBinding
    /**
     * Id of the last item shown, passed to the view model as the paging cursor for the next page.
     */
    private var minId: Int = 0
    private lateinit var adapter: HisDynamicStateAdapter
    private lateinit var footBinding: FooterViewHisDynamicStateBinding
    private var datas = arrayListOf<HisStoreScrollData>()
    private lateinit var vm: HisDynamicStateVM
    /**
     * -1 means the user's own posts and hides the follow button, 0 means not following, 1 means
     * following; a successful follow or unfollow flips it between 0 and 1.
     */
    private var favor: Int = 0
    private lateinit var emptyView: View
    /**
     * Replaced from the intent in getViewModel; it is also part of the store-state URL matched in
     * onRequestUISuccess.
     */
    private  var storeId: String = "0"
    override fun getViewDataBinding(): ViewDataBinding? {
        binding = DataBindingUtil.setContentView<ViewDataBinding>(this, R.layout.ac_his_dynamic_state) as AcHisDynamicStateBinding
        return binding
    }

    /**
     * binding must already be set by getViewDataBinding, since the view model is built with it;
     * favor is read here so init can use it next.
     */
    override fun getViewModel(): BaseViewModule? {
        favor=intent.getIntExtra("favorType",0)
        storeId = intent.getStringExtra("storeId")
        vm = HisDynamicStateVM(binding, this, storeId)
        return vm
    }

    override fun init() {
        val baseRightOtherTv = findViewById<TextView>(R.id.base_right_other_tv)
        // The button is shown by default, and only the -1 case below hides it again.
        baseRightOtherTv.visibility = View.VISIBLE
        when(favor){
            -1->{
                val baseRightOtherTv = findViewById<TextView>(R.id.base_right_other_tv)
                baseRightOtherTv.visibility = View.GONE
                val baseTitleTv = findViewById<TextView>(R.id.base_title_tv)
                baseTitleTv.text="我的动态"
            }
            0->{
                val baseTitleTv = findViewById<TextView>(R.id.base_title_tv)
                baseTitleTv.text="他的动态"
                val baseRightOtherTv = findViewById<TextView>(R.id.base_right_other_tv)
                baseRightOtherTv.text="关注"

            }
            1->{
                val baseTitleTv = findViewById<TextView>(R.id.base_title_tv)
                baseTitleTv.text="他的动态"
                val baseRightOtherTv = findViewById<TextView>(R.id.base_right_other_tv)
                baseRightOtherTv.text="取消关注"
            }
        }

        // Inflated without a parent; initData attaches it as the adapter footer, so init must run
        // first.
        footBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.footer_view_his_dynamic_state,
            null,
            false
        )
        // Inflated against the list's parent only to get layout params; it is shown only when a
        // refresh leaves no entries.
        emptyView = LayoutInflater.from(context).inflate(R.layout.base_empty_layout, binding.recyclerView.parent as ViewGroup, false)
        val emptyTv = emptyView.findViewById<TextView>(R.id.empty_tv)
        emptyTv.text = "~该店铺30天内并无任何动态~"
        val coverIv = emptyView.findViewById<ImageView>(R.id.cover_iv)
        coverIv.setImageResource(R.mipmap.search_for_image_illustration)
    }

    override fun initData() {
        // The adapter gets favor only once here, so a later follow or unfollow changes the field
        // but not the adapter.
        adapter = HisDynamicStateAdapter(R.layout.item_his_dynamic_state, datas,this)
        adapter.assignType(favor)
        binding.recyclerView.adapter = adapter
        adapter.addFooterView(footBinding.root)
        binding.recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
    }

    override fun initListener() {
        val finishIv = findViewById<ImageView>(R.id.finish_iv)
        finishIv.setOnClickListener {
            finish()
        }
        val baseRightOtherTv = findViewById<TextView>(R.id.base_right_other_tv)
        baseRightOtherTv.setOnClickListener {
            // Both favor values 0 and 1 open a confirmation dialog, and the request is sent only
            // after the user taps OK; -1 never gets here because the button is hidden.
            if(Utils.isLogin()){
                when(favor){
                    0->{
                        showCustomDeleteDialog(0)
                    }
                    1->{
                        showCustomDeleteDialog(1)
                    }
                }
            }else{
                Utils.gotoLogin(this)
            }
        }
        binding.smartRefreshLayout.setOnRefreshLoadmoreListener(this)

    }

    override fun onDel(pos: Int) {
        val hisStoreScrollData = datas[pos]
        // Kept in a field because the success callback recognises the delete only by the URL
        // delete_dynamic + dynamicId; a second delete before the first returns changes the expected
        // URL.
        dynamicId = hisStoreScrollData.id
        vm.deleteDynamic(dynamicId.toString())
    }

    override fun onItemClick(pos: Int) {
    }

    override fun onLoadmore(refreshlayout: RefreshLayout?) {
        // With no items there is no last id to page from, so the loading indicator is stopped at
        // once instead of staying on.
        if (adapter.data.isEmpty()) {
            binding.smartRefreshLayout.finishLoadmore()
            return
        }
        // The last entry's id becomes the cursor, e.g. entries with ids 50, 42 and 37 send 37.
        val hisStoreScrollData = adapter.data[adapter.data.size - 1]
        minId = hisStoreScrollData.id
        vm.onLoadMore(minId)
    }

    override fun onRefresh(refreshlayout: RefreshLayout?) {
        vm.onRefresh()
    }

    override fun onRequestUISuccess(resultStr: String?, url: String?, type: Int) {

        // Follow results update the button label and favor, so the next tap opens the opposite
        // dialog.
        if (url == Urls.post_favors) {
            Utils.toastMessage(context, "关注成功")
            val baseRightOtherTv = findViewById<TextView>(R.id.base_right_other_tv)
            baseRightOtherTv.text="取消关注"
            favor = 1
        }else if (url == Urls.post_delete_favors) {
            Utils.toastMessage(context, "取消关注成功")
            val baseRightOtherTv = findViewById<TextView>(R.id.base_right_other_tv)
            baseRightOtherTv.text="关注"
            favor = 0
        }else if (url == Urls.post_Stored_State+storeId) {
            if (type == Constant.request_Default || type == Constant.request_Refresh) {
                 // A refresh or first load replaces the whole list rather than adding to it.
                 datas = GsonUtils.stringToList(resultStr,HisStoreScrollData::class.java)
                val upDate = arrayListOf<HisStoreScrollData>()
                // Old entries are collected first and removed in a second loop, because removing
                // from datas while iterating over it would throw ConcurrentModificationException.
                for (hisStoreScrollData in datas) {
                    val currentTime = TimeFormatUtils.getCurrentTime()
                    if (TimeFormatUtils.getOutThirtyDay(currentTime, hisStoreScrollData.updateTime)) {
                        upDate.add(hisStoreScrollData)
                    }
                }
                for (data in upDate) {
                    datas.remove(data)
                }
                adapter.setNewData(datas)
                binding.smartRefreshLayout.finishRefresh()
                // For example, if the server returns three entries and getOutThirtyDay is true for
                // all three, datas ends up empty and the "no posts in 30 days" view is shown.
                if (datas.size == 0) {
                    adapter.setEmptyView(emptyView)
                }
            } else if (type == Constant.request_LoadMore) {
                val stringToList = GsonUtils.stringToList(resultStr,HisStoreScrollData::class.java)

                // An empty page or no network connection appends nothing, but finishLoadmore below
                // still runs so the indicator stops.
                if (stringToList.isNotEmpty() && NetWorkUrils.isNetworkConnected()) {

                    val removeList= arrayListOf<Int>()
                    for(i in stringToList.indices){
                        val currentTime = TimeFormatUtils.getCurrentTime()
                        // This is the opposite check from the refresh path: removeList collects
                        // the indices of entries to keep, and those entries are appended below.
                        if(!TimeFormatUtils.getOutThirtyDay(currentTime, stringToList[i].updateTime)){
                            removeList.add(i)
                        }
                    }

                    for(r in removeList){
                        // The new entries are appended to datas, the list last given to
                        // setNewData, and notifyDataSetChanged then redraws the list.
                        datas.add(stringToList[r])
                    }
                    adapter.notifyDataSetChanged()

                }
                binding.smartRefreshLayout.finishLoadmore()
            }
        }else if (url == Urls.Delete_dynamic + dynamicId) {
            // After a delete, the list is reloaded through the refresh path, so it is rebuilt and
            // filtered just like a pull-to-refresh.
            vm.getStoreState(Constant.request_Refresh, 0)
            Utils.toastMessage(context, "删除动态成功")

        }
    }

    /**
     * Failures show no message; the only handling is stopping any refresh or load-more indicator
     * that is still running.
     */
    override fun onRequestUIError(url: String?, errorStr: String?) {
        if (binding.smartRefreshLayout.isRefreshing) {
            binding.smartRefreshLayout.finishRefresh()
        }
        // This checks whether load-more is enabled, not whether it is running, so finishLoadmore
        // is called whenever load-more is enabled.
        if (binding.smartRefreshLayout.isEnableLoadmore) {
            binding.smartRefreshLayout.finishLoadmore()
        }
    }
    /**
     * A type of 0 asks to follow and 1 asks to unfollow. OK sends the matching request and closes
     * the dialog, and the button label changes only when the success callback arrives. Cancel just
     * closes the dialog.
     */
    private fun showCustomDeleteDialog(type: Int){
        val hisStoreScrollDialog = Dialog(context, R.style.common_dialog)
        val  rootView=LayoutInflater.from(context).inflate(R.layout.base_hint_dialog_layout,null)
        hisStoreScrollDialog.setContentView(rootView)
        hisStoreScrollDialog.show()
        when(type){
            0->{
                var titleTv = rootView.findViewById<TextView>(R.id.titleTv)
                titleTv.text="关注Ta"
                var contentTv = rootView.findViewById<TextView>(R.id.contentTv)
               contentTv.text="关注店铺,获取最新动态"
            }
            1->{
                var titleTv = rootView.findViewById<TextView>(R.id.titleTv)
                titleTv.text="取消关注"
                var contentTv = rootView.findViewById<TextView>(R.id.contentTv)
                contentTv.text="取消关注将不再接受店铺的第一资讯,是否确认取关"
            }
        }

        var okTv = rootView.findViewById<TextView>(R.id.okTv)
        okTv.setOnClickListener {
            when(type){
                0->{
                    vm.favorsStore(storeId)
                }
                1->{
                    vm.postDeleteFovors(storeId)
                }
            }
            hisStoreScrollDialog.cancel()
        }
        var cancelTv = rootView.findViewById<TextView>(R.id.cancelTv)
        cancelTv.setOnClickListener {
            hisStoreScrollDialog.cancel()
        }
    }
}
