package melrivel.shichao.wenle.viewmodle.wallet

import melrivel.shichao.wenle.base.BaseViewModule

/**
 * 明细: only hosts the income and withdraw tabs; each IncomeDetailsFramgent requests its own records.
 */
class WithdrawDetailsVM : BaseViewModule() {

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
