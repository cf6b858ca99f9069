package melrivel.shichao.wenle.viewmodle

import melrivel.shichao.wenle.base.BaseViewModule

/**
 * 订单: only hosts the order tabs (OrderActivity, StoreOrderActivity); each order fragment loads its own list.
 */
class OrderVM : BaseViewModule() {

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
