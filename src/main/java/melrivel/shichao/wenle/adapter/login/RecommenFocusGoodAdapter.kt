/*
 * Binds one recommended account per row of a follow list: avatar, name, heat count and a follow
 * button styled from the item's favor value. Taps on the button are not handled here; they reach
 * the host through the child-click registration at the end of convert.
 */
package melrivel.shichao.wenle.adapter.login

import android.content.Context
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import melrivel.shichao.wenle.R
import melrivel.shichao.wenle.bean.login.RecommendAuthenFavorBean
import melrivel.shichao.wenle.impl.manager.LoadImageManager

class RecommenFocusGoodAdapter(private var context:Context,layoutResId:Int,data:List<RecommendAuthenFavorBean>?):BaseQuickAdapter<RecommendAuthenFavorBean,BaseViewHolder>(layoutResId,data) {
    override fun convert(helper: BaseViewHolder?, item: RecommendAuthenFavorBean?) {
        // Either way loadHeadImg is called, with an empty URL when userVo is null, so every row
        // issues an avatar load.
        if (item!!.userVo==null){
            LoadImageManager.getInstance().loadHeadImg(null,"",helper!!.getView(R.id.user_img))
        }else{
            LoadImageManager.getInstance().loadHeadImg(null,item.userVo!!.avatar,helper!!.getView(R.id.user_img))
        }
        helper.setText(R.id.user_name_tv,item.name)
        helper.setText(R.id.tv_heat,item.count.toString())

        // Only favor 0 gets the unfollowed look; any other value, such as 1, gets the followed
        // look. Each branch sets text, color and background so a recycled row keeps no old state.
        when(item.favor){
            0->{//未关注
                helper.setText(R.id.tv_focus,"关注")
                helper.setTextColor(R.id.tv_focus,context.resources.getColor(R.color.login_text_33))
                (helper.getView<TextView>(R.id.tv_focus)).setBackgroundResource(R.drawable.login_focus_shape)

            }
            else->{
                helper.setText(R.id.tv_focus,"已关注")
                helper.setTextColor(R.id.tv_focus,context.resources.getColor(R.color.login_text_white))
                (helper.getView<TextView>(R.id.tv_focus)).setBackgroundResource(R.drawable.login_focus_success_shape)

            }
        }

        helper.addOnClickListener(R.id.tv_focus)

    }
}
