/*
 * Shows a user's profile page: name, avatar, city, gender icon, style text, up to three store
 * environment images and one latest dynamic post, with links to the store and to the full dynamic
 * list. getViewModel reads the intent extras (userType, tid, root, storeId) and builds the view
 * model, and init depends on those values for the titles and the badge. initData attaches the two
 * recycler views to adapters that share mutable lists held here. The view model's request result
 * arrives in onRequestUISuccess, which fills the views and refills those lists, and the click
 * handlers use the storeId and tid that result leaves behind.
 */
package melrivel.shichao.wenle.ui.activity

import android.content.Intent
import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.support.v4.content.ContextCompat
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter

import melrivel.shichao.wenle.R
import melrivel.shichao.wenle.adapter.HisHomeShowAdapter
import melrivel.shichao.wenle.adapter.cricleadapter.CricleUserInfoMultipleAdapter
import melrivel.shichao.wenle.base.BaseActivity
import melrivel.shichao.wenle.base.BaseViewModule
import melrivel.shichao.wenle.callback.OnRequestUIListener
import melrivel.shichao.wenle.data.CricleUserInfoData
import melrivel.shichao.wenle.databinding.AcUserProfileDetailsBinding
import melrivel.shichao.wenle.http.Urls
import melrivel.shichao.wenle.impl.manager.LoadImageManager
import melrivel.shichao.wenle.pro_v4.ui.activity.bstore.BStoreActivity
import melrivel.shichao.wenle.temputils.Utils_StringUtils
import melrivel.shichao.wenle.utils.Constant
import melrivel.shichao.wenle.utils.GsonUtils
import melrivel.shichao.wenle.utils.PreferenceUtil
import melrivel.shichao.wenle.utils.Utils
import melrivel.shichao.wenle.viewmodle.UserProfileDetailsVM

