/*
 * Shows one user's circle posts in a pull-to-refresh list, opening post details, store pages,
 * image pagers or video playback from taps on each row. getViewModel reads the intent extras into
 * tuid, nickname and userType, and creates the view model with tuid. init and initData read those
 * fields, so they depend on getViewModel having run first. Refresh, load-more, like and delete
 * requests go through the view model. Their replies come back through onRequestUISuccess and
 * onRequestUIError, which branch on the request url and update cricleDatas and the adapter.
 */
package melrivel.shichao.wenle.ui.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.widget.LinearLayoutManager
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener

import java.util.ArrayList

import melrivel.shichao.wenle.R
import melrivel.shichao.wenle.adapter.cricleadapter.CricleMultipleAdapter
import melrivel.shichao.wenle.base.BaseActivity
import melrivel.shichao.wenle.base.BaseViewModule
import melrivel.shichao.wenle.callback.OnRequestUIListener
import melrivel.shichao.wenle.data.CricleData
import melrivel.shichao.wenle.data.NumData
import melrivel.shichao.wenle.databinding.AcCricleListShowBinding
import melrivel.shichao.wenle.http.Urls
import melrivel.shichao.wenle.photoview.ImagePagerActivity
import melrivel.shichao.wenle.pro_v4.ui.activity.bstore.BStoreActivity
import melrivel.shichao.wenle.utils.Constant
import melrivel.shichao.wenle.utils.GsonUtils
import melrivel.shichao.wenle.utils.StrxfrmUtils
import melrivel.shichao.wenle.utils.Utils
import melrivel.shichao.wenle.viewmodle.CricleListShowVM

import razerdp.basepopup.QuickPopupBuilder
import razerdp.basepopup.QuickPopupConfig

/*
* Description: 圈子列表详情
*/

