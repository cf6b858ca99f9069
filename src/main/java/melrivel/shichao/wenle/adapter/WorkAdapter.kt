/*
 * Binds a work card for HomeData. The cover image is the first entry parsed from imgs, and the
 * card shows the content, the creator's nickname and the avatar. The location field shows the
 * formatted distance when the item's city matches the user's saved city, and the city name
 * otherwise.
 */
package melrivel.shichao.wenle.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import melrivel.shichao.wenle.R
import melrivel.shichao.wenle.data.HomeData
import melrivel.shichao.wenle.impl.manager.LoadImageManager
import melrivel.shichao.wenle.utils.PreferenceUtil
import melrivel.shichao.wenle.utils.StringFormatUtils

class WorkAdapter(layoutResId: Int,datas:ArrayList<HomeData>) : BaseQuickAdapter<HomeData, BaseViewHolder>(layoutResId,datas) {

    override fun convert(helper: BaseViewHolder?, item: HomeData?) {
        var images=  StringFormatUtils.getStringList(item!!.imgs)
        LoadImageManager.getInstance().loadImg(mContext,   images.get(0),helper!!.getView(R.id.riv_store_img))
        helper.setText(R.id.tv_work_name,item.content)
        helper.setText(R.id.tv_work_createUser,item.nickname)
        // The match succeeds whether or not the saved city carries the 市 suffix: a cityName of X
        // matches a saved X or X市.
        if (item.cityName==PreferenceUtil.getMyCity()||item.cityName +"市"==PreferenceUtil.getMyCity()){
            helper.setText(R.id.iv_distance,StringFormatUtils.getDistance(item.distance))
        }else{
            helper.setText(R.id.iv_distance,item.cityName)
        }
        LoadImageManager.getInstance().loadHeadImg(mContext, item.avatar, helper.getView(R.id.iv_avatar));
    }
}
