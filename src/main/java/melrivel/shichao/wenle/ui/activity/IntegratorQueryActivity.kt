/*
 * Shows a store's score progress and a list of today's score items, filled from a JSON response
 * parsed into IntegratorQueryData. The binding is created first, then the view model that uses it,
 * and the adapter starts on an empty placeholder list. onRequestUISuccess replaces integratorData,
 * swaps the adapter's list and refreshes the counters. A tap on an item either asks the view model
 * to claim an award or opens another screen with a request code. When that screen returns
 * RESULT_OK, onActivityResult asks the view model for fresh scores.
 */
package melrivel.shichao.wenle.ui.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.app.ActivityOptions
import android.content.Intent
import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.os.Build
import android.os.Bundle
import android.support.annotation.RequiresApi
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter

import melrivel.shichao.wenle.R
import melrivel.shichao.wenle.adapter.IntegratorQueryAdapter
import melrivel.shichao.wenle.base.BaseActivity
import melrivel.shichao.wenle.base.BaseViewModule
import melrivel.shichao.wenle.callback.OnRequestUIListener
import melrivel.shichao.wenle.data.integral.IntegratorQueryData
import melrivel.shichao.wenle.databinding.AcIntegratorQueryBinding
import melrivel.shichao.wenle.http.Urls
import melrivel.shichao.wenle.utils.Constant
import melrivel.shichao.wenle.utils.DialogUtils
import melrivel.shichao.wenle.utils.GsonUtils
import melrivel.shichao.wenle.utils.PreferenceUtil
import melrivel.shichao.wenle.utils.Utils
import melrivel.shichao.wenle.viewmodle.IntegratorQueryVM

class IntegratorQueryActivity : BaseActivity(), View.OnClickListener, OnRequestUIListener ,BaseQuickAdapter.OnItemChildClickListener{


    /**
     * Request codes for the store-improvement and order screens. A RESULT_OK from either triggers
     * a refresh that passes RequestCode_Finish_Comment (12) as the type.
     */
    private val Type_RequestCode_One = 152
    private val Type_RequestCode_Two = 153


    /**
     * Three of these values also serve as scoreType values: 10, 11 and 12 are compared against
     * item scoreType in onItemChildClick and showToast.
     */
    private val RequestCode_Pull_New = 13
    private val RequestCode_Send_Work = 10

    private val RequestCode_Finish_Deel = 11
    private val RequestCode_Finish_Comment = 12



    private lateinit var adapter: IntegratorQueryAdapter

    private lateinit var binding: AcIntegratorQueryBinding
    private lateinit var vm: IntegratorQueryVM

    /**
     * Replaced as a whole on each detail response, and click handlers index into its
     * todayScoreInfo list. A click position is therefore only valid for the list last handed to
     * the adapter.
     */
    private lateinit var integratorData: IntegratorQueryData

    /**
     * Each scoreType 7 entry in the store list overwrites this flag, so the last such entry
     * decides it: times 2 gives true, times 3 gives false.
     */
    private var Place_Show_Toast_In_Improve = false
    private var reply_reminder = 0
    /**
     * Holds the highest times value seen for scoreType 12. It is seeded when type is -1 and only
     * raised, never lowered, when type is 12.
     */
    private var reply_reminder_temp = 0


    override fun getViewDataBinding(): ViewDataBinding {
        binding = DataBindingUtil.setContentView(this, R.layout.ac_integrator_query)
        return binding
    }

    /**
     * This reads binding, so getViewDataBinding must run before this method or the lateinit access
     * throws.
     */
    override fun getViewModel(): BaseViewModule {
        vm = IntegratorQueryVM(binding, this)

        return vm
    }

    override fun init() {
        val tvTitle: TextView = findViewById(R.id.tv_title)
        tvTitle.text = "累计奖励积分"

        integratorData = IntegratorQueryData()

        // totalScore is written straight into progress against this fixed max, so a totalScore of
        // 250 fills a quarter of the bar.
        binding.progress.max = 1000

        if (PreferenceUtil.getTattoGrade() == 3) {
            binding.tvImproveMoreIntegral.visibility = View.GONE
        }


    }

