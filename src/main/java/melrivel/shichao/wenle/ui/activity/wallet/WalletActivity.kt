/*
 * Shows a store's wallet balance and withdrawn amount, and links to withdrawal and
 * withdrawal-detail screens. WalletVM reports results back through the OnRequestListener
 * callbacks, which fill `data` and the binding's text views. `vm` and `binding` are lateinit, so
 * both getters must run before onResume or init uses them.
 */
package melrivel.shichao.wenle.ui.activity.wallet

import android.content.Intent
import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.view.View
import melrivel.shichao.wenle.R
import melrivel.shichao.wenle.base.BaseActivity
import melrivel.shichao.wenle.base.BaseViewModule
import melrivel.shichao.wenle.databinding.AcWalletBinding
import melrivel.shichao.wenle.http.Urls
import melrivel.shichao.wenle.module.manage.activity.WithdrawDetailActivity
import melrivel.shichao.wenle.module.manage.data.AccountInfoVo
import melrivel.shichao.wenle.utils.Utils
import melrivel.shichao.wenle.viewmodle.wallet.WalletVM

/**
 * 店铺资金主页
 *
 */
class WalletActivity: BaseActivity(),WalletVM.OnRequestListener,View.OnClickListener{

    /**
     * Stays -1 when the intent has no "storeId" extra; the same value goes to the income request
     * and to both child screens.
     */
    private  var storeId=-1;

    private lateinit var vm: WalletVM

    private lateinit var binding:AcWalletBinding

    /**
     * Starts empty, so tapping withdraw before a response arrives passes this default object's
     * balance as the money extra.
     */
    private  var data=AccountInfoVo()



    override fun getViewDataBinding(): ViewDataBinding {
        binding=DataBindingUtil.setContentView(this,R.layout.ac_wallet)
        return binding!!
    }
    override fun getViewModel(): BaseViewModule {
       vm=WalletVM(this)
        return vm
    }

    override fun onResume() {
        super.onResume()
        // Requesting here, not in initData, refreshes the amounts each time the screen returns to
        // the front, such as after a withdrawal screen closes.
        vm.getMyIncome(storeId)
    }

    override fun init() {
        storeId=intent.getIntExtra("storeId",-1)
        binding.tvTitle.text="店铺资金"
    }

    override fun initListener() {
        binding.tvFinish.setOnClickListener(this)
        binding.tvDrawings.setOnClickListener(this)
        binding.cdDetail.setOnClickListener(this)
    }

    override fun initData() {

    }

    override fun onClick(view: View?) {
        // Compares the clicked view against the bound views; any other view is ignored.
        when(view){
            binding.tvFinish->finish()
            binding.tvDrawings->{
                var intent= Intent(this,WithdrawActivity::class.java)
                intent.putExtra("money",data.balance.toString())
                intent.putExtra("storeId",storeId)
                intent.putExtra("capitalSourceType",0)
                startActivity(intent)
            }
            binding.cdDetail-> {
                var intent= Intent(this,WithdrawDetailActivity::class.java)
                intent.putExtra("storeId",storeId)
                startActivity(intent)
            }
        }
    }

    override fun onRequestSuccess(accountInfoVo: AccountInfoVo?, url: String?, type: Int) {
        // Only this literal path updates the screen; results for any other url are ignored.
        when(url){
            "v1/storeWallet/accountInfo"->{
                data=accountInfoVo!!
                binding.tvMoney.text="¥${data.balance}"
                binding.tvMonthMoney.text="¥${data.withdraw}"
            }
        }
    }

    override fun onRequestError(url: String?, errorStr: String?) {
        when(url){
            // Only this url shows a toast; errors for other urls are dropped silently.
            Urls.Get_My_Income-> Utils.toastMessage(this,"查询资金出错")
        }
    }
}
