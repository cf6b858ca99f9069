/*
 * Binds a draggable list of activity entries: the avatar from the first url in item.list, a title,
 * the target name and the time. The delete button and the row body report the holder's position to
 * the OnSwipeListener given at construction. The type field, set through assignType, decides
 * whether the delete button is shown. The adapter does not refresh itself when type changes.
 */
package melrivel.shichao.wenle.adapter

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseItemDraggableAdapter
import com.chad.library.adapter.base.BaseViewHolder
import melrivel.shichao.wenle.R
import melrivel.shichao.wenle.data.HisStoreScrollData
import melrivel.shichao.wenle.impl.manager.LoadImageManager

class HisDynamicStateAdapter(layoutResId: Int, data: List<HisStoreScrollData>?, private var onSwipeListener: OnSwipeListener) : BaseItemDraggableAdapter<HisStoreScrollData, BaseViewHolder>(layoutResId, data) {

    /**
     * -1 shows the delete button on every row, and any other value hides it.
     */
    var type = -1

    override fun convert(helper: BaseViewHolder, item: HisStoreScrollData) {
        // An empty or null list throws here, and the catch clears the image so a recycled row does
        // not keep an older avatar.
        try {
            LoadImageManager.getInstance().loadHeadImg(null, item.list[0].url, helper.getView<ImageView>(R.id.cover_iv))
        } catch (e: Exception) {
            helper.getView<ImageView>(R.id.cover_iv).setImageDrawable(null)
        }
        helper.setText(R.id.title, item.nickname + " 上传了新的作品")
        helper.setText(R.id.secondTitle, "@" + item.targetName)
        helper.setText(R.id.time, item.time)

        // helper.position is read when the click happens, not at bind time. A listener is replaced
        // on every bind.
        helper.getView<TextView>(R.id.delect_tv).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                onSwipeListener.onDel(helper.position)
            }
        })
        helper.getView<RelativeLayout>(R.id.layout).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                onSwipeListener.onItemClick(helper.position)
            }
        })
        if (type == -1) {
            helper.getView<TextView>(R.id.delect_tv).visibility = View.VISIBLE
        } else {
            helper.getView<TextView>(R.id.delect_tv).visibility = View.GONE
        }
    }

    interface OnSwipeListener {
        fun onDel(pos: Int)
        fun onItemClick(pos: Int)
    }

    fun assignType(type: Int) {
        this.type = type
    }

}
