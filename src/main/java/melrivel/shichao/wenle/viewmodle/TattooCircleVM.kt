package melrivel.shichao.wenle.viewmodle

import melrivel.shichao.wenle.base.BaseViewModule

/**
 * 纹身圈: only hosts the focus, hot and newest tabs; each tab fragment loads its own posts.
 */
class TattooCircleVM : BaseViewModule() {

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
