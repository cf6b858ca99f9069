/*
 * Binds one daily points task to an IntegratorRelativeLayout row. The row shows the task name, the
 * points gained, a progress or "no limit" mark, an alternating background, and either a finished
 * state or an action label. The constructor's context is used only for color lookups. The row's
 * own view id is registered as a child click target.
 */
package melrivel.shichao.wenle.adapter

import android.content.Context

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import melrivel.shichao.wenle.R
import melrivel.shichao.wenle.data.integral.IntegratorQueryData
import melrivel.shichao.wenle.view.IntegratorRelativeLayout

class IntegratorQueryAdapter(layoutId: Int, data: List<IntegratorQueryData.TodayScoreInfoBean.ListBeanX>, private var context: Context) : BaseQuickAdapter<IntegratorQueryData.TodayScoreInfoBean.ListBeanX, BaseViewHolder>(layoutId, data) {

    /**
     * Both parameters are declared nullable but are force-unwrapped, so a null holder or item
     * throws at its first use.
     */
    override fun convert(helper: BaseViewHolder?, item: IntegratorQueryData.TodayScoreInfoBean.ListBeanX?) {
        //标题
        helper!!.getView<IntegratorRelativeLayout>(R.id.item_recyclerView).setInitType(item!!.scoreName)
        //积分
        helper.getView<IntegratorRelativeLayout>(R.id.item_recyclerView).setInteBonus("+" + item.score)
        //推荐用户，不限次数
        if (item.scoreType == 13) {
            helper.getView<IntegratorRelativeLayout>(R.id.item_recyclerView).setInitMarks("不限次数")
        } else {
            // Other types show times over total; for example, times 2 and total 5 give "2/5".
            helper.getView<IntegratorRelativeLayout>(R.id.item_recyclerView).setInitMarks(item.times.toString() + "/" + item.total)
        }
        //颜色切换
        if (helper.position % 2 == 0) {
            // Even positions get the flaxen color and odd positions get white, so rows 0, 1 and 2
            // alternate flaxen, white, flaxen.
            helper.getView<IntegratorRelativeLayout>(R.id.item_recyclerView).setInteBackground(context.resources.getColor(R.color.item_improve_flaxen))
        } else {
            helper.getView<IntegratorRelativeLayout>(R.id.item_recyclerView).setInteBackground(context.resources.getColor(R.color.white))
        }

        //status等于0则未完成，否则显示已完成
        if (item.status == 0) {
            //判断当前次数和总次数是否相等，相等显示已完成
            if (item.times == item.total && item.total != 0) {
                // A zero total is excluded, so times 0 of total 0 still shows an action label
                // instead of finished.
                helper.getView<IntegratorRelativeLayout>(R.id.item_recyclerView).setInitFinish(true)
            } else {
                // Score types outside 10 to 13 get no action label here.
                when (item.scoreType) {
                //去发布
                    10 -> helper.getView<IntegratorRelativeLayout>(R.id.item_recyclerView).setInitGotoTv("去发布")
                //去看看
                    11 -> helper.getView<IntegratorRelativeLayout>(R.id.item_recyclerView).setInitGotoTv("去看看")
                //去看看
                    12 -> helper.getView<IntegratorRelativeLayout>(R.id.item_recyclerView).setInitGotoTv("去看看")
                //去邀请
                    13 -> helper.getView<IntegratorRelativeLayout>(R.id.item_recyclerView).setInitGotoTv("去邀请")
                }
            }
        } else {
            helper.getView<IntegratorRelativeLayout>(R.id.item_recyclerView).setInitFinish(true)
        }
        //点击事件
        helper.addOnClickListener(helper.getView<IntegratorRelativeLayout>(R.id.item_recyclerView).id)
    }
}