    override fun initData() {
        // Creates an empty list so the adapter can be built before any response arrives. Later
        // responses swap in their own list through setNewData.
        if (integratorData.todayScoreInfo == null) {
            integratorData.todayScoreInfo = IntegratorQueryData.TodayScoreInfoBean()
            integratorData.todayScoreInfo!!.list = ArrayList<IntegratorQueryData.TodayScoreInfoBean.ListBeanX>()
        }

        // initListener registers on this adapter, so initData must run before initListener.
        adapter = IntegratorQueryAdapter(R.layout.item_sub_base, integratorData.todayScoreInfo!!.list!!, this)

        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)

    }


    override fun initListener() {
        val finishIv: ImageView = findViewById(R.id.finish_iv)
        finishIv.setOnClickListener {
            this@IntegratorQueryActivity?.finish()
        }

        binding.tvToPerfect.setOnClickListener(this)
        binding.tvImproveMoreIntegral.setOnClickListener(this)

        adapter.setOnItemChildClickListener(this)

    }

    override fun onClick(view: View?) {
        when (view) {
            binding.tvToPerfect -> goTo(ImproveShopActivity::class.java,
                    "storeId",
                    PreferenceUtil.getUserStoreID(),
                    Type_RequestCode_One)

            binding.tvImproveMoreIntegral -> DialogUtils.showCustomContactDialog("如何提升更多分值？",
                    "咨询客服，获取更多提升方法", this)
        }
    }


    @SuppressLint("SetTextI18n")
    override fun onRequestUISuccess(resultStr: String?, url: String?, type: Int) {
        if (url == Urls.get_Fraction_Detail) {
            // The code below asserts todayScoreInfo and storeScoreInfo are non-null, so a response
            // lacking either throws.
            integratorData = GsonUtils.classFromJson(resultStr, IntegratorQueryData::class.java)

            // A null item list returns before any view is updated, leaving the previous adapter
            // data and labels on screen.
            if (null == integratorData.todayScoreInfo!!.list) {
                return
            }

            adapter.setNewData(integratorData.todayScoreInfo!!.list)
            adapter.notifyDataSetChanged()

            binding.tvNumberTotal.text = integratorData.getCount().toString()
            binding.progress.progress = integratorData.storeScoreInfo!!.totalScore
            binding.tvTodayData.text = "+" + integratorData.todayScoreInfo!!.totalScore.toString()

            binding.tvToPerfect.visibility = View.VISIBLE
            binding.ivFinish.visibility = View.GONE

            val storeScoreInfo = integratorData.storeScoreInfo!!.list
            val todayScoreInfo = integratorData.todayScoreInfo!!.list

            storeScoreInfo.asSequence().filter { it.scoreType == 7 }
                    .forEach { Place_Show_Toast_In_Improve = it.times < 3 }

            showToast(type, integratorData)

            // Example: a pass with type -1 and times 2 sets the temp value to 2. A later pass with
            // type 12 and times 3 raises it to 3, while times 1 leaves it at 2.
            todayScoreInfo.forEach {
                if (it.scoreType == 12 && type == -1) {
                    reply_reminder_temp = it.times
                }

                if (it.scoreType == 12 && type == RequestCode_Finish_Comment) {
                    reply_reminder = it.times
                    if (reply_reminder > reply_reminder_temp) {
                        reply_reminder_temp = reply_reminder
                    }
                }
            }

        } else if (url == Urls.post_Recevie_Award) {

        }
    }


    override fun onRequestUIError(url: String?, errorStr: String?) {
        Utils.toastMessage(this, errorStr)
    }


    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // scoreType 13 is checked before the award test, so it always opens the web page whatever
        // its status is.
        if (integratorData.todayScoreInfo!!.list!![position].scoreType == 13) {
            goTo(ActionWebActivity::class.java)
            return
        }

        // An item counts as claimable when status is 0 and times has reached total, for example 3
        // of 3. The view model receives the list position along with scoreType and storeId. Any
        // other item falls through to the navigation below.
        if (integratorData.todayScoreInfo!!.list!![position].status == 0 && integratorData.todayScoreInfo!!.list!![position].times == integratorData.todayScoreInfo!!.list!![position].total) {
            val scoreType = integratorData.todayScoreInfo!!.list!![position].scoreType
            val storeId = integratorData.storeId
            vm.postRecevieAward(scoreType, storeId, position)
            return
        }


        when (integratorData.todayScoreInfo!!.list!![position].scoreType) {

            10 -> {
                val intent = Intent(context, SendWorksActivity::class.java)
                val bundle = Bundle()
                bundle.putString(Constant.intent_SendWorkAc_key, Constant.intent_NewAddWork_value)
                intent.putExtras(bundle)

                // The scene-transition options need API 21, which is why the method carries
                // @RequiresApi(LOLLIPOP). context is cast to Activity to build them.
                startActivityForResult(intent,
                        RequestCode_Send_Work,
                        ActivityOptions.makeSceneTransitionAnimation(context as Activity).toBundle())
            }

            //完成交易 去订单列表
            RequestCode_Finish_Deel,
            RequestCode_Finish_Comment -> {
                // Both scoreType 11 and 12 open the order list. The Type_RequestCode_Two result
                // code then triggers a refresh there.
                goTo(StoreOrderActivity::class.java, Type_RequestCode_Two)
            }

            13 -> {
                goTo(ActionWebActivity::class.java)
            }


            else -> {
            }
        }


    }


    //发布作品返回时 筛选出发布作品的积分项
    private fun showToast(reqeustCode: Int, data: IntegratorQueryData) {
        if (reqeustCode == RequestCode_Send_Work) {
            val listBeanXList = data.todayScoreInfo!!.list!!
            val listBeanAc = ArrayList<IntegratorQueryData.TodayScoreInfoBean.ListBeanX>()
            listBeanXList.filterTo(listBeanAc) { it.scoreType == RequestCode_Send_Work }
        }

    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results return early and trigger no refresh.
        if (resultCode != Activity.RESULT_OK) {
            return
        }

        if (requestCode == Type_RequestCode_One || requestCode == Type_RequestCode_Two) {
            //从完善店铺或订单页返回后 刷新积分数据
            vm.getStoreScoreInfo(PreferenceUtil.getUserStoreID(),
                    Constant.request_Refresh,
                    RequestCode_Finish_Comment)

        }


        // Passes RequestCode_Send_Work as the type, which is the value showToast checks for.
        if (requestCode == RequestCode_Send_Work) {
            vm.getStoreScoreInfo(PreferenceUtil.getUserStoreID(),
                    Constant.request_Refresh,
                    RequestCode_Send_Work)
        }

    }

}
