/*
 * Shows one shared picture per grid cell by loading the URL string into iv_picture with the
 * adapter's context.
 */
package melrivel.shichao.wenle.adapter.cricleadapter

import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import melrivel.shichao.wenle.R
import melrivel.shichao.wenle.impl.manager.LoadImageManager

/**
 * 刺青圈内分享图片
 */
class CricleInfoPictureAdapter(var layoutId : Int, var datas : List<String> ) : BaseQuickAdapter<String,BaseViewHolder>(layoutId,datas) {
    override fun convert(helper: BaseViewHolder?, item: String?) {

        // Only helper is force-unwrapped, so a null URL item is handed to the loader unchanged.
        var imageView = helper!!.getView<ImageView>(R.id.iv_picture);

        LoadImageManager.getInstance().loadImg(mContext,item,imageView)

    }

}
