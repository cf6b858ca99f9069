package melrivel.shichao.wenle.viewmodle

import melrivel.shichao.wenle.base.BaseViewModule

/**
 * 播放视频: the screen only offers its video menu and posts the choice, so nothing is requested.
 */
class PlayVideoVm : BaseViewModule() {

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
