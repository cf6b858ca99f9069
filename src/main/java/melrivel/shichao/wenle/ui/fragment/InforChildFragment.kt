/*
 * Shows a list of articles for one type id, with pull-to-refresh and load-more. getViewModel reads
 * "typeId" from the arguments and builds InforChildVM with the binding, so the binding must be
 * inflated first. initData builds the adapter over datas, and initListener needs that adapter.
 * Requests run through the view model, and results return through onRequestUISuccess or
 * onRequestUIError: the article-list URL replaces or extends datas. Tapping a row reports a read
 * for that article through the view model, then opens the detail screen with its id, title and
 * picture.
 */
package melrivel.shichao.wenle.ui.fragment

import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.os.Build
import android.os.Bundle
import android.support.annotation.RequiresApi
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener

import melrivel.shichao.wenle.R
import melrivel.shichao.wenle.ViewModle.InforChildVM
import melrivel.shichao.wenle.adapter.InforChildAdapter
import melrivel.shichao.wenle.base.BaseFragment
import melrivel.shichao.wenle.base.BaseViewModule
import melrivel.shichao.wenle.callback.OnRequestUIListener
import melrivel.shichao.wenle.data.InforChildData
import melrivel.shichao.wenle.databinding.FmInforChildBinding
import melrivel.shichao.wenle.http.Urls
import melrivel.shichao.wenle.ui.activity.InforDetailsActivity
import melrivel.shichao.wenle.utils.GsonUtils

import yt.shichao.myframework.utils.Constant
import melrivel.shichao.wenle.utils.NetWorkUrils

/**
 * @description ：资讯文章
 */

class InforChildFragment : BaseFragment(), OnRequestUIListener, OnRefreshLoadmoreListener,BaseQuickAdapter.OnItemClickListener {

    private lateinit var vm: InforChildVM
    private lateinit var adapter: InforChildAdapter
    private lateinit var binding: FmInforChildBinding
    private lateinit var emptyView: View
    /**
     * Holds the fragment arguments read in getViewModel; onItemClick builds its own separate
     * Bundle.
     */
    private lateinit var bundle: Bundle
    /**
     * Set in onItemClick before the read-count request, because onRequestUISuccess rebuilds that
     * request's URL from it to recognise the response.
     */
    private lateinit var  articleId: String
    override fun getViewDataBinding(inflater: LayoutInflater?, container: ViewGroup?): FmInforChildBinding? {
        binding = DataBindingUtil.inflate<ViewDataBinding>(
            inflater, R.layout.fm_infor_child, container,
            false
        ) as FmInforChildBinding
        return binding
    }

    override fun getViewModel(): BaseViewModule {
        bundle = arguments!!
        // A missing "typeId" falls back to 0.
        val typeId =bundle.getInt("typeId",0)
        vm= InforChildVM(binding,typeId,this)
        return vm
    }

    /**
     * Same list the adapter shows; a refresh replaces it through setNewData, and load-more appends
     * to it in place.
     */
    private var datas = ArrayList<InforChildData>()
    override fun initData() {
        val mInflater = LayoutInflater.from(context)
        val parent = binding.recyclerView.parent as ViewGroup
        emptyView = mInflater.inflate(R.layout.base_empty_layout, parent, false)
        (emptyView.findViewById(R.id.empty_tv) as TextView).text = "空空如也"
        adapter = InforChildAdapter(R.layout.item_infor_child, datas)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
    }

    override fun initListener() {
        binding.smartRefreshLayout.setOnRefreshLoadmoreListener(this)
        adapter.setOnItemClickListener(this)
    }

    //执行加载更多
    override fun onLoadmore(refreshlayout: RefreshLayout?) {

        // Passes the number of items already loaded as the offset; with 10 shown, the next page
        // starts at 10.
        vm.onLoadMore(adapter.data.size)

    }

    //执行刷新
    override fun onRefresh(refreshlayout: RefreshLayout?) {
        vm.onRefresh()

    }

    override fun onRequestUISuccess(resultStr: String?, url: String?, type: Int) {
        // The article-list response is matched by exact URL; the read-count response is matched by
        // a URL built from articleId.
        if (url == Urls.Get_ArticleList){
            // Default and refresh responses both replace the whole list.
            if (type == Constant.request_Default || type == Constant.request_Refresh) {
                datas = GsonUtils.stringToList(resultStr, InforChildData::class.java)
                adapter.setNewData(datas)
                binding.smartRefreshLayout.finishRefresh()
                if (datas.size == 0) {
                    adapter.setEmptyView(emptyView)
                }
            } else if (type == Constant.request_LoadMore) {
                val moreDatas = GsonUtils.stringToList(resultStr, InforChildData::class.java)
                // Extra rows are kept only if the page is non-empty and the network is connected.
                if (moreDatas.isNotEmpty() && NetWorkUrils.isNetworkConnected()) {
                    for (i in 0 until moreDatas.size) {
                        datas.add(moreDatas[i])
                    }
                    adapter.notifyDataSetChanged()

                }
                // Ends load-more even when nothing was appended, so the footer does not keep
                // spinning.
                binding.smartRefreshLayout.finishLoadmore()
            }
        }else if (url== Urls.Post_Read_Num+articleId+Urls.Post_Read_Num_End){
            //todo   资讯
        }


     }

    override fun onRequestUIError(url: String?, errorStr: String?) {
        // Which request failed is not known here, so both indicators are stopped.
        binding.smartRefreshLayout.finishRefresh()
        binding.smartRefreshLayout.finishLoadmore()
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // Stored before postReadNum so the matching response can be identified later.
        articleId = datas[position].id.toString()
//        发送文章浏览量
        vm.postReadNum(articleId)


       // This local Bundle shadows the field and carries only the id, title and picture of the
       // tapped row.
       val bundle=Bundle()
        bundle.putString("id",datas[position].id.toString())
        bundle.putString("title",datas[position].title)
        bundle.putString("picture",datas[position].picture)
        goTo(InforDetailsActivity::class.java,bundle)

    }



}
