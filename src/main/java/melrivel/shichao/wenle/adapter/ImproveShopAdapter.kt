/*
 * Binds store-information point items to one `IntegratorRelativeLayout` per row. Each row shows
 * the item name, a "+score" bonus and a "times/total" progress mark on an alternating background.
 * It also sets a finished state and, for unfinished items, an action label chosen by `scoreType`.
 * Taps on that layout are registered as child clicks, which the adapter's item-child-click
 * listener receives.
 */
package melrivel.shichao.wenle.adapter

import android.content.Context
import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import melrivel.shichao.wenle.R
import melrivel.shichao.wenle.data.integral.ImproveStoreInformationPointData
import melrivel.shichao.wenle.view.IntegratorRelativeLayout

/**
 * 商家信息完善 适配器
 */
class ImproveShopAdapter(layoutId: Int, data: List<ImproveStoreInformationPointData.ListBean>
                         , private var context: Context) : BaseQuickAdapter<ImproveStoreInformationPointData.ListBean, BaseViewHolder>(layoutId, data) {
    /**
     * Every setter looks up the same `item_recyclerView` view again; for times 2 and total 3 the
     * marks read "2/3".
     */
    override fun convert(helper: BaseViewHolder?, item: ImproveStoreInformationPointData.ListBean?) {

        helper!!.getView<IntegratorRelativeLayout>(R.id.item_recyclerView).setInitType(item!!.scoreName)
        helper!!.getView<IntegratorRelativeLayout>(R.id.item_recyclerView).setInteBonus("+" + item!!.score)
        helper!!.getView<IntegratorRelativeLayout>(R.id.item_recyclerView).setInitMarks(item!!.times.toString() + "/" + item!!.total)

        //奇偶行变色
        if (helper.position % 2 == 0) {
            helper!!.getView<IntegratorRelativeLayout>(R.id.item_recyclerView).setInteBackground(context.resources.getColor(R.color.item_improve_flaxen))
        } else {
            helper!!.getView<IntegratorRelativeLayout>(R.id.item_recyclerView).setInteBackground(context.resources.getColor(R.color.white))
        }

        //判断用户的一组信息是否去完全完毕
        if (item.status == 0) {
            //根据完成次数和所有的次数判断用户是否否完成
            if (item!!.times == item!!.total) {
                helper!!.getView<IntegratorRelativeLayout>(R.id.item_recyclerView).setInitFinish(true)
            } else {
                helper!!.getView<IntegratorRelativeLayout>(R.id.item_recyclerView).setInitFinish(false)
                // 6 gives "去上传", 7 "去编辑", and 8 and 9 share "去发布"; any other type clears the label
                // to an empty string.
                when (item!!.scoreType) {
                    6 -> {
                        helper!!.getView<IntegratorRelativeLayout>(R.id.item_recyclerView).setInitGotoTv("去上传")
                    }
                    7 -> {
                        helper!!.getView<IntegratorRelativeLayout>(R.id.item_recyclerView).setInitGotoTv("去编辑")
                    }
                    8 -> {
                        helper!!.getView<IntegratorRelativeLayout>(R.id.item_recyclerView).setInitGotoTv("去发布")
                    }
                    9 -> {
                        helper!!.getView<IntegratorRelativeLayout>(R.id.item_recyclerView).setInitGotoTv("去发布")
                    }
                    else -> {
                        helper!!.getView<IntegratorRelativeLayout>(R.id.item_recyclerView).setInitGotoTv("")
                    }
                }
            }
        } else {
            helper!!.getView<IntegratorRelativeLayout>(R.id.item_recyclerView).setInitFinish(true)
        }

        // The child click is registered with the layout's own id, so a listener can tell these
        // taps apart by that id.
        helper.addOnClickListener(helper.getView<View>(R.id.item_recyclerView).id)
    }


}
