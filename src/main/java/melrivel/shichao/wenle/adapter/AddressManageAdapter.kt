/*
 * Fills each address row with the area followed by the address, the name and the phone number. It
 * also registers clicks on the checkbox, select and delete views, and sets a selected or
 * unselected radio image from the status.
 */
package melrivel.shichao.wenle.adapter

import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import melrivel.shichao.wenle.R
import melrivel.shichao.wenle.data.AddressManageData

class AddressManageAdapter(layoutResId: Int, data: MutableList<out AddressManageData>?) : BaseQuickAdapter<AddressManageData, BaseViewHolder>(layoutResId, data) {

    override fun convert(helper: BaseViewHolder, item: AddressManageData) {
        helper?.addOnClickListener(R.id.checkbox_iv)
        helper?.addOnClickListener(R.id.select_tv)
        helper?.addOnClickListener(R.id.delect_tv)
        helper?.setText(R.id.address_tv, item?.area + item?.address)
        helper?.setText(R.id.name_tv, item?.name)
        helper?.setText(R.id.phone_tv, item?.phone)
        // Only status 1 or 0 sets the image. Any other value leaves the image the recycled view
        // last showed.
        if (item?.status == 1) {
            helper?.getView<ImageView>(R.id.checkbox_iv)?.setImageResource(R.mipmap.ic_radio)
        } else if (item?.status == 0) {
            helper?.getView<ImageView>(R.id.checkbox_iv)?.setImageResource(R.mipmap.ic_radio_normal)
        }
    }
}
