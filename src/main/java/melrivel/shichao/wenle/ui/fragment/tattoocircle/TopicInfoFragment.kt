/*
 * Shows a pull-to-refresh, pageable list of circle posts for one topic, and sends taps on a post
 * or its parts to detail, profile, video, image and store screens. A subclass supplies currentType
 * through initCurrentType, and getViewModel then builds FmTopicInfoVM with currentType, topicId
 * and this fragment as its listener. Results come back through onRequestUISuccess and
 * onRequestUIError, which tell requests apart by url and type. cricleDatas is the shared state: a
 * refresh replaces it, load more appends to it, and click handlers read it by adapter position.
 */
package melrivel.shichao.wenle.ui.fragment.tattoocircle

import android.app.Activity
import android.content.Intent
import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener

import melrivel.shichao.wenle.R
import melrivel.shichao.wenle.adapter.cricleadapter.CricleMultipleAdapter
import melrivel.shichao.wenle.base.BaseFragment
import melrivel.shichao.wenle.base.BaseViewModule
import melrivel.shichao.wenle.callback.OnRequestUIListener
import melrivel.shichao.wenle.data.CricleData
import melrivel.shichao.wenle.data.NumData
import melrivel.shichao.wenle.databinding.FmTopicInfoBinding
import melrivel.shichao.wenle.http.Urls
import melrivel.shichao.wenle.photoview.ImagePagerActivity
import melrivel.shichao.wenle.pro_v4.ui.activity.bstore.BStoreActivity
import melrivel.shichao.wenle.ui.activity.CricleDetailsActivity
import melrivel.shichao.wenle.ui.activity.CricleListShowActivity
import melrivel.shichao.wenle.ui.activity.PlayVideoUrlActivity
import melrivel.shichao.wenle.ui.activity.UserProfileDetailsActivity
import melrivel.shichao.wenle.utils.Constant
import melrivel.shichao.wenle.utils.GsonUtils
import melrivel.shichao.wenle.utils.PreferenceUtil
import melrivel.shichao.wenle.utils.StrxfrmUtils
import melrivel.shichao.wenle.viewmodle.FmTopicInfoVM

/**
 * Concrete subclasses only have to implement initCurrentType; list loading, paging and click
 * handling all live here.
 */
