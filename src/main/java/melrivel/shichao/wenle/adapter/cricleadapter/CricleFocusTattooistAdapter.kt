/*
 * Binds each followed tattoo artist row in the list: the avatar, store name and nickname, plus a
 * grade badge and a selection tick. The tick follows the item's isChoose flag, so whoever owns the
 * list must flip that flag and refresh the adapter to move it.
 */
package melrivel.shichao.wenle.adapter.cricleadapter

import android.view.View
import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import melrivel.shichao.wenle.R
import melrivel.shichao.wenle.data.MyAttentionData
import melrivel.shichao.wenle.impl.manager.LoadImageManager

/**
 * 关注的刺青师适配器，选中时显示选中标记
 */
class   CricleFocusTattooistAdapter(layoutResId : Int, datas : List<MyAttentionData>?) : BaseQuickAdapter<MyAttentionData,BaseViewHolder>(layoutResId,datas) {


    override fun convert(helper: BaseViewHolder?, item: MyAttentionData?) {


        // Both helper and item are force-unwrapped, so a null row throws here.
        LoadImageManager.getInstance().loadHeadImg(null,item!!.avatar,helper!!.getView(R.id.head_view))
        helper.setText(R.id.nick_name_tv,item.storeName)
        helper.setText(R.id.name_tv,item.nickname)
        // Taps on rl_layout reach the owner through the adapter's item-child click listener, not
        // its item click listener.
        helper.addOnClickListener(R.id.rl_layout)

        // Any positive grade shows the badge, and zero or a negative grade hides it. Both branches
        // set visibility because recycled views keep the previous row's state.
        if(item.grade>0){
            helper.getView<ImageView>(R.id.tag_tv).visibility= View.VISIBLE
        }else{
            helper.getView<ImageView>(R.id.tag_tv).visibility= View.GONE
        }

        if(item.isChoose){
            helper.getView<ImageView>(R.id.iv_choose).visibility=View.VISIBLE
        }else{
            helper.getView<ImageView>(R.id.iv_choose).visibility=View.GONE
        }





    }




}
