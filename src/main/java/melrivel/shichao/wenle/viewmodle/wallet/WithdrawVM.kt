/*
 * Backs the withdraw screen. It checks the entered payout account text and submits a withdrawal
 * for a store through ApiService, reporting the CommonVo or the error text to the nested
 * OnRequestListener. The binding is read only for the account field. vibratorPhoneOrMail is
 * separate from getWithdraw, which does no checking of its own.
 */
package melrivel.shichao.wenle.viewmodle.wallet

import com.lorvinix.http.HttpHelper
import com.lorvinix.http.rx.RxSchedulers

import io.reactivex.subscribers.DisposableSubscriber

import melrivel.shichao.wenle.base.BaseViewModule
import melrivel.shichao.wenle.databinding.AcWithdrawBinding
import melrivel.shichao.wenle.module.order.data.CommonVo
import melrivel.shichao.wenle.pro_v4.datamodel.network.ApiService
import melrivel.shichao.wenle.pro_v4.datamodel.network.Token
import melrivel.shichao.wenle.utils.VibratorUtils

class WithdrawVM(private val binding: AcWithdrawBinding, private var onRequestListener: OnRequestListener) : BaseViewModule() {
    var apiService: ApiService? = HttpHelper.getInstance()
            .create(ApiService::class.java)

    override fun initData() {

    }

    /**
     * Returns true when the edAlipayPhone text passes either VibratorUtils.isEmail or
     * VibratorUtils.isMobile.
     */
    fun vibratorPhoneOrMail(): Boolean {
        val s = binding.edAlipayPhone.text.toString()
        return (VibratorUtils.isEmail(s)
                || VibratorUtils.isMobile(s))
    }

    fun getWithdraw(storeId: Int, operUid: Int, withdraw: Double, aliId: String, password: String) {
        // The argument after aliId is always sent as an empty string.
        apiService!!.withdraws(Token.getHeader(), storeId, operUid, withdraw, aliId, "", password).compose(RxSchedulers.io_main())
                .subscribe(object : DisposableSubscriber<CommonVo>() {
                    override fun onComplete() {

                    }

                    override fun onNext(commonVo: CommonVo) {
                        onRequestListener.onRequestSuccess(commonVo, "v1/storeWallet/withdraws", -1)
                    }

                    // Unlike in WalletVM, errors carry the endpoint path rather than null,
                    // matching the non-null listener parameter.
                    override fun onError(t: Throwable) {
                        onRequestListener.onRequestError("v1/storeWallet/withdraws", t.toString())
                    }
                })
    }

    override fun onRefresh() {
    }

    override fun onLoadMore(offset: Int) {
    }

    override fun initView() {
    }

    override fun initListener() {
    }

    interface OnRequestListener {
        fun onRequestSuccess(commonVo: CommonVo, url: String, type: Int)

        fun onRequestError(url: String, errorStr: String)
    }
}