abstract  class TopicInfoFragment : BaseFragment(), OnRequestUIListener, OnRefreshLoadmoreListener,
    BaseQuickAdapter.OnItemChildClickListener,BaseQuickAdapter.OnItemClickListener {

    private lateinit var binding: FmTopicInfoBinding
    private lateinit var vm: FmTopicInfoVM
    private lateinit var cricleMultipleAdapter: CricleMultipleAdapter
    /**
     * An Int is copied into the view model when it is built, so changing currentType after
     * getViewModel does not reach the view model.
     */
    protected  var currentType: Int = 0
    /**
     * Adapter positions map one-to-one onto this list, which is why click handlers and favor
     * replies index it directly.
     */
    protected  var cricleDatas: ArrayList<CricleData> = arrayListOf()
    private lateinit var emptyView: View
    /**
     * Read only inside getViewModel, so any value has to be set before then, for example in
     * initCurrentType.
     */
    protected  var topicId:Int = 0 //话题id

    override fun getViewDataBinding(inflater: LayoutInflater?, container: ViewGroup?): ViewDataBinding  {
        binding = DataBindingUtil.inflate<ViewDataBinding>(inflater!!, R.layout.fm_topic_info, container, false) as FmTopicInfoBinding
        return binding
    }

    override fun getViewModel(): BaseViewModule {
        // Runs first so the subclass's currentType (and any topicId it sets) are in place when the
        // view model is created.
        initCurrentType()
        vm = FmTopicInfoVM(currentType, topicId, this)
        return vm
    }

    abstract fun initCurrentType()

    override fun initData() {
        // The adapter starts with the current list reference; cricleDatas is reassigned later, so
        // setNewData is what keeps the adapter in step.
        cricleMultipleAdapter = CricleMultipleAdapter(context, cricleDatas, null)
        binding.recyclerview.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.recyclerview.adapter = cricleMultipleAdapter

        val inflater = LayoutInflater.from(context)
        // Inflated against the RecyclerView's parent with attach set to false, so layout params
        // resolve without adding the view; the adapter shows it only after an empty refresh.
        emptyView = inflater.inflate(R.layout.empty_cricle_error, binding.recyclerview.parent as ViewGroup, false)
        emptyView.findViewById<TextView>(R.id.tv_title).text = "未找到此话题动态"
        emptyView.findViewById<TextView>(R.id.tv_des).text = "快去发布看看吧"
    }

    override fun initListener() {
        binding.smartRefreshLayout.setOnRefreshLoadmoreListener(this)
        binding.smartRefreshLayout.isEnableLoadmore = false
        // Uses the adapter created in initData, so initData must have run first or the lateinit
        // access throws.
        cricleMultipleAdapter.onItemChildClickListener = this
        cricleMultipleAdapter.onItemClickListener = this
    }

    override fun onLoadmore(refreshlayout: RefreshLayout?) {
        if(!cricleDatas.isEmpty()){
            // The next page is keyed on the last post's id, e.g. a last id of "57" calls
            // vm.onLoadMore(57).
            val cricleData = cricleDatas[cricleDatas.size-1]
            vm.onLoadMore(StrxfrmUtils.stoi(cricleData.id))
        }else{
            // With nothing loaded there is no id to page from, so only the loading indicator is
            // closed.
            if(binding.smartRefreshLayout.isEnableLoadmore)
                binding.smartRefreshLayout.finishLoadmore()
        }
    }

    override fun onRefresh(refreshlayout: RefreshLayout?) {
        vm.onRefresh()
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        val intent = Intent(context, CricleDetailsActivity::class.java)
        val bundle = Bundle()
        bundle.putSerializable("CricleData", cricleDatas[position])
        // The post and its position are both handed to the details screen.
        bundle.putInt("position", position)
        intent.putExtras(bundle)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        this.startActivity(intent)
    }

    override  fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        when (view!!.id) {
            // 跳转到用户详情
            R.id.tv_name, R.id.iv_head_pic -> {
                // The user id is compared as a string: the user's own posts open their post list
                // (type 2), and anyone else's open a profile page.
                if(cricleDatas[position].uid == PreferenceUtil.getUserID().toString()){
                    val intent = Intent(context, CricleListShowActivity::class.java)
                    intent.putExtra("intent_Cricle_Type", 2)
                    intent.putExtra("Intent_Cricle_User_Uid",  PreferenceUtil.getUserID().toString())
                    this.startActivity(intent)
                }else{
                    val intent = Intent(context, UserProfileDetailsActivity::class.java)
                    intent.putExtra(Constant.cricle_Info_Type, Constant.cricle_Other_Info)
                    intent.putExtra("storeId", StrxfrmUtils.stoi(cricleDatas[position].sid))
                    intent.putExtra("tid", cricleDatas[position].uid)
                    this.startActivity(intent)
                }
            }

            //动态点赞
            R.id.iv_praise -> {
                val id = cricleDatas[position].id
                // The position goes out with the request; the favor reply handled in
                // onRequestUISuccess uses type as the index into cricleDatas.
                vm.postAddFavor(position,id)
            }

            //播放视频
            R.id.iv_video -> {
                val intent = Intent(context, PlayVideoUrlActivity::class.java)
                val bundle = Bundle()
                bundle.putString("url", cricleDatas[position].video)
                bundle.putInt("gotoTag", 1)
                intent.putExtras(bundle)
                startActivity(intent)
            }

            // 查看大图
            R.id.iv_pic -> {
                val intent = Intent(context, ImagePagerActivity::class.java)
                intent.putExtra("image_urls", cricleDatas[position].imgs)
                intent.putExtra("content", "")
                // The pager always opens at the first image.
                intent.putExtra("image_index", 0)
                startActivity(intent)
                (context as Activity).overridePendingTransition(R.anim.a5, 0)
            }

            // 跳转到参考店铺
            R.id.tv_refer_to -> {
                val intent = Intent(context, BStoreActivity::class.java)
                // Here sid is passed as a String, while the profile branch passes it through stoi
                // as an Int.
                intent.putExtra("storeId", cricleDatas[position].sid.toString())
                startActivity(intent)
            }
        }
    }

    override fun onRequestUISuccess(resultStr: String?, url: String?, type: Int) {
        // For this url, type is the request kind; for the favor url below, type is a list
        // position.
        if (url == Urls.get_Theme_List){
            if (type == Constant.request_Default || type == Constant.request_Refresh) {
                if(binding.smartRefreshLayout.isRefreshing){
                    binding.smartRefreshLayout.finishRefresh()
                }
                // This replaces the list reference, so the adapter is handed the new list through
                // setNewData. On an empty result the empty view is set as well.
                cricleDatas = GsonUtils.stringToList(resultStr, CricleData::class.java)
                // An empty result installs the empty view and clears the list, but leaves load
                // more as it was.
                if (cricleDatas.size <= 0) {
                    cricleMultipleAdapter.emptyView = emptyView
                    cricleMultipleAdapter.setNewData(cricleDatas)
                } else {
                    // The list from disposeList replaces the parsed one before it is shown.
                    cricleDatas = vm.disposeList(cricleDatas) as ArrayList<CricleData>
                    // Paging is on only when the first result has 10 or more items, so a shorter
                    // refresh turns it off again.
                    binding.smartRefreshLayout.isEnableLoadmore = cricleDatas.size >= 10
                    cricleMultipleAdapter.setNewData(cricleDatas)
                }
            }

            if (type == Constant.request_LoadMore) {
                if(binding.smartRefreshLayout.isEnableLoadmore)
                    binding.smartRefreshLayout.finishLoadmore()
                // Load-more results are appended, the whole list is run through disposeList again,
                // and then it is re-set on the adapter; an empty page leaves the list unchanged.
                val newData = GsonUtils.stringToList(resultStr, CricleData::class.java)
                if (newData != null && newData.size > 0) {
                    cricleDatas.addAll(newData)
                    cricleDatas = vm.disposeList(cricleDatas) as ArrayList<CricleData>
                    cricleMultipleAdapter.setNewData(cricleDatas)
                }
            }
        }else if(url == Urls.post_Cricle_Add_Favor){
            val data = GsonUtils.classFromJson(resultStr, NumData::class.java)
            // A fall in the count means the like was removed: old 5 and new 4 gives 1 > 0, so
            // likeStatus becomes "0". Old 5 and new 6, or an equal count, gives "1".
            if (StrxfrmUtils.stoi(cricleDatas[type].favorNum) - StrxfrmUtils.stoi(data.num) > 0) {
                cricleDatas[type].favorNum = data.num
                cricleDatas[type].likeStatus = "0"
            } else {
                cricleDatas[type].favorNum = data.num
                cricleDatas[type].likeStatus = "1"
            }
            cricleDatas[type].favorNum = data.num
            // A full refresh redraws the changed like count and icon.
            cricleMultipleAdapter.notifyDataSetChanged()
        }

    }

    override fun onRequestUIError(url: String?, errorStr: String?) {
        // Errors for this url cause no UI change.
        if (url == Urls.get_Topic_List){

        }else if (url == Urls.get_Theme_List){
            // Both indicators are closed on failure, so neither keeps spinning; load more is
            // finished only while it is enabled, as on the success path.
            if(binding.smartRefreshLayout.isRefreshing){
                binding.smartRefreshLayout.finishRefresh()
            }

            if(binding.smartRefreshLayout.isEnableLoadmore)
                binding.smartRefreshLayout.finishLoadmore()
        }
    }
}
