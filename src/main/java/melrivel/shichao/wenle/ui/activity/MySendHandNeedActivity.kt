/*
 * Shows the user's posted manuscript requests in a refreshable, pageable list, opens their images
 * in a full-screen pager and opens an item for editing. The binding must be created before the
 * view model, which is built from it, and initData must create the adapter before initListener
 * registers the child-click listener on it, or the lateinit access throws. MySendHandNeedVM makes
 * the requests, and results come back through onRequestUISuccess or onRequestUIError, which update
 * datas and the adapter and stop the refresh or load-more indicator. Pull and swipe gestures reach
 * the view model through onRefresh and onLoadmore.
 */
package melrivel.shichao.wenle.ui.activity

import android.app.Activity
import android.app.ActivityOptions
import android.content.Intent
import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.os.Build
import android.os.Bundle
import android.support.annotation.RequiresApi
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import com.chad.library.adapter.base.BaseQuickAdapter
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener


import melrivel.shichao.wenle.R
import melrivel.shichao.wenle.adapter.MySendHandNeedAdapter
import melrivel.shichao.wenle.base.BaseActivity
import melrivel.shichao.wenle.base.BaseViewModule
import melrivel.shichao.wenle.callback.OnNeedCustClickListener
import melrivel.shichao.wenle.callback.OnRequestUIListener
import melrivel.shichao.wenle.data.NeedCustomData
import melrivel.shichao.wenle.databinding.AcMySendHandNeedBinding
import melrivel.shichao.wenle.http.Urls
import melrivel.shichao.wenle.photoview.ImagePagerActivity
import melrivel.shichao.wenle.utils.Constant
import melrivel.shichao.wenle.utils.GsonUtils
import melrivel.shichao.wenle.utils.NetWorkUrils
import melrivel.shichao.wenle.utils.StringFormatUtils
import melrivel.shichao.wenle.viewmodle.MySendHandNeedVM

