/*
 * Binds one recommended local account per row: avatar, name, heat count, city and a follow button
 * styled from the item's favor value. It matches RecommenFocusGoodAdapter except that it also
 * fills and shows the city. Like that adapter, it leaves taps on tv_focus to the host's
 * child-click listener.
 */
package melrivel.shichao.wenle.adapter.login

import android.content.Context
import android.view.View
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import melrivel.shichao.wenle.R
import melrivel.shichao.wenle.bean.login.RecommendAuthenBean
import melrivel.shichao.wenle.impl.manager.LoadImageManager

class RecommenFocusLocalAdapter(private var context:Context, layoutResId:Int, data:List<RecommendAuthenBean>?):BaseQuickAdapter<RecommendAuthenBean,BaseViewHolder>(layoutResId,data) {
    override fun convert(helper: BaseViewHolder?, item: RecommendAuthenBean?) {
                if (item!!.userVo==null){
                    LoadImageManager.getInstance().loadHeadImg(null,"",helper!!.getView(R.id.user_img))
                }else{
                    LoadImageManager.getInstance().loadHeadImg(null,item.userVo!!.avatar,helper!!.getView(R.id.user_img))
                }
                helper.setText(R.id.user_name_tv,item.name)
                helper.setText(R.id.tv_heat,item.count.toString())
                (helper.getView<TextView>(R.id.tv_city)).visibility=View.VISIBLE
                helper.setText(R.id.tv_city,item.city)

                // favor 0 shows the unfollowed style, and every other value shows the followed
                // one. Each branch resets text, color and background for recycled rows.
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

        // Registers tv_focus for child clicks, so the host's item-child click listener receives
        // taps on the follow button.
        helper.addOnClickListener(R.id.tv_focus)

    }
}