class UserProfileDetailsActivity : BaseActivity(), View.OnClickListener, OnRequestUIListener,
        BaseQuickAdapter.OnItemChildClickListener {

    private lateinit var binding: AcUserProfileDetailsBinding
    private lateinit var environEmptyView: View
    private lateinit var emptyView: View
    private lateinit var environAdapter: HisHomeShowAdapter
    /**
     * Stays empty when the intent has no "tid". It is passed to the view model and later used as
     * the user uid for another user's dynamic list.
     */
    private var tid: String = ""
    /**
     * Selects the badge in init: "1" shows the authentication icon, "2" or "3" the hot icon, and
     * any other value, empty included, hides the badge.
     */
    private var root: String = ""
    //个人中心的数据信息
    private lateinit var cricleUserInfoData: CricleUserInfoData
    private lateinit var vm: UserProfileDetailsVM
    //圈子适配器
    private lateinit var cricleUserInfoMultipleAdapter: CricleUserInfoMultipleAdapter
    //环境
    private val environDatas: MutableList<String> = ArrayList()
    /**
     * Holds only the first three parsed images. This list is what the grid adapter displays.
     */
    private val environTempDatas: MutableList<String> = ArrayList()
    /**
     * Backing list for the dynamic adapter. onRequestUISuccess keeps at most one item in it.
     */
    private val themeVodata = ArrayList<CricleUserInfoData.ThemeVoBean>()
    //适配器类型   我的还是他的
    private var userType: Int = 0
    /**
     * Starts from the intent extra (0 when absent) and is overwritten by the profile response.
     */
    private var storeId: Int = 0
    override fun getViewDataBinding(): ViewDataBinding {
        // setContentView inflates the layout and installs it. Every other method reaches views
        // through the binding assigned here.
        binding = DataBindingUtil.setContentView<AcUserProfileDetailsBinding>(this, R.layout.ac_user_profile_details)
        return binding
    }

    override fun getViewModel(): BaseViewModule {
        userType = intent.getIntExtra(Constant.cricle_Info_Type, 0)
        // getStringExtra can return null, so the fields keep their non-null empty default unless
        // the extra is present.
        if (intent.getStringExtra("tid") != null)
            tid = intent.getStringExtra("tid")
        if (intent.getStringExtra("root") != null)
            root = intent.getStringExtra("root")
        storeId = intent.getIntExtra("storeId", 0)
        // Built after tid and userType are read, so the view model receives the intent's values.
        vm = UserProfileDetailsVM(this, tid, userType)
        return vm
    }

    override fun init() {
        findViewById<TextView>(R.id.tv_title).text = "用户信息"
        findViewById<TextView>(R.id.tv_spare).visibility = View.GONE
        if (userType == Constant.cricle_My_Info) {
            binding.tvStoreTitle.text = "我的店铺"
        } else {
            binding.tvStoreTitle.text = "他的店铺"
        }
        when (root) {
            "1" -> {
                binding.ivUserAuthenInfo.visibility = View.VISIBLE
                binding.ivUserAuthenInfo.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.user_authen))
                binding.tvStyle2.text = "擅长风格"
            }
            "2", "3" -> {
                binding.ivUserAuthenInfo.visibility = View.VISIBLE
                binding.ivUserAuthenInfo.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.user_hot))
                binding.tvStyle2.text = "擅长风格"
            }
            else -> {
                binding.ivUserAuthenInfo.visibility = View.GONE
                binding.tvStyle2.text = "兴趣风格"
            }
        }
    }

    override fun initData() {

        val inflater = LayoutInflater.from(this)
        // The parent is passed only for layout params. attachToRoot is false because the adapter
        // places the empty view itself.
        environEmptyView = inflater.inflate(R.layout.empty_store_environ, binding.recyclerHisElement.parent as ViewGroup, false)
        emptyView = inflater.inflate(R.layout.empty_cricle_error, binding.recyclerDynamic.parent as ViewGroup, false)
        (emptyView.findViewById<View>(R.id.tv_title) as TextView).text = "他还没有发布过动态"
        (emptyView.findViewById<View>(R.id.tv_des) as TextView).text = "快去圈子看看吧"
        //店铺环境的适配器初始化
        environAdapter = HisHomeShowAdapter(R.layout.item_his_shop_environ, environDatas)
        binding.recyclerHisElement.adapter = environAdapter
        binding.recyclerHisElement.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        // Shown while environDatas is empty, which is the case until a response supplies images.
        environAdapter.setEmptyView(environEmptyView)
        cricleUserInfoMultipleAdapter = CricleUserInfoMultipleAdapter(this, themeVodata)
        binding.recyclerDynamic.adapter = cricleUserInfoMultipleAdapter
        binding.recyclerDynamic.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
    }

    override fun initListener() {
        // Both refresh and load-more are disabled, so the page loads only once.
        binding.smartRefreshLayout.setEnableRefresh(false)
        binding.smartRefreshLayout.setEnableLoadmore(false)
        cricleUserInfoMultipleAdapter.onItemChildClickListener = this
        findViewById<TextView>(R.id.finish_iv).setOnClickListener(this)
        binding.ivInto.setOnClickListener(this)
        binding.tvDynamic.setOnClickListener(this)
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        when (view!!.id) {

        }
    }

    override fun onClick(v: View?) {
        // Compares view references, matching the clicked view against the views that were given
        // this listener.
        if (v == findViewById<TextView>(R.id.finish_iv)) {//返回
            finish()
        } else if (v == binding.ivInto) {//点击跳转到店铺
            val intent = Intent(this, BStoreActivity::class.java)
            // BStoreActivity receives the id as a String, not an Int.
            intent.putExtra("storeId", storeId.toString())
            startActivity(intent)
        } else if (v == binding.tvDynamic) {//点击跳转到动态
            val intent = Intent(this, CricleListShowActivity::class.java)
            //2.我的 3.他的
            if (userType == Constant.cricle_My_Info) {
                intent.putExtra("intent_Cricle_Type", 2)
                intent.putExtra("Intent_Cricle_User_Uid", PreferenceUtil.getUserID().toString())
            } else {
                intent.putExtra("intent_Cricle_Type", 3)
                intent.putExtra("Intent_Cricle_User_Uid", tid)
                // cricleUserInfoData is lateinit and is set only in onRequestUISuccess. It must
                // have arrived before this branch reads the nickname.
                intent.putExtra("Intent_Cricle_List_Name", cricleUserInfoData.nickname)
            }
            startActivity(intent)
        }
    }

    override fun onRequestUISuccess(resultStr: String?, url: String?, type: Int) {
        // Responses for any other url are ignored.
        if (url == Urls.Post_Theme_User_Info) {
            cricleUserInfoData = GsonUtils.classFromJson(resultStr, CricleUserInfoData::class.java)
            binding.tvName.text = cricleUserInfoData.nickname
            LoadImageManager.getInstance().loadHeadImg(this, cricleUserInfoData.avatar, binding.viewHead)
            binding.tvAddress.text = cricleUserInfoData.optionalCity
            //性别
            if (cricleUserInfoData.gender != 1) {
                binding.idSex.setImageResource(R.mipmap.icon_man)
            } else {
                binding.idSex.setImageResource(R.mipmap.icon_woman)
            }
            binding.tvStyle.text = Utils_StringUtils.getString(cricleUserInfoData)
            //店铺ID
            storeId = cricleUserInfoData.storeId;
            //店铺环境
            if (cricleUserInfoData.storeImgs.isNullOrEmpty() && cricleUserInfoData.storeId <= 0) {
                binding.llStore.visibility = View.GONE
                binding.recyclerHisElement.visibility = View.GONE
            } else {
                binding.llStore.visibility = View.VISIBLE
                binding.recyclerHisElement.visibility = View.VISIBLE
                if (cricleUserInfoData.storeImgs.isNullOrEmpty()) {
                    binding.recyclerHisElement.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
                    environAdapter.setEmptyView(environEmptyView)
                } else {
                    environDatas.clear()
                    // storeImgs is a JSON string that is parsed into a list of image strings.
                    environDatas.addAll(GsonUtils.stringToList(cricleUserInfoData.storeImgs, String::class.java))
                    environTempDatas.clear()
                    //店铺环境数量大于3时
                    if (environDatas.size > 3) {
                        for (i in 0 until environDatas.size) {
                            if (i < 3)
                                environTempDatas.add(environDatas[i])
                        }
                    } else {
                        environTempDatas.addAll(environDatas)
                    }
                    binding.recyclerHisElement.layoutManager = GridLayoutManager(this, 3)
                    // The adapter receives the trimmed list, while environDatas keeps every parsed
                    // image.
                    environAdapter.setNewData(environTempDatas)
                }
            }
            //动态
            if (cricleUserInfoData.themeVo != null) {
                binding.tvDynamic.visibility = View.VISIBLE
                themeVodata.clear()
                // The raw themeVo is converted by the view model before it is added, so the list
                // holds exactly this one item.
                themeVodata.add(vm.disposeData(cricleUserInfoData.themeVo))
                cricleUserInfoMultipleAdapter.setNewData(themeVodata)
            } else {
                binding.tvDynamic.visibility = View.GONE
                // With no dynamic, the "dynamic" link is hidden and the adapter shows the "no
                // dynamic yet" empty view.
                cricleUserInfoMultipleAdapter.emptyView = emptyView
            }
        }
    }

    override fun onRequestUIError(url: String?, errorStr: String?) {
        // On failure only a toast is shown. The views and lists keep their current contents.
        Utils.toastMessage(context, errorStr)
    }
}
