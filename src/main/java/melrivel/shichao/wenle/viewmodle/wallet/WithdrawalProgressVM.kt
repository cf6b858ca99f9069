package melrivel.shichao.wenle.viewmodle.wallet

import melrivel.shichao.wenle.base.BaseViewModule

/**
 * 提现进度: the withdrawal comes in the intent, so nothing is requested.
 */
class WithdrawalProgressVM : BaseViewModule() {

    override fun initView() {
    }

    override fun initData() {
    }

    override fun initListener() {
    }

    override fun onRefresh() {
    }

    override fun onLoadMore(offset: Int) {
    }
}