class MySendHandNeedActivity : BaseActivity()
        , OnNeedCustClickListener
        , BaseQuickAdapter.OnItemChildClickListener
        , OnRequestUIListener
        , OnRefreshLoadmoreListener {

    // Backing list handed to the adapter; a refresh replaces it with the parsed list, while
    // load-more appends to it in place and then notifies the adapter.
    private var datas = ArrayList<NeedCustomData>()
    private lateinit var vm: MySendHandNeedVM
    private lateinit var adapter: MySendHandNeedAdapter
    private lateinit var emptyView: View
    private lateinit var binding: AcMySendHandNeedBinding

    override fun getViewDataBinding(): ViewDataBinding? {
        binding = DataBindingUtil.setContentView(this, R.layout.ac_my_send_hand_need)
        return binding
    }

    override fun getViewModel(): BaseViewModule? {
        vm = MySendHandNeedVM(binding, this)
        return vm
    }

    override fun init() {
        findViewById<TextView>(R.id.base_title_tv).text = "发布的手稿需求"
        val mLayoutInflater = LayoutInflater.from(context)
        // The parent view group is passed with attachToRoot false so the layout params resolve
        // without adding the view; it is shown only when the adapter is given it as its empty
        // view.
        emptyView = mLayoutInflater.inflate(R.layout.base_empty_layout, binding.recyclerView.parent as ViewGroup, false)
        emptyView.findViewById<TextView>(R.id.empty_tv).text = "您还没有发布过手稿需求"
        emptyView.findViewById<ImageView>(R.id.cover_iv).setImageResource(R.mipmap.search_for_image_illustration)
    }

    override fun initListener() {
        findViewById<ImageView>(R.id.finish_iv).setOnClickListener { finish() }
        adapter.onItemChildClickListener = this
        binding.smartRefreshLayout.setOnRefreshLoadmoreListener(this@MySendHandNeedActivity)
    }

    override fun initData() {
        adapter = MySendHandNeedAdapter(R.layout.item_my_send_hand_need, datas, this@MySendHandNeedActivity)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
    }

    //图片点击
    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    override fun onNeedCustomClick(groupPos: Int, childPos: Int, view: View) {
        // groupPos picks the request and childPos becomes the starting page, e.g. tapping the
        // second of three sub-images opens the pager at image_index 1 with all three subImg URLs.
        val needCustData = datas[groupPos]
        val urls = mutableListOf<String>()
        for (i in needCustData.list.indices) {
            urls.add(needCustData.list[i].subImg)
        }
        val intent = Intent(context, ImagePagerActivity::class.java)
        intent.putExtra("image_urls", StringFormatUtils.getStringList(urls))
        intent.putExtra("content", "")
        intent.putExtra("image_index", childPos)
        startActivity(intent)
        overridePendingTransition(R.anim.a5, 0)
    }

    //修改需求
    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // A null view throws here, so only clicks on real child views continue.
        if (view == null) throw NullPointerException()
        when (view.id) {
            R.id.edit_tv -> {
                val startSendNeedAc = Intent(context, SendNeedActivity::class.java)
                val bundle = Bundle()
                // The whole item plus the mode flag are sent so SendNeedActivity can open
                // prefilled with the selected request.
                bundle.putSerializable("data", datas[position])
                bundle.putSerializable(Constant.Intent_SendNeedAc_key, Constant.Intent_SelectNeed_value)
                startSendNeedAc.putExtras(bundle)
                // The scene transition needs an Activity, so context is cast; this is why the
                // method is limited to Lollipop and later.
                val ac = context as Activity
                val mBuilder = ActivityOptions.makeSceneTransitionAnimation(ac).toBundle()
                startActivity(startSendNeedAc, mBuilder)
            }
        }
    }


    override fun onRequestUISuccess(resultStr: String?, url: String?, type: Int) {
        // Only the hand-need list URL is handled; results for any other URL are ignored.
        when (url) {
            Urls.get_hand_need_list -> {
                when (type) {
                    Constant.request_Default, Constant.request_Refresh -> {
                        //首次加载或刷新
                        datas = GsonUtils.stringToList(resultStr, NeedCustomData::class.java)
                        adapter.setNewData(datas)
                        binding.smartRefreshLayout.finishRefresh()
                        // The empty view is attached only when the fresh list has zero items.
                        if (datas.size == 0)
                            adapter.setEmptyView(emptyView)
                    }
                    Constant.request_LoadMore -> {
                        val listLoadMore = GsonUtils.stringToList(resultStr, NeedCustomData::class.java)
                        // Rows are appended only when the page is non-empty and the network is up;
                        // otherwise the list is left as it was.
                        if (listLoadMore.isNotEmpty() && NetWorkUrils.isNetworkConnected()) {
                            val size = listLoadMore.size
                            for (i in 0..(size - 1)) {
                                datas.add(listLoadMore[i])
                            }
                            adapter.notifyDataSetChanged()
                        }
                        // Called in every load-more case, so the footer stops even when nothing
                        // was added.
                        binding.smartRefreshLayout.finishLoadmore()
                    }
                }
            }
        }
    }

    override fun onRequestUIError(url: String?, errorStr: String?) {
        // A null or empty error message shows no toast.
        if (!errorStr.isNullOrEmpty()) Toast.makeText(context, errorStr, Toast.LENGTH_SHORT).show()
        // Both indicators are stopped because the failed request could have been either a refresh
        // or a load-more.
        binding.smartRefreshLayout.finishRefresh()
        binding.smartRefreshLayout.finishLoadmore()
    }


    override fun onLoadmore(refreshlayout: RefreshLayout?) {
        // The current row count is used as the offset, e.g. 20 rows shown asks for items from 20
        // on.
        vm.onLoadMore(adapter.data.size)
    }

    override fun onRefresh(refreshlayout: RefreshLayout?) {
        vm.onRefresh()
    }

}
