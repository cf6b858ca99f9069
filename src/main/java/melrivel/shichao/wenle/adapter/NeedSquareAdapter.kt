/*
 * Fills one row per entry with its nickname, city, time, style, body and remark texts plus the
 * avatar. look_details_tv is registered so its taps reach the base adapter's child-click listener
 * with the row position.
 */
package melrivel.shichao.wenle.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import melrivel.shichao.wenle.R
import melrivel.shichao.wenle.data.NeedSquareData
import melrivel.shichao.wenle.impl.manager.LoadImageManager

class NeedSquareAdapter : BaseQuickAdapter<NeedSquareData, BaseViewHolder> {

    constructor(layoutResId: Int, data: MutableList<NeedSquareData>?) : super(layoutResId, data)

    override fun convert(helper: BaseViewHolder?, item: NeedSquareData?) {
      // Both arguments are force-unwrapped, so a null holder or item throws before anything is
      // bound.
      helper!!.setText(R.id.tv_nike_name,item!!.nickname)
      helper.setText(R.id.tv_city,item.city)
      helper.setText(R.id.tv_time,item.time)
      helper.setText(R.id.tv_want_print,item.style)
      helper.setText(R.id.tv_place,item.body)
      helper.setText(R.id.tv_intro,item.remark)
        LoadImageManager.getInstance().loadHeadImg(null,item.avatar,helper.getView(R.id.head_view))
        helper.addOnClickListener(R.id.look_details_tv)
    }


}
