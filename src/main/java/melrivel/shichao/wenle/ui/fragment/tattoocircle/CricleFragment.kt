/*
 * Shows a pull-to-refresh feed of circle posts in a RecyclerView, loads more pages on demand, and
 * opens detail, profile, image, video or store screens from taps. A subclass picks the list type
 * in initCurrentType, which getViewModel runs before building CricleVM with this fragment as its
 * result listener. initData builds the adapter over the fragment's post and topic lists, and
 * initListener then attaches the refresh and click handlers to it. All network results come back
 * through onRequestUISuccess and onRequestUIError, which branch on the request URL. A header item
 * always sits at index 0 of the post list after a first load or refresh.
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

import com.chad.library.adapter.base.BaseQuickAdapter
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener

import melrivel.shichao.wenle.R
import melrivel.shichao.wenle.adapter.cricleadapter.CricleMultipleAdapter
import melrivel.shichao.wenle.base.BaseCricleFragment
import melrivel.shichao.wenle.base.BaseCricleModule
import melrivel.shichao.wenle.callback.OnRequestUIListener
import melrivel.shichao.wenle.data.CricleData
import melrivel.shichao.wenle.data.NumData
import melrivel.shichao.wenle.data.TopicData
import melrivel.shichao.wenle.databinding.FmCricleInfoBinding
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
import melrivel.shichao.wenle.utils.StringFormatUtils
import melrivel.shichao.wenle.utils.StrxfrmUtils
import melrivel.shichao.wenle.utils.Utils
import melrivel.shichao.wenle.viewmodle.CricleVM

abstract class CricleFragment : BaseCricleFragment(), OnRequestUIListener,OnRefreshLoadmoreListener,BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener {

    protected lateinit var  binding: FmCricleInfoBinding
    protected lateinit var vm: CricleVM
    /**
     * Created in initData; initListener and every result handler assume it already exists.
     */
    private lateinit var  cricleMultipleAdapter: CricleMultipleAdapter
    /**
     * Replaced wholesale on each first load or refresh, so the adapter is given the new list
     * through setNewData rather than keeping the one it was built with.
     */
    protected var cricleDatas = ArrayList<CricleData>()
    private var topicDatas = ArrayList<TopicData>()
    protected var currentType:Int  = 0  //传给CricleVM，区分列表类型

    override fun getViewDataBinding(inflater: LayoutInflater?, container: ViewGroup?): ViewDataBinding {
         // The !! throws if the host passes a null inflater.
         binding =DataBindingUtil.inflate(inflater!!, R.layout.fm_cricle_info,container,false)
        return binding
    }

    override fun getViewModel(): BaseCricleModule {
        // Must run first, because CricleVM receives currentType in its constructor and any later
        // change never reaches it.
        initCurrentType()
        vm = CricleVM(currentType,this)
        return vm
    }

    override fun initData() {

        cricleMultipleAdapter = CricleMultipleAdapter(context, cricleDatas,topicDatas)
        binding.recycler.layoutManager =  LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.recycler.adapter = cricleMultipleAdapter
    }

    override fun initListener() {
        binding.smartRefreshLayout.setOnRefreshLoadmoreListener(this)
        // Load-more stays off until a first page is long enough; onRequestUISuccess turns it on.
        binding.smartRefreshLayout.setEnableLoadmore(false)
        cricleMultipleAdapter.onItemChildClickListener = this
        cricleMultipleAdapter.onItemClickListener = this;
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // Position 0 is the header item, and type 12 is the item added when a load returned no
        // posts, so neither opens a detail screen.
        if (position!=0&&(cricleDatas[position]as CricleData).itemType!=12) {
            val intent = Intent(context, CricleDetailsActivity::class.java)
            val bundle = Bundle()
            bundle.putSerializable("CricleData", cricleDatas[position])
            bundle.putInt("position",position)
            intent.putExtras(bundle)
            intent.flags  =  Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(intent)
        }
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // The !! throws if the adapter reports a click without a view.
        when(view!!.id) {
            R.id.iv_head, R.id.tv_name -> { 
                // The current user's own avatar or name opens their own post list with list type
                // 2; anyone else's opens a profile screen.
                if(cricleDatas[position].uid== PreferenceUtil.getUserID().toString()) {
                    val intent = Intent(context, CricleListShowActivity::class.java)
                    intent.putExtra("intent_Cricle_Type", 2)
                    intent.putExtra("Intent_Cricle_User_Uid", PreferenceUtil.getUserID().toString())
                    startActivity(intent)
                }else{
                    val intent = Intent(context, UserProfileDetailsActivity::class.java)
                    intent.putExtra(Constant.cricle_Info_Type, Constant.cricle_Other_Info)
                    intent.putExtra("tid", cricleDatas[position].uid)
                    intent.putExtra("storeId", StrxfrmUtils.stoi(cricleDatas[position].sid))
                    intent.putExtra("root", cricleDatas[position].root)
                    startActivity(intent)
                }
            }

            R.id.iv_pic->{
                val intent = Intent(context, ImagePagerActivity::class.java)
                intent.putExtra("image_urls", StringFormatUtils.getStringList(cricleDatas[position].imgs))
                intent.putExtra("content", "")
                intent.putExtra("image_index", 1)
                startActivity(intent)
                (context as Activity).overridePendingTransition(R.anim.a5, 0)
            }

            R.id.iv_praise->{//点赞
                // Liking needs a login; without one the user goes to the login screen and no
                // request is sent.
                if(Utils.isLogin()) {
                    val   id   = cricleDatas[position].id
                    // The position is passed along so the favor result can find the same row.
                    vm.postAddFavor(position,id)
                }else{
                    Utils.gotoLogin(context)
                }
            }
            R.id.iv_video->{//跳转播放视频
                val intent = Intent(context, PlayVideoUrlActivity::class.java)
                val bundle = Bundle()
                bundle.putString("url", cricleDatas[position].video)
                bundle.putInt("gotoTag", 1)
                intent.putExtras(bundle)
                startActivity(intent)
            }

            melrivel.shichao.wenle.R.id.tv_refer_to->{//跳转晒店
                val intent = Intent(context, BStoreActivity::class.java)
                intent.putExtra("storeId", cricleDatas[position].sid)
                startActivity(intent)
            }
        }
    }



    override fun onRefresh(refreshlayout: RefreshLayout?) {
            vm.onRefresh()
    }

    override fun onLoadmore(refreshlayout: RefreshLayout?) {
        // The last item's id, parsed to an int, serves as the paging cursor; for example a last id
        // of "57" requests posts after 57. With no items, only the load-more spinner is stopped.
        if (cricleDatas.isNotEmpty()) {
            vm.onLoadMore(StrxfrmUtils.stoi(cricleDatas[cricleDatas.size - 1].id))
        }else{
            if(binding.smartRefreshLayout.isEnableLoadmore){
                binding.smartRefreshLayout.finishLoadmore()
            }
        }

    }


    override fun onRequestUISuccess(resultStr: String?, url: String?, type: Int) {
        // The URL tells apart the topic list, the post list and the like request.
        if(url==Urls.get_Topic_List){
           topicDatas = GsonUtils.stringToList(resultStr, TopicData::class.java)
            cricleMultipleAdapter.setTopicData(topicDatas)
        }else if(url==Urls.get_Theme_List){
            // A default or refresh load replaces the whole list instead of appending.
            if(type == Constant.request_Default||type== Constant.request_Refresh) {
                if(binding.smartRefreshLayout.isRefreshing){
                    binding.smartRefreshLayout.finishRefresh()
                }
                cricleDatas =GsonUtils.stringToList(resultStr, CricleData::class.java)
                // The header goes in front, so a size of 1 here means the response had no posts:
                // that gives [header, CricleData(12)] and load-more switches off.
                cricleDatas.add(0, CricleData(11))
                if (cricleDatas.size<=1) {
                    cricleDatas.add(1,CricleData(12))
                    binding.smartRefreshLayout.setEnableLoadmore(false)
                }else{
                    cricleMultipleAdapter.removeAllFooterView()
                    cricleDatas = vm.disposeList(cricleDatas)as  ArrayList<CricleData>
                    // The size includes the header, so load-more turns on once header plus
                    // disposed items reach 10; shorter first pages turn it off.
                    binding.smartRefreshLayout.setEnableLoadmore(cricleDatas.size>=10)
                }
                cricleMultipleAdapter.setNewData(cricleDatas)
            }
            // A load-more page is appended; a null or empty page leaves the list unchanged.
            if(type== Constant.request_LoadMore){
                if(binding.smartRefreshLayout.isEnableLoadmore){
                    binding.smartRefreshLayout.finishLoadmore()
                }
                val list =GsonUtils.stringToList(resultStr, CricleData::class.java)
                if(list != null&&list.size>0){
                    cricleDatas.addAll(list)
                    // disposeList is applied to the whole list again, not just the new page.
                    cricleDatas = vm.disposeList(cricleDatas)as  ArrayList<CricleData>
                    cricleMultipleAdapter.setNewData(cricleDatas)
                }
            }
        }else if(url==Urls.post_Cricle_Add_Favor) {
            val  data = GsonUtils.classFromJson(resultStr,NumData::class.java)
            // For this request, type is used as the row index into cricleDatas.
            val before =  StrxfrmUtils.stoi(cricleDatas[type].favorNum) //之前
            val now = StrxfrmUtils.stoi(data.num)
            // The server count is compared with the old one: 5 before and 4 now means the like was
            // removed (status "0"), while 5 before and 6 now means liked (status "1"). Equal
            // counts also fall into the liked branch.
            if((before - now) > 0){ //取消了点赞
                cricleDatas[type].favorNum =data.num
                cricleDatas[type].likeStatus = "0"
            }else{  //点赞
                cricleDatas[type].favorNum =data.num
                cricleDatas[type].likeStatus = "1"
            }

            cricleDatas[type].favorNum =data.num
            // Redraws every row, not just the one that changed.
            cricleMultipleAdapter.notifyDataSetChanged()
        }

    }

    override fun onRequestUIError(url: String?, errorStr: String?) {
        // A failed topic request is ignored, and the topic data stays as it was.
        if(url== Urls.get_Topic_List){

        }else if(url==Urls.get_Theme_List){
            // A failed post-list request stops whichever spinner is running, so a pull or
            // load-more does not hang.
            if(binding.smartRefreshLayout.isRefreshing){
                binding.smartRefreshLayout.finishRefresh()
            }

            if(binding.smartRefreshLayout.isEnableLoadmore){
                binding.smartRefreshLayout.finishLoadmore()
            }

        }else if(url==Urls.post_Cricle_Add_Favor) {
            Utils.toastMessage(context, "点赞失败")
        }
    }

    /**
     * Subclasses set currentType here; it is called from getViewModel before the view model is
     * created.
     */
    abstract fun initCurrentType()


}
