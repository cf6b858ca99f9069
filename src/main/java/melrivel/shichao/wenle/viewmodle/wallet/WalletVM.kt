/*
 * Loads a store's wallet account info through an ApiService built by HttpHelper, sending the
 * shared token header. It delivers the parsed AccountInfoVo, or the error text, to the nested
 * OnRequestListener.
 */
package melrivel.shichao.wenle.viewmodle.wallet

import com.lorvinix.http.HttpHelper
import com.lorvinix.http.rx.RxSchedulers

import io.reactivex.subscribers.DisposableSubscriber

import melrivel.shichao.wenle.base.BaseViewModule
import melrivel.shichao.wenle.module.manage.data.AccountInfoVo
import melrivel.shichao.wenle.pro_v4.datamodel.network.ApiService
import melrivel.shichao.wenle.pro_v4.datamodel.network.Token

class WalletVM(var onRequestListener: OnRequestListener) : BaseViewModule() {

    /**
     * Created once per instance; getMyIncome force-unwraps it.
     */
    var apiService: ApiService? = HttpHelper.getInstance()
            .create(ApiService::class.java)

    override fun initData() {

    }

    fun getMyIncome(storeId: Int) {
        // On success the listener gets a fixed endpoint path and type -1; on failure it gets a
        // null URL and the throwable's toString.
        apiService!!.accountInfo(Token.getHeader(), storeId).compose(RxSchedulers.io_main())
                .subscribe(object : DisposableSubscriber<AccountInfoVo>() {
                    override fun onComplete() {

                    }

                    override fun onNext(accountInfoVo: AccountInfoVo?) {
                        onRequestListener.onRequestSuccess(accountInfoVo, "v1/storeWallet/accountInfo", -1)
                    }

                    override fun onError(t: Throwable) {
                        onRequestListener.onRequestError(null, t.toString())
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

    /**
     * Callback contract for this view model, typed to AccountInfoVo instead of a raw string.
     */
    interface OnRequestListener {
        fun onRequestSuccess(accountInfoVo: AccountInfoVo?, url: String?, type: Int)

        fun onRequestError(url: String?, errorStr: String?)
    }
}