class CricleListShowActivity : BaseActivity(),View.OnClickListener , OnRequestUIListener
    , OnRefreshLoadmoreListener , BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener{

    private lateinit var binding : AcCricleListShowBinding
    // Decides the title text, the empty-view wording and the mode handed to the adapter; the
    // default of 0 counts as someone else's circle.
    private var userType = 0  //  2 : 我的 , 其他 : 别人的
    // Only passed to the view model's constructor, so changing it after getViewModel has no effect
    // on requests.
    private var tuid = ""
    private var nickname = ""
    private lateinit var vm : CricleListShowVM

    private lateinit var cricleMultipleAdapter : CricleMultipleAdapter
    private lateinit var emptyView : View

    // Click handlers index straight into this list by adapter position. Refresh and load-more
    // replace the reference, so the adapter is handed each new list through setNewData.
    protected var cricleDatas=ArrayList<CricleData>()

    override fun getViewDataBinding(): ViewDataBinding {
        binding = DataBindingUtil.setContentView(this, R.layout.ac_cricle_list_show)
        return binding
    }

    // Each extra is null-checked so that a missing name or uid keeps the empty-string default
    // instead of overwriting it.
    override fun getViewModel(): BaseViewModule {
        if (intent.getStringExtra("Intent_Cricle_User_Uid")!=null){
            tuid = intent.getStringExtra("Intent_Cricle_User_Uid")
        }
        if (intent.getStringExtra("Intent_Cricle_List_Name")!=null){
            nickname = intent.getStringExtra("Intent_Cricle_List_Name")
        }
        userType = intent.getIntExtra("intent_Cricle_Type",0)
        vm = CricleListShowVM(this,tuid)
        return vm
    }

    @SuppressLint("SetTextI18n")
    override fun init() {
        var tvSpare = findViewById<TextView>(R.id.tv_spare)
        tvSpare.visibility = View.GONE
        if (userType == 2){
            var tvTtile = findViewById<TextView>(R.id.tv_title)
            tvTtile.text = "我的圈子"
        }else{
            // A nickname such as "abcdef" becomes "abc...的圈子", while one of three characters or
            // fewer is shown whole.
            if (nickname.length>3){
                var tvTtile = findViewById<TextView>(R.id.tv_title)
                tvTtile.text = "${nickname.substring(0,3)}...的圈子"
            }else{
                var tvTtile = findViewById<TextView>(R.id.tv_title)
                tvTtile.text = "${nickname}的圈子"
            }
        }
    }

    override fun initData() {

        cricleMultipleAdapter = CricleMultipleAdapter(context,cricleDatas,null,userType)

        binding.recyclerView.layoutManager = LinearLayoutManager(context,LinearLayoutManager.VERTICAL,false)
        binding.recyclerView.adapter = cricleMultipleAdapter

        // Inflated with attachToRoot false against the RecyclerView's parent; it is attached only
        // through setEmptyView when the first page comes back empty.
        emptyView = LayoutInflater.from(context).inflate(R.layout.empty_cricle_error,binding.recyclerView.parent as ViewGroup,false)
        if (userType==2){
            emptyView.findViewById<TextView>(R.id.tv_title).text = "您还没有发布动态"
        }else{
            emptyView.findViewById<TextView>(R.id.tv_title).text = "他还没有发布动态"
        }
        emptyView.findViewById<TextView>(R.id.tv_des).text = "快去发布看看吧"
    }

    override fun initListener() {
        findViewById<TextView>(R.id.finish_iv).setOnClickListener(this)
        binding.smartRefreshLayout.setOnRefreshLoadmoreListener(this)
        // Load-more stays off until a first page of at least 20 items switches it on in
        // onRequestUISuccess.
        binding.smartRefreshLayout.setEnableLoadmore(false)
        cricleMultipleAdapter.onItemClickListener = this
        cricleMultipleAdapter.onItemChildClickListener = this
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        val intent = Intent(context, CricleDetailsActivity::class.java)
        val bundle = Bundle()
        // The tapped post is passed along as a Serializable together with its list position.
        bundle.putSerializable("CricleData", cricleDatas[position])
        bundle.putInt("position",position)
        intent.putExtras(bundle)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        when(view!!.id){
            R.id.iv_operate->{  //  删除的操作逻辑
                // Tapping the delete button in the popup hands the post id and row position to
                // vm.showDialog. The position comes back as the type argument of
                // onRequestUISuccess when the delete reply arrives.
                QuickPopupBuilder.with(this).contentView(R.layout.pupop_delete)
                    .config(QuickPopupConfig().gravity(Gravity.BOTTOM).fadeInAndOut(false)
                        .withClick(R.id.iv_delete,object : View.OnClickListener{
                            override fun onClick(v: View?) {
                                vm.showDialog(cricleDatas[position].id,position)
                            }
                        },true)
                        .backgroundColor(ContextCompat.getColor(this,R.color.transparent))
                    ).show(view)
            }

            R.id.iv_praise->{  //  点赞的处理逻辑

                // The row position is sent with the post id, and the like reply returns it as type
                // so that the right row gets its count updated.
                vm.postAddFavor(position,cricleDatas[position].id)
            }

            R.id.tv_refer_to->{  //  查看所属商家

                val intent = Intent(context,BStoreActivity::class.java)
                intent.putExtra("storeId",cricleDatas[position].sid.toString())
                startActivity(intent)
            }

            R.id.iv_pic->{  //  处理图片

                val intent = Intent(context, ImagePagerActivity::class.java)
                // 图片数据
                intent.putExtra("image_urls",
                    cricleDatas[position].imgs)
                // 图片标题
                intent.putExtra("content", "")
                // 当前点击图片的索引位置
                intent.putExtra("image_index", 0)
                startActivity(intent)
                (context as Activity).overridePendingTransition(R.anim.a5, 0)
            }

            R.id.iv_video->{  //  播放视频

                val intent = Intent(context, PlayVideoUrlActivity::class.java)
                val bundle = Bundle()
                bundle.putString("url",cricleDatas[position].video)
                bundle.putInt("gotoTag",1)
                intent.putExtras(bundle)
                startActivity(intent)
            }
        }
    }

    override fun onClick(v: View?) {
        when(v){
            // The tapped view is compared against the view looked up by id, so only the finish
            // button closes the screen.
            findViewById<TextView>(R.id.finish_iv)->{
                finish()
            }
            else->{

            }
        }
    }

    // Paging uses the id of the last loaded post, converted to an int, as the cursor. With an
    // empty list there is no cursor, so only the loading footer is closed.
    override fun onLoadmore(refreshlayout: RefreshLayout?) {
        if (cricleDatas.isNotEmpty()) {
            vm.onLoadMore(
                StrxfrmUtils.stoi(
                    cricleDatas[cricleDatas.size - 1].id
                )
            )
        } else {
            if (binding.smartRefreshLayout.isEnableLoadmore) {
                binding.smartRefreshLayout.finishLoadmore()
            }
        }
    }

    override fun onRefresh(refreshlayout: RefreshLayout?) {
        vm.onRefresh()
    }


    // For the theme list, type is the request kind (default, refresh or load-more). For like and
    // delete replies it is instead the row index that was sent with the request.
    override fun onRequestUISuccess(resultStr: String?, url: String?, type: Int) {

        if (url == Urls.get_Theme_List){  //  圈子列表

            if (type == Constant.request_Default || type == Constant.request_Refresh) {

                if (binding.smartRefreshLayout.isRefreshing) {
                    binding.smartRefreshLayout.finishRefresh()  //  结束刷新
                }

                // Replaces the list reference outright. The old list is dropped and the adapter is
                // re-pointed below.
                cricleDatas = GsonUtils.stringToList(resultStr,CricleData::class.java)

                // An empty first page clears the adapter, shows the empty view and turns load-more
                // off.
                if (cricleDatas.size<=0){
                    cricleMultipleAdapter.setNewData(cricleDatas)
                    cricleMultipleAdapter.setEmptyView(emptyView)
                    binding.smartRefreshLayout.setEnableLoadmore(false)
                }else{
                    cricleDatas = vm.disposeList(cricleDatas) as ArrayList<CricleData>
                    // Load-more starts disabled and is on only while the first page, after
                    // disposeList, has at least 20 items. A shorter page is taken to mean there is
                    // nothing more to fetch, and turns it off.
                    binding.smartRefreshLayout.setEnableLoadmore(cricleDatas.size>=20)
                    cricleMultipleAdapter.setNewData(cricleDatas)  //  设置数据
                }
            }

            if (type == Constant.request_LoadMore) {

                if (binding.smartRefreshLayout.isEnableLoadmore) {
                    binding.smartRefreshLayout.finishLoadmore()  //  结束加载更多
                }
                // The new page is appended to the current list, the whole list is run through
                // disposeList again, and the result is reassigned.
                val datas = GsonUtils.stringToList(resultStr,CricleData::class.java)

                // A null or empty page leaves the list and load-more state unchanged.
                if (datas != null && datas.size > 0) {

                    cricleDatas.addAll(datas)
                    cricleDatas = vm.disposeList(cricleDatas) as ArrayList<CricleData>

                    cricleMultipleAdapter.setNewData(cricleDatas)  //  设置数据
                }

            }


        }else if (url == Urls.post_Cricle_Add_Favor){  //  点赞

            val numData = GsonUtils.classFromJson(resultStr,NumData::class.java)

            // The new count is compared with the old one. For example, old 5 and new 4 gives 1 >
            // 0, so the post is marked "0". Old 5 and new 6 gives -1, so it is marked "1", and
            // equal counts are also marked "1".
            if (StrxfrmUtils.stoi(cricleDatas[type].favorNum) - StrxfrmUtils.stoi(numData.num) > 0){
                cricleDatas[type].favorNum = numData.num
                cricleDatas[type].likeStatus = "0"
            }else{
                cricleDatas[type].favorNum = numData.num
                cricleDatas[type].likeStatus = "1"
            }
            cricleDatas[type].favorNum = numData.num
            cricleMultipleAdapter.notifyDataSetChanged()

        }else if (url == Urls.Post_Delete_Theme){

            // type is the row index sent with the delete request. The full redraw then renumbers
            // every row after it.
            cricleDatas.removeAt(type)
            cricleMultipleAdapter.notifyDataSetChanged()
        }
    }

    override fun onRequestUIError(url: String?, errorStr: String?) {

        // Both indicators are closed so that a failed refresh or page load leaves no spinner
        // running. Other failures go unhandled, apart from deletes, which show a toast.
        if (url == Urls.get_Theme_List){  //  圈子列表

            if (binding.smartRefreshLayout.isRefreshing) {
                binding.smartRefreshLayout.finishRefresh()  //  结束刷新
            }

            if (binding.smartRefreshLayout.isEnableLoadmore) {
                binding.smartRefreshLayout.finishLoadmore()  //  结束加载更多
            }
        }else if (url == Urls.Post_Delete_Theme){
            Utils.toastMessage(this,errorStr)
        }
    }
}
