package melrivel.shichao.wenle.ViewModle

import melrivel.shichao.wenle.base.BaseViewModule

/**
 * 资讯: only hosts the information tabs; each InforChildFragment loads its own articles.
 */
class InforFmVM : BaseViewModule() {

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
