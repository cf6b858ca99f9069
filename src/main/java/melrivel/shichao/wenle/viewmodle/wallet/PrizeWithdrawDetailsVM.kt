package melrivel.shichao.wenle.viewmodle.wallet

import melrivel.shichao.wenle.base.BaseViewModule

/**
 * 奖励金明细: only hosts the two record tabs; each PrizeIncomeDetailsFramgent requests its own records.
 */
class PrizeWithdrawDetailsVM : BaseViewModule() {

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
