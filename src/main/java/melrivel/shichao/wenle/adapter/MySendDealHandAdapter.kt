/*
 * Binds each posted-deal row: its title and date, plus a horizontal DiscreteScrollView carousel of
 * the row's sub-items built with HandDealItemAdapter. The title and content texts start from the
 * first sub-item and then follow whichever sub-item the carousel reports as current. The img_iv
 * image is hidden on the last sub-item, and tapping it scrolls the carousel back to the first. A
 * tap on a sub-item reaches OnOriginalBazaarClickListener as the outer row position plus the inner
 * position, and rows without a sub-item list have their carousel, texts and image listener
 * cleared.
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
import melrivel.shichao.wenle.view.SeekAttentionView

class MySendDealHandAdapter(layoutResId:Int,data:List<OriginalBazzarData>?, private var onOriginalBazaarClickListener:OnOriginalBazaarClickListener):
        BaseQuickAdapter<OriginalBazzarData,BaseViewHolder>(layoutResId,data), DiscreteScrollView.ScrollStateChangeListener<BaseViewHolder> {
    /**
     * Holds the inner adapter of whichever row was bound last, because every convert call that has
     * a list replaces it.
     */
    private lateinit var adapter: HandDealItemAdapter

    /**
     * Also replaced on each bind that has a list, so it refers to the img_iv animator of the last
     * such row.
     */
    private lateinit var animator: ObjectAnimator

    override fun convert(helper: BaseViewHolder, item: OriginalBazzarData) {
        // Taps on edit_tv go to the item-child click listener registered on this outer adapter.
        helper.addOnClickListener(R.id.edit_tv)
        helper.setText(R.id.name_tv,item.title)
        helper.setText(R.id.time_tv,item.date)

        // Seeds the texts from the first sub-item, since the current-item listener below only
        // updates them once the carousel reports a position.
        if(item.list != null){
            helper.getView<TextView>(R.id.title_tv).text = item.list[0].subTitle
            helper.getView<TextView>(R.id.content_tv).text = item.list[0].subContent
        }
        if(item.list != null){
            adapter = HandDealItemAdapter(R.layout.item_hand_deal_item,item.list)
            helper.getView<DiscreteScrollView>(R.id.item_recyclerView).adapter = adapter
            helper.getView<DiscreteScrollView>(R.id.item_recyclerView).setItemTransformer(ScaleTransformer.Builder()
                    .setMinScale(0.6f)
                    .build())
            adapter!!.onItemClickListener = object : BaseQuickAdapter.OnItemClickListener{
                override fun onItemClick(baseAdapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                    // helper.position is read when the tap happens, so it gives the row's position
                    // at that moment rather than at binding time.
                    onOriginalBazaarClickListener!!.onOriginalClick(helper.position,position)
                }
            }

            helper.getView<ImageView>(R.id.img_iv).setOnClickListener(object :View.OnClickListener{
                override fun onClick(v: View) {
                    helper.getView<DiscreteScrollView>(R.id.item_recyclerView).smoothScrollToPosition(0)
                }
            })
            helper.getView<DiscreteScrollView>(R.id.item_recyclerView).setCurrentItemChangeListener(object:DiscreteScrollView.CurrentItemChangeListener<RecyclerView.ViewHolder>{
                override fun onCurrentItemChanged(viewHolder: RecyclerView.ViewHolder?, currentPosition: Int) {
                    //此时处理ui界面效果，变动等
                    // what time to show up img got gone.
                    if(currentPosition == item.list.size-1){
                        helper.getView<ImageView>(R.id.img_iv).visibility = View.GONE
                    }else{
                        helper.getView<ImageView>(R.id.img_iv).visibility = View.VISIBLE
                    }
                    helper.getView<TextView>(R.id.title_tv).text = item.list[currentPosition].subTitle
                    helper.getView<TextView>(R.id.content_tv).text = item.list[currentPosition].subContent
                }
            })

            // scroll start and end listener. to change view by data
            helper.getView<DiscreteScrollView>(R.id.item_recyclerView).setScrollStateChangeListener(this)
            // Keeps the animator that SeekAttentionView.tada returns for img_iv and sets it to
            // repeat indefinitely.
            animator = SeekAttentionView.tada(helper.getView<ImageView>(R.id.img_iv))
            animator!!.repeatCount=ObjectAnimator.INFINITE
        }else{
            // A recycled view may still hold a previous row's carousel, texts and click handler,
            // so each one is reset here.
            helper.getView<DiscreteScrollView>(R.id.item_recyclerView).adapter = null
            helper.getView<TextView>(R.id.title_tv).text = ""
            helper.getView<TextView>(R.id.content_tv).text = ""
            helper.getView<ImageView>(R.id.img_iv).setOnClickListener(null)
        }
    }

    override fun onScroll(scrollPosition: Float) {

    }

    override fun onScrollEnd(currentItemHolder: BaseViewHolder?, adapterPosition: Int) {
    }

    override fun onScrollStart(currentItemHolder: BaseViewHolder?, adapterPosition: Int) {
    }
}
