/*
 * Shows a pull-to-refresh, paged list of interaction messages of one of four kinds, chosen by the
 * "msg_type" intent extra, which picks both the title and the item layout. getViewModel builds
 * NewsDetailVM from binding and Msg_Type, so getViewDataBinding must run first. Refresh and
 * load-more gestures go to the view model, and its results come back through onRequestUISuccess or
 * onRequestUIError. Those callbacks replace or extend interDatas, push the list into the adapter
 * and stop the refresh layout's indicators.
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

import com.chad.library.adapter.base.BaseQuickAdapter
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener

import melrivel.shichao.wenle.R
import melrivel.shichao.wenle.adapter.INewsDetailAdaper
import melrivel.shichao.wenle.base.BaseActivity
import melrivel.shichao.wenle.base.BaseViewModule
import melrivel.shichao.wenle.callback.OnRequestUIListener
import melrivel.shichao.wenle.data.MyInteractifsMessagesData
import melrivel.shichao.wenle.databinding.AcInewsDetailBinding
import melrivel.shichao.wenle.http.Urls
import melrivel.shichao.wenle.utils.Constant
import melrivel.shichao.wenle.utils.GsonUtils
import melrivel.shichao.wenle.viewmodle.NewsDetailVM

/**
 * 互动消息
 */

