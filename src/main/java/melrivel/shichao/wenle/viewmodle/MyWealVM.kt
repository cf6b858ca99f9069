package melrivel.shichao.wenle.viewmodle

import melrivel.shichao.wenle.base.BaseViewModule

/**
 * 我的福利: only hosts the welfare tabs; each MyWealFragment fills its own rows.
 */
class MyWealVM : BaseViewModule() {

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
