/*
 * Binds a seller's order rows: buyer nickname, goods name, total price, a cover image and a status
 * label.
 */
package melrivel.shichao.wenle.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import melrivel.shichao.wenle.R
import melrivel.shichao.wenle.data.SellHandData
import melrivel.shichao.wenle.impl.manager.LoadImageManager

class MySellHandAdapter(layoutResId: Int, data: List<SellHandData>?) : BaseQuickAdapter<SellHandData, BaseViewHolder>(layoutResId, data) {
    override fun convert(helper: BaseViewHolder, item: SellHandData) {
        helper.setText(R.id.store_name_tv ,item.buyerNickname)
        helper.setText(R.id.work_name_tv ,item.goodName)
        // totalPrice is shown through toString, with no currency formatting.
        helper.setText(R.id.price_tv ,item.totalPrice.toString())
        // A null manuscriptWithBLOBs clears the image, so a recycled row does not keep another
        // order's picture.
        if(item.manuscriptWithBLOBs!=null){
            // Only the first entry's subImg is used as the cover.
            LoadImageManager.getInstance().loadHeadImg(null,item.manuscriptWithBLOBs.list[0].subImg, helper.getView(R.id.workimg_tv))
        }else{
            helper.setImageDrawable(R.id.workimg_tv, null)
        }
        // Status codes 0 through 9 each map to one fixed label. Any other value skips every branch
        // and leaves type_tv as it was.
        if (item.status==0){
            helper.setText(R.id.type_tv ,"未支付")
        }else if (item.status== 1){
            helper.setText(R.id.type_tv ,"待卖家发货")
        }else if (item.status== 2){
            helper.setText(R.id.type_tv ,"服务完成")
        }else if (item.status== 3){
            helper.setText(R.id.type_tv ,"已评价")
        }else if (item.status== 4){
            helper.setText(R.id.type_tv ,"完成订单")
        }else if (item.status== 5){
            helper.setText(R.id.type_tv ,"交易取消")
        }else if (item.status== 6){
            helper.setText(R.id.type_tv ,"已发货,请等待买家收货")
        }else if (item.status== 7){
            helper.setText(R.id.type_tv ,"买家已收货")
        }else if (item.status== 8){
            helper.setText(R.id.type_tv ,"申诉中")
        }else if (item.status== 9){
            helper.setText(R.id.type_tv ,"已终止")
        }
    }
}