class INewsDetailActivity() : BaseActivity(), OnRequestUIListener, OnRefreshListener,
        OnRefreshLoadmoreListener, BaseQuickAdapter.OnItemChildClickListener {

    /**
     * Used when the intent carries no "msg_type" extra.
     */
    private var Msg_Type: Int = Constant.msg_Type_Comment
    /**
     * Handed to the adapter when it is built, but a refresh assigns a new list here, so results
     * always reach the adapter through setNewData.
     */
    private var interDatas: ArrayList<MyInteractifsMessagesData> = ArrayList<MyInteractifsMessagesData>()
    private lateinit var binding: AcInewsDetailBinding
    private lateinit var emptyView: View
    private lateinit var adapter: INewsDetailAdaper
    private lateinit var vm: NewsDetailVM

    override fun getViewDataBinding(): ViewDataBinding {
        binding = DataBindingUtil.setContentView(this, R.layout.ac_inews_detail)
        // Read here because getViewModel passes Msg_Type into the view model.
        Msg_Type = intent.getIntExtra("msg_type", Constant.msg_Type_Comment)
        return binding
    }

    override fun getViewModel(): BaseViewModule {
        vm = NewsDetailVM(binding, Msg_Type, this)
        return vm
    }

    override fun init() {
        findViewById<ImageView>(R.id.finish_iv).setImageResource(R.mipmap.icon_tool_bar_back)
        findViewById<ImageView>(R.id.finish_iv).visibility = View.VISIBLE
        // A type outside these four leaves the title as the layout set it.
        when (Msg_Type) {
            Constant.msg_Type_Comment -> {
                findViewById<TextView>(R.id.base_title_tv).text = "评论回复"
            }
            Constant.msg_Type_My_Praise -> {
                findViewById<TextView>(R.id.base_title_tv).text = "我的赞"
            }
            Constant.msg_Type_Ait_Me -> {
                findViewById<TextView>(R.id.base_title_tv).text = "@我"
            }
            Constant.msg_Type_Collect -> {
                findViewById<TextView>(R.id.base_title_tv).text = "收藏关注页"
            }

        }
    }

    override fun initData() {
        // Passing the RecyclerView's parent with attachToRoot false gives the view layout params
        // without adding it, so the adapter can show it only when there is no data.
        emptyView = LayoutInflater.from(context).inflate(R.layout.base_empty_layout, binding.recyclerview.parent as ViewGroup, false)
        emptyView.findViewById<ImageView>(R.id.cover_iv).setImageResource(R.mipmap.reservation_order_blank_page_illustration)
        emptyView.findViewById<TextView>(R.id.empty_tv).text = "空空如也"
        initAdapter()
    }

    override fun initListener() {
        binding.smartRefreshLayout.setOnRefreshLoadmoreListener(this)
        findViewById<ImageView>(R.id.finish_iv).setOnClickListener {
            finish()
        }
    }

    override fun onRequestUISuccess(resultStr: String?, url: String?, type: Int) {
        if (url == Urls.get_Interaction) {
            when (type) {
                Constant.request_Default, Constant.request_Refresh -> {
                    // The old list is cleared before the reference is swapped for the parsed
                    // result, and both the default load and a refresh take this path.
                    interDatas.clear()
                    interDatas = GsonUtils.stringToList(resultStr, MyInteractifsMessagesData::class.java)
                    if (interDatas.size == 0) {
                        adapter.setEmptyView(emptyView)
                    } else {
                        adapter.setNewData(interDatas)
                    }

                    if (binding.smartRefreshLayout.isRefreshing) {
                        binding.smartRefreshLayout.finishRefresh()
                    }
                }
                // New items are appended in order; an empty page leaves the list and adapter
                // untouched.
                Constant.request_LoadMore -> {
                    val nerDatas: ArrayList<MyInteractifsMessagesData> = GsonUtils.stringToList(resultStr, MyInteractifsMessagesData::class.java)
                    if (nerDatas.size > 0) {
                        interDatas.addAll(nerDatas)
                        adapter.setNewData(interDatas)
                    }

                    // This checks whether load-more is enabled, not whether a load is running, so
                    // finishLoadmore is called whenever the feature is on.
                    if (binding.smartRefreshLayout.isEnableLoadmore) {
                        binding.smartRefreshLayout.finishLoadmore()
                    }
                }
            }

        }
    }

    /**
     * Both indicators are stopped because the callback does not say which request failed; the
     * empty view appears only when nothing has loaded, so earlier items stay visible.
     */
    override fun onRequestUIError(url: String?, errorStr: String?) {
        if (binding.smartRefreshLayout.isRefreshing) {
            binding.smartRefreshLayout.finishRefresh()
        }

        if (binding.smartRefreshLayout.isEnableLoadmore) {
            binding.smartRefreshLayout.finishLoadmore()
        }

        if (interDatas.size == 0) {
            adapter.setEmptyView(emptyView)
        }
    }


    private fun initAdapter() {
        // Msg_Type must match one of these cases; otherwise adapter is never assigned and reading
        // it below throws UninitializedPropertyAccessException.
        when (Msg_Type) {
            Constant.msg_Type_Comment -> {
                adapter = INewsDetailAdaper(R.layout.item_comment_reponse, interDatas, Msg_Type, this)
            }
            Constant.msg_Type_My_Praise -> {
                adapter = INewsDetailAdaper(R.layout.item_my_praise, interDatas, Msg_Type, this)
            }
            Constant.msg_Type_Ait_Me -> {
                adapter = INewsDetailAdaper(R.layout.item_ait_me, interDatas, Msg_Type, this)
            }
            Constant.msg_Type_Collect -> {
                adapter = INewsDetailAdaper(R.layout.item_collect_atten, interDatas, Msg_Type, this)
            }
        }

        binding.recyclerview.adapter = adapter
        binding.recyclerview.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        adapter.setOnItemChildClickListener(this)
    }

    override fun onRefresh(refreshlayout: RefreshLayout?) {
        vm.onRefresh()
    }

    override fun onLoadmore(refreshlayout: RefreshLayout?) {
        // The id of the last item is the paging key: with 20 items loaded, the id at index 19 is
        // sent. With no items, nothing is requested and the indicator is just stopped.
        if (interDatas.size > 0) {
            val infoSize: MyInteractifsMessagesData = interDatas.get(interDatas.size - 1)
            vm.onLoadMore(infoSize.id)
        } else {
            if (binding.smartRefreshLayout.isEnableLoadmore) {
                binding.smartRefreshLayout.finishLoadmore()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        interDatas.clear()
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {

    }
}
