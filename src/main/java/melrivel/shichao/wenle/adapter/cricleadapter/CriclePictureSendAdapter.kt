/*
 * Binds the picture grid of the post composer, whose list holds image paths plus a marker entry
 * for the add button. Taps on the picture and on the delete icon reach the owner through
 * item-child click listeners.
 */
package melrivel.shichao.wenle.adapter.cricleadapter

import android.view.View
import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import melrivel.shichao.wenle.R
import melrivel.shichao.wenle.impl.manager.LoadImageManager

/**
 * 刺青圈发布图片
 */
class CriclePictureSendAdapter(layoutResId : Int,data : MutableList<String>?) : BaseQuickAdapter<String,BaseViewHolder>(layoutResId,data) {

    override fun convert(helper: BaseViewHolder?, item: String?) {

        // The literal wenle_defualtAdd marks the add slot, which shows the add icon and hides the
        // delete button. Any other string is loaded as an image.
        if(item!! == "wenle_defualtAdd"){
            helper!!.getView<ImageView>(R.id.iv_delete).visibility=View.GONE
            helper.setImageResource(R.id.iv_picture, R.mipmap.new_img_add)
        }else{
            helper!!.getView<ImageView>(R.id.iv_delete).visibility=View.VISIBLE
            LoadImageManager.getInstance().loadImg(null,item,helper.getView<ImageView>(R.id.iv_picture))
        }

        // Both listeners are registered for every row, so a tap on the add slot's picture is also
        // reported.
        helper.addOnClickListener(R.id.iv_delete)
        helper.addOnClickListener(R.id.iv_picture)

    }
}
