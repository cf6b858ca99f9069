/*
 * Shows the name of each style entry from the user's info in style_name_tv, one row for each entry
 * in the given list.
 */
package melrivel.shichao.wenle.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import melrivel.shichao.wenle.R
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.login.UserInfoVo

class MyStyleAdapter(layoutId:Int,datas: List<UserInfoVo.StyleListBean>): BaseQuickAdapter<UserInfoVo.StyleListBean,BaseViewHolder>(layoutId,datas){
    override fun convert(helper: BaseViewHolder, item: UserInfoVo.StyleListBean) {
        helper.setText(R.id.style_name_tv,item!!.name)
    }
}
