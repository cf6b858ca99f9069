/*
 * Binds each entry as a header (avatar, name, date, title, optional grade tag, buy button) above a
 * horizontal DiscreteScrollView carousel of its items. When the current carousel item changes, the
 * row's title and content texts are refilled from that item, and the img_iv arrow is hidden on the
 * last item. Tapping the arrow scrolls back to the first item. Item taps go to the supplied
 * OnOriginalBazaarClickListener with the row and item positions, and buy_btn taps go to the base
 * adapter's child-click listener.
 */
package melrivel.shichao.wenle.adapter

import android.animation.ObjectAnimator
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import melrivel.shichao.wenle.R
import melrivel.shichao.wenle.callback.OnOriginalBazaarClickListener
import melrivel.shichao.wenle.data.OriginalBazzarData
import melrivel.shichao.wenle.discretescrollview.DiscreteScrollView
import melrivel.shichao.wenle.discretescrollview.ScaleTransformer
import melrivel.shichao.wenle.impl.manager.LoadImageManager
import melrivel.shichao.wenle.view.SeekAttentionView

class OriginalBazaarAdapter : BaseQuickAdapter<OriginalBazzarData, BaseViewHolder>, DiscreteScrollView.ScrollStateChangeListener<BaseViewHolder> {

    /**
     * Reassigned on every bind with a list, so it only refers to the carousel of the most recently
     * bound row.
     */
    private lateinit var adapter: OriginalBazaarItemAdapter
    private var onOriginalBazaarClickListener: OnOriginalBazaarClickListener
    private lateinit var animator: ObjectAnimator

    constructor(layoutResId: Int, data: MutableList<OriginalBazzarData>?, onOriginalBazaarClickListener: OnOriginalBazaarClickListener) : super(layoutResId, data) {
        this.onOriginalBazaarClickListener = onOriginalBazaarClickListener
    }

    override fun convert(helper: BaseViewHolder, item: OriginalBazzarData) {
        helper.addOnClickListener(R.id.buy_btn)
        LoadImageManager.getInstance().loadHeadImg(null, item.avatar, helper.getView<ImageView>(R.id.head_iv))
        helper.setText(R.id.name_tv, item.name)
        helper.setText(R.id.time_tv, item.date)
        helper.setText(R.id.tag_tv, item.title)
        // Grades "0" and "4" hide the tag. Every other value shows the default tag image.
        if (item.grade == "0" || item.grade == "4") {
            helper.getView<ImageView>(R.id.tag_iv).visibility = View.GONE
        } else {
            helper.getView<ImageView>(R.id.tag_iv).visibility = View.VISIBLE
            helper.setImageResource(R.id.tag_iv, R.mipmap.ic_home_default)
        }
        // With no list, the row binds only its header. The carousel is cleared of any adapter,
        // texts and arrow handler left from an earlier bind of this view.
        if (item.list == null) {
            helper.getView<DiscreteScrollView>(R.id.item_recyclerView).adapter = null
            helper.setText(R.id.title_tv, "")
            helper.setText(R.id.content_tv, "")
            helper.getView<ImageView>(R.id.img_iv).setOnClickListener(null)
            return
        }
        adapter = OriginalBazaarItemAdapter(R.layout.item_hand_deal_item, item.list)
        helper.getView<DiscreteScrollView>(R.id.item_recyclerView).adapter = adapter
        helper.getView<DiscreteScrollView>(R.id.item_recyclerView).setItemTransformer(ScaleTransformer.Builder().setMinScale(0.6f).build())
        // helper.position is read when the tap happens, so the row index passed on is where the
        // row sits now, not where it was bound.
        adapter.setOnItemClickListener { adapter: BaseQuickAdapter<*, *>, view: View, position: Int ->
            onOriginalBazaarClickListener.onOriginalClick(helper.position, position)
        }
        // Whichever item is current, the arrow always returns the carousel to position 0.
        helper.getView<ImageView>(R.id.img_iv).setOnClickListener {
            helper.getView<DiscreteScrollView>(R.id.item_recyclerView).smoothScrollToPosition(0)
        }
        // The listener closes over this bind's item, so its texts and its last-index test follow
        // the entry being shown. A new listener is set on every bind.
        helper.getView<DiscreteScrollView>(R.id.item_recyclerView).setCurrentItemChangeListener(object : DiscreteScrollView.CurrentItemChangeListener<RecyclerView.ViewHolder> {
            override fun onCurrentItemChanged(viewHolder: RecyclerView.ViewHolder?, adapterPosition: Int) {
                // With three items, position 2 hides the arrow, while positions 0 and 1 show it.
                if (adapterPosition == item.list.size - 1) {
                    helper.getView<ImageView>(R.id.img_iv).visibility = View.GONE
                } else {
                    helper.getView<ImageView>(R.id.img_iv).visibility = View.VISIBLE
                }
                // The title and content texts are filled only here, so they keep their last values
                // until this listener runs.
                helper.getView<TextView>(R.id.title_tv).text = item.list[adapterPosition].subTitle
                helper.getView<TextView>(R.id.content_tv).text = item.list[adapterPosition].subContent
            }
        })
        // The adapter itself is the scroll-state listener, and its start, end and progress
        // callbacks take no action.
        helper.getView<DiscreteScrollView>(R.id.item_recyclerView).setScrollStateChangeListener(this)
        animator = SeekAttentionView.tada(helper.getView<ImageView>(R.id.img_iv))
        animator.repeatCount = ObjectAnimator.INFINITE
    }

    override fun onScrollStart(currentItemHolder: BaseViewHolder?, adapterPosition: Int) {
    }

    override fun onScrollEnd(currentItemHolder: BaseViewHolder?, adapterPosition: Int) {
    }

    override fun onScroll(scrollPosition: Float) {
    }

}
