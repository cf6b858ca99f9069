/*
 * Shows each place's title, then its straight-line distance from the stored user position in
 * kilometres with two decimals, followed by its address.
 */
package melrivel.shichao.wenle.adapter

import com.baidu.mapapi.model.LatLng
import com.baidu.mapapi.utils.DistanceUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import java.text.DecimalFormat

import melrivel.shichao.wenle.R
import melrivel.shichao.wenle.data.BaiduLocationData
import melrivel.shichao.wenle.utils.PreferenceUtil

class BaiduAdapter(layoutResId: Int, data: MutableList<out BaiduLocationData>?) : BaseQuickAdapter<BaiduLocationData, BaseViewHolder>(layoutResId, data) {

    override fun convert(helper: BaseViewHolder, item: BaiduLocationData) {
        // The stored latitude and longitude are parsed again on every bind with Double.valueOf,
        // which throws if the text is not a number.
        val loca = LatLng(java.lang.Double.valueOf(PreferenceUtil.getLat()).toDouble(), java.lang.Double.valueOf(PreferenceUtil.getLng()).toDouble())
        val endLoca = LatLng(item.lat.toDouble(), item.lng.toDouble())
        // The distance comes back in metres, so dividing by 1000 gives kilometres. For example,
        // 1234.5 m becomes 1.2345 and formats as 1.23 under the "0.00" pattern.
        val juli = DistanceUtil.getDistance(loca, endLoca) / 1000
        val format = DecimalFormat("0.00")
        val juli1 = format.format(juli)
        helper.setText(R.id.bianj_name_tv, item.title)
        helper.setText(R.id.address_tv, juli1 + "km/" + item.address)
    }
}
