/*
 * Shows a popularity score breakdown. PopularQueriesVM gets the binding and this activity as its
 * OnRequestUIListener, and replies for Urls.get_Fraction_Detail are parsed with Gson into
 * IntegratorQueryData and written into the text views. Any request error shows a toast, and both
 * link texts open IntegratorQueryActivity.
 */
package melrivel.shichao.wenle.ui.activity

import android.annotation.SuppressLint
import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.view.View
import kotlinx.android.synthetic.main.ac_popular_queries.*
import melrivel.shichao.wenle.R
import melrivel.shichao.wenle.base.BaseActivity
import melrivel.shichao.wenle.base.BaseViewModule
import melrivel.shichao.wenle.callback.OnRequestUIListener
import melrivel.shichao.wenle.data.integral.IntegratorQueryData
import melrivel.shichao.wenle.databinding.AcPopularQueriesBinding
import melrivel.shichao.wenle.http.Urls
import melrivel.shichao.wenle.utils.GsonUtils
import melrivel.shichao.wenle.utils.Utils
import melrivel.shichao.wenle.viewmodle.PopularQueriesVM

class PopularQueriesActivity : BaseActivity(), OnRequestUIListener, View.OnClickListener {
    private lateinit var binding: AcPopularQueriesBinding
    private lateinit var vm: PopularQueriesVM
    /**
     * Only assigned by a successful get_Fraction_Detail reply, and since it is lateinit, reading
     * it earlier throws.
     */
    private lateinit var integratorData: IntegratorQueryData

    override fun getViewModel(): BaseViewModule {
        // Reads binding, so getViewDataBinding must already have run when this is called.
        vm = PopularQueriesVM(binding, this)
        return vm
    }

    override fun getViewDataBinding(): ViewDataBinding {
        binding = DataBindingUtil.setContentView(this, R.layout.ac_popular_queries)
        return binding
    }

    override fun init() {
        tv_title.text = "人气值"
        finish_iv.setOnClickListener{
            finish()
        }
    }

    override fun initData() {

    }

    override fun initListener() {
        binding.tvLookDes.setOnClickListener(this)
        binding.tvUpIntegral.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // Compares the clicked view by equality against the bound views, and both targets open the
        // same screen.
        when (v) {
            binding.tvLookDes -> {
                goTo(IntegratorQueryActivity::class.java)
            }

            binding.tvUpIntegral -> {
                goTo(IntegratorQueryActivity::class.java)
            }

        }
    }

    /**
     * Suppresses the lint warning about concatenated text passed to setText.
     */
    @SuppressLint("SetTextI18n")
    override fun onRequestUISuccess(result: String?, requestUrl: String?, tag: Int) {
        // Replies for any other URL are ignored.
        when (requestUrl) {
            Urls.get_Fraction_Detail -> {
                //网络成功
                integratorData = GsonUtils.classFromJson(result, IntegratorQueryData::class.java)
                //展示页面数据
                binding.tvLastMonthTotal.text ="上月人气加成："+integratorData.score.toString()
                binding.tvMonthIntegralTotal.text ="本月人气累积："+integratorData.cumulativeScore.toString()
                binding.tvWorkNum.text =integratorData.pageView.toString()+"\u00a0  X  "+integratorData.pageViewSingleScore.toString()
                binding.tvWorkCollectNum.text =integratorData.workFavor.toString()+"  \u00a0 X   "+integratorData.workFavorSingleScore.toString()
                binding.tvStoreAttenNum.text =integratorData.storeFavor.toString()+"  \u00a0 X   "+integratorData.storeFavorSingleScore.toString()
                // totalScore is appended by string concatenation, so a null value would show as
                // the text "null".
                binding.tvCumulativeBonus.text ="累计奖励积分："+integratorData.storeScoreInfo.totalScore
                binding.tvStoreIntegral.text ="店铺总人气值："+integratorData.count.toString()
            }
        }
    }

    /**
     * Every failed request gets the same generic toast whatever its URL, and no fields are
     * updated.
     */
    override fun onRequestUIError(requestUrl: String?, error: String?) {
        Utils.toastMessage(this, "网络异常，请稍后再试~")
    }

}
