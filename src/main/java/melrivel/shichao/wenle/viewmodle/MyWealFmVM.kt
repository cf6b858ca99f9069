package melrivel.shichao.wenle.viewmodle

import melrivel.shichao.wenle.base.BaseViewModule

/**
 * 福利列表: the fragment fills its rows itself, so nothing is requested.
 */
class MyWealFmVM : BaseViewModule() {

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
