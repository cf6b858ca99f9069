/*
 * Shows one demand's details, loaded by the int "id" extra, in one of two modes chosen by the
 * "need" extra: the user's own demand, or a demand opened from the square. getViewDataBinding must
 * run before getViewModel, because NeedDetailsVM is built with the binding it stores. initData
 * asks the view model for the details, and in own-demand mode also for the recommendation list.
 * Results come back through onRequestUISuccess and onRequestUIError, keyed by url, and fill the
 * views and adapters. needDetailsData exists only after the detail response, so the close,
 * see-more and chat handlers depend on it having arrived.
 */
package melrivel.shichao.wenle.ui.activity

import android.app.Activity
import android.content.Intent
import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.net.Uri
import android.os.Build
import android.support.annotation.RequiresApi
import android.support.v7.app.AlertDialog
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter

import io.rong.imkit.RongExtensionManager
import io.rong.imkit.RongIM
import io.rong.imlib.model.UserInfo

import java.util.ArrayList

import melrivel.shichao.wenle.R
import melrivel.shichao.wenle.adapter.LocalRecommendTattooAdapter
import melrivel.shichao.wenle.adapter.MyNeedImgsAdapter
import melrivel.shichao.wenle.adapter.NeedDetailsHeadAdapter
import melrivel.shichao.wenle.base.BaseActivity
import melrivel.shichao.wenle.base.BaseViewModule
import melrivel.shichao.wenle.base.MyApp
import melrivel.shichao.wenle.callback.OnRequestUIListener
import melrivel.shichao.wenle.data.HomeRecommendData
import melrivel.shichao.wenle.data.NeedDetailsData
import melrivel.shichao.wenle.databinding.AcNeedDetailsBinding
import melrivel.shichao.wenle.http.Urls
import melrivel.shichao.wenle.impl.manager.LoadImageManager
import melrivel.shichao.wenle.module.utils.FRString
import melrivel.shichao.wenle.photoview.ImagePagerActivity
import melrivel.shichao.wenle.pro_v4.ui.activity.bstore.BStoreActivity
import melrivel.shichao.wenle.pro_v4.ui.activity.commodity.CommodityDetailActivity
import melrivel.shichao.wenle.rongyun.MyExtensionModule
import melrivel.shichao.wenle.utils.Constant
import melrivel.shichao.wenle.utils.GsonUtils
import melrivel.shichao.wenle.utils.PreferenceUtil
import melrivel.shichao.wenle.utils.StringFormatUtils
import melrivel.shichao.wenle.module.utils.StringUtils
import melrivel.shichao.wenle.utils.Utils
import melrivel.shichao.wenle.viewmodle.NeedDetailsVM

/**
 * Acts as the view model's result listener, as the item-child click listener for both the
 * recommendation and image adapters, and as the click listener for recommended works.
 */
class NeedDetailsActivity : BaseActivity(),
        OnRequestUIListener, BaseQuickAdapter.OnItemChildClickListener,
        LocalRecommendTattooAdapter.OnRecommendWorkClickListener {

    /**
     * Rebuilt each time the close button is clicked, so no settings carry over between clicks.
     */
    lateinit var dialog: AlertDialog.Builder
    /**
     * String form of the "id" extra; when the extra is absent it becomes "0".
     */
    private lateinit var needId: String
    /**
     * Mode flag compared with Constant.cons_Intent_Me_Need and Constant.Cons_Intent_Square_Need;
     * any other value gets neither mode's setup in init, listeners or data loading.
     */
    private var need: Int = 0
    lateinit var vm: NeedDetailsVM
    /**
     * Set only when the detail response is parsed; being lateinit, any read before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var needDetailsData: NeedDetailsData
    private lateinit var binding: AcNeedDetailsBinding
    /**
     * Replaced by the recommendation response; the click handlers index into it, so it must hold
     * the same list the adapter shows.
     */
    private var recommendDatas = ArrayList<HomeRecommendData>()
    /**
     * Image URLs parsed from the demand; also handed whole to the image pager.
     */
    private var imgDatas = ArrayList<String>()
    /**
     * Starts empty and only seeds the head adapter; later responses swap in data through
     * setNewData.
     */
    private val headDatas = ArrayList<NeedDetailsData.DemandDetailsBean>()
    private lateinit var recommendAdapter: LocalRecommendTattooAdapter
    private lateinit var imgsAdapter: MyNeedImgsAdapter
    private lateinit var headAdapter: NeedDetailsHeadAdapter

    /**
     * Sets the content view and keeps the binding that getViewModel passes to NeedDetailsVM.
     */
    override fun getViewDataBinding(): ViewDataBinding? {
        binding = DataBindingUtil.setContentView(this@NeedDetailsActivity, R.layout.ac_need_details)
        return binding
    }

    override fun getViewModel(): BaseViewModule? {
        needId = intent.getIntExtra("id", 0).toString()
        need = intent.getIntExtra("need", 0)
        vm = NeedDetailsVM(binding, this@NeedDetailsActivity)
        return vm
    }

    override fun init() {
        binding.linearLayout.isFocusable = true
        binding.linearLayout.isFocusableInTouchMode = true

        // The right-side title area is made visible while all three of its icons are hidden.
        findViewById<LinearLayout>(R.id.base_right_layout).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.like_iv).visibility = View.GONE
        findViewById<ImageView>(R.id.chat_iv).visibility = View.GONE
        findViewById<ImageView>(R.id.share_iv).visibility = View.GONE
        findViewById<ImageView>(R.id.share_iv).setImageResource(R.mipmap.forwarding)

        // The when has no else branch, so other mode values keep the layout's default visibility
        // and title.
        when {
            need == Constant.cons_Intent_Me_Need -> {
                findViewById<TextView>(R.id.base_title_tv).text = "详情单"
                binding.tvNumOrder.visibility = View.VISIBLE
            }
            // Square mode shows the chat entry and hides the store, description and who-saw
            // sections.
            need == Constant.Cons_Intent_Square_Need -> {
                findViewById<TextView>(R.id.base_title_tv).text = "需求咨询详情"

                binding.loginTv.visibility = View.VISIBLE
                binding.rlMoreStore.visibility = View.GONE
                binding.tvMoreStore.visibility = View.GONE
                binding.llDec.visibility = View.GONE
                binding.vDec.visibility = View.GONE
                binding.tvWhoSee.visibility = View.GONE

            }
        }
    }

    override fun initListener() {
        findViewById<ImageView>(R.id.finish_iv).setOnClickListener { finish() }
        findViewById<ImageView>(R.id.share_iv).setOnClickListener {
            Utils.toastMessage(context, "分享")
        }

        // Asks for confirmation before closing; on success the Post_Close_Demand_List response
        // sets RESULT_OK and finishes, while a failure only shows a toast.
        binding.tvCloseConsult.setOnClickListener {
            dialog = AlertDialog.Builder(this@NeedDetailsActivity)
            dialog.setTitle("删除")
            dialog.setMessage("删除咨询数据将不可恢复")
            dialog.setPositiveButton("确认") { _, _ ->
                vm.closeOrder(needDetailsData.id)
            }
            dialog.setNegativeButton("取消") { di, _ ->
                di!!.dismiss()
            }
            dialog.show()
        }

        binding.tvHot.setOnClickListener { goTo(RecommendTattooActivity::class.java) }

        binding.tvSeeMore.setOnClickListener {
            // Passes the loaded demand's id under "demandId".
            goTo(MoreSeeActivity::class.java, "demandId", needDetailsData.id)
        }

        // Opens a private chat with the demand's owner, using the nickname from
        // StringUtils.getTitle or a fallback title when that is null.
        binding.loginTv.setOnClickListener {
            val uid = needDetailsData.uid
            PreferenceUtil.setImCustomViewIsShow(false)
            RongIM.getInstance().startPrivateChat(context, needDetailsData.uid.toString(), StringUtils.getTitle(needDetailsData.nickname) ?: "此人没有昵称")

            RongIM.getInstance().enableUnreadMessageIcon(true)

            val nickname = StringUtils.getTitle(needDetailsData.nickname) ?: "此人没有昵称"
            val avatar = needDetailsData.avatar ?: ""
            // Registers user info first for the peer and then for the logged-in user from
            // preferences, and asks RongIM to attach user info to messages so both sides show a
            // name and avatar.
            RongIM.getInstance().setCurrentUserInfo(UserInfo(needDetailsData.uid.toString(), nickname, Uri.parse(avatar)))
            RongIM.getInstance().setCurrentUserInfo(UserInfo(PreferenceUtil.getUserID().toString(), PreferenceUtil.getNickname(),
                    Uri.parse(PreferenceUtil.getHeadImg())))
            RongIM.getInstance().setMessageAttachedUserInfo(true)
        }


        // Recommended-store clicks are wired only in own-demand mode, the only mode in which
        // recommendAdapter is created.
        if (need == Constant.cons_Intent_Me_Need) {
            recommendAdapter.setOnItemChildClickListener(this)
        }
    }


    override fun initData() {
        // The detail request is always sent; the recommendation request and both adapters exist
        // only in own-demand mode, and every other mode hides "see more".
        vm.getLoadData(needId)

        if (need == Constant.cons_Intent_Me_Need) {
            vm.getRecommendList()

            headAdapter = NeedDetailsHeadAdapter(R.layout.item_need_details_head, headDatas)
            findViewById<RecyclerView>(R.id.head_recyclerView).adapter = headAdapter
            findViewById<RecyclerView>(R.id.head_recyclerView).layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

            recommendAdapter = LocalRecommendTattooAdapter(R.layout.item_store_view, recommendDatas, this)
            findViewById<RecyclerView>(R.id.recommend_recyclerview).adapter = recommendAdapter
            findViewById<RecyclerView>(R.id.recommend_recyclerview).layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        } else {
            binding.tvSeeMore.visibility = View.GONE
        }
    }

    override fun onRequestUISuccess(resultStr: String?, url: String?, type: Int) {
        when (url) {
            // Detail response: the JSON is parsed into NeedDetailsData, then each field fills its
            // view.
            Urls.Get_Order_dec_Data -> {
                needDetailsData = GsonUtils.classFromJson(resultStr, NeedDetailsData::class.java)

                LoadImageManager.getInstance().loadHeadImg(null, needDetailsData.avatar, binding.headView)
                binding.tvName.text = needDetailsData.nickname
                binding.tvCity.text = needDetailsData.city
                binding.tvOuttime.text = needDetailsData.time

                binding.tvWant.text = needDetailsData.style
                binding.tvBody.text = needDetailsData.body
                binding.tvDec.text = needDetailsData.remark

                // End time, budget and health are written, and switched to black text, only when
                // non-empty; otherwise the layout's default text and color stay.
                if (!needDetailsData.endTime.isNullOrEmpty()) {
                    binding.tvEndtime.setTextColor(resources.getColor(R.color.black))
                    binding.tvEndtime.text = needDetailsData.endTime
                }

                if (!needDetailsData.budget.isNullOrEmpty()) {
                    binding.tvMoney.setTextColor(resources.getColor(R.color.black))
                    binding.tvMoney.text = needDetailsData.budget
                }

                if (!needDetailsData.health.isNullOrEmpty()) {
                    binding.tvHealth.setTextColor(resources.getColor(R.color.black))
                    binding.tvHealth.text = needDetailsData.health
                }

                if (need == Constant.cons_Intent_Me_Need) {
                    // Viewer avatars: with none, both the row and the who-saw label are hidden.
                    // With 9 entries, only the first 6 are shown; with 1 to 6, all are shown. In
                    // both non-empty cases the section is visible.
                    if (needDetailsData.demandDetails.size == 0) {
                        binding.rlMore.visibility = View.GONE
                        binding.tvWhoSee.visibility = View.GONE
                    } else if (needDetailsData.demandDetails.size > 6) {
                        binding.rlMore.visibility = View.VISIBLE
                        binding.tvWhoSee.visibility = View.VISIBLE
                        headAdapter.setNewData(needDetailsData.demandDetails.take(6))
                        headAdapter.notifyDataSetChanged()
                    } else {
                        binding.tvWhoSee.visibility = View.VISIBLE
                        binding.rlMore.visibility = View.VISIBLE
                        headAdapter.setNewData(needDetailsData.demandDetails)
                        headAdapter.notifyDataSetChanged()
                    }
                }

                // With no URLs the photo grid is hidden; otherwise a new 4-column adapter is
                // attached on every detail response.
                imgDatas = StringUtils.getUrls(needDetailsData.imgs) as ArrayList<String>
                if (imgDatas.isEmpty()) {
                    findViewById<RecyclerView>(R.id.photo_recyclerView).visibility = View.GONE
                } else {
                    findViewById<RecyclerView>(R.id.photo_recyclerView).visibility = View.VISIBLE
                    imgsAdapter = MyNeedImgsAdapter(R.layout.item_me_image, imgDatas)
                    imgsAdapter.setOnItemChildClickListener(this)
                    findViewById<RecyclerView>(R.id.photo_recyclerView).adapter = imgsAdapter
                    findViewById<RecyclerView>(R.id.photo_recyclerView).layoutManager = GridLayoutManager(this@NeedDetailsActivity, 4)
                }
                // In square mode with a non-empty app-wide needDatas, the old chat extension
                // module is unregistered before a new MyExtensionModule replaces it. The new
                // module is built with the list size, the owner's uid and the list. This keeps
                // only one instance registered.
                if (need == Constant.Cons_Intent_Square_Need) {
                    val size = MyApp.getInstance().needDatas.size
                    if (size > 0) {
                        RongExtensionManager.getInstance().unregisterExtensionModule(MyApp.getInstance().cusExtensionModule)
                        MyApp.getInstance().cusExtensionModule = MyExtensionModule(size, needDetailsData.uid.toString(), MyApp.getInstance().needDatas)
                        RongExtensionManager.getInstance().registerExtensionModule(MyApp.getInstance().cusExtensionModule)
                    }

                }

            }
            // Both the field and the adapter get the same parsed list, so positions in click
            // callbacks match what is shown.
            Urls.get_Recommend_List_Inte -> {
                val data = GsonUtils.stringToList(resultStr, HomeRecommendData::class.java)
                recommendDatas = data
                recommendAdapter.setNewData(data)
                recommendAdapter.notifyDataSetChanged()
            }
            Urls.Post_Close_Demand_List -> {
                setResult(Activity.RESULT_OK)
                finish()
            }

        }
    }

    /**
     * A failed close keeps the screen open with a toast; a failed detail load finishes the
     * activity, since nothing can be shown; errors for other urls are ignored.
     */
    override fun onRequestUIError(url: String?, errorStr: String?) {
        if (url == Urls.Post_Close_Demand_List) {
            Utils.toastMessage(context, "删除失败")
        } else if (url == Urls.Get_Order_dec_Data) {
            Utils.toastMessage(context, "订单可能被删除!")
            finish()
        }
    }

    /**
     * 推荐作品点击
     */
    override fun onRecommendWorkClickListener(groupPos: Int, childPos: Int) {
        // groupPos selects the store entry and childPos the work inside its list. A page view is
        // recorded through the view model, then the work and store ids are passed as strings to
        // the commodity detail screen.
        vm.GetPageViews(recommendDatas[groupPos].list[childPos].id.toString())
        var intent = Intent(this, CommodityDetailActivity::class.java)
        intent.putExtra("workId", recommendDatas[groupPos].list[childPos].id.toString())
        intent.putExtra("storeId", recommendDatas[groupPos].list[childPos].storeId.toString())
        startActivity(intent)
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // Dispatches by adapter type: a recommendation position maps to a store in recommendDatas
        // and opens BStoreActivity.
        if (adapter is LocalRecommendTattooAdapter) {
            val intent = Intent(this@NeedDetailsActivity, BStoreActivity::class.java)
            intent.putExtra("storeId", FRString.valueOf(recommendDatas[position].storeId))
            startActivity(intent)
        } else if (adapter is MyNeedImgsAdapter) {
            // Opens the full-screen pager on all images, starting at the tapped position with
            // empty content, then applies the custom enter animation.
            val intent = Intent(context, ImagePagerActivity::class.java)
            intent.putExtra("image_urls", StringFormatUtils.getStringList(imgDatas))
            intent.putExtra("content", "")
            intent.putExtra("image_index", position)
            startActivity(intent)
            overridePendingTransition(R.anim.a5, 0)
        }

    }
}
