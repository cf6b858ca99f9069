/*
 * Binds each request into a row with title, content, a publisher-and-date line and a horizontal
 * strip of its images from NeedCustomItemAdapter. Taps on connect_tv reach the base adapter's
 * child-click listener. Taps on a strip image go to the supplied OnNeedCustClickListener.
 */
package melrivel.shichao.wenle.adapter

import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import melrivel.shichao.wenle.R
import melrivel.shichao.wenle.callback.OnNeedCustClickListener
import melrivel.shichao.wenle.data.NeedCustomData

class NeedCustomAdapter : BaseQuickAdapter<NeedCustomData, BaseViewHolder> {

    private lateinit var adapter: NeedCustomItemAdapter
    /**
     * Shared by every row's strip and set once in the constructor, so all image taps end up at
     * this one listener.
     */
    private var onNeedCustClickListener:OnNeedCustClickListener

    constructor(layoutResId: Int, data: MutableList<NeedCustomData>?,onNeedCustClickListener: OnNeedCustClickListener) : super(layoutResId, data) {
        this.onNeedCustClickListener=onNeedCustClickListener
    }

    override fun convert(helper: BaseViewHolder, item: NeedCustomData) {
        helper.addOnClickListener(R.id.connect_tv)
        helper.setText(R.id.title_tv, item.title)
        helper.setText(R.id.content_tv, item.content)
        helper.setText(R.id.name_time_tv, "悬赏发布者 : " + item.name + " / " + item.date)
        // A new inner adapter is built on every bind, so this field only refers to the strip of
        // the most recently bound row.
        adapter = NeedCustomItemAdapter(R.layout.item_hand_need_item, item.list)
        helper.getView<RecyclerView>(R.id.item_recyclerView).adapter = adapter
        helper.getView<RecyclerView>(R.id.item_recyclerView).layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
        // helper.position is read when the tap happens, so the row index passed on is where the
        // row sits now, not where it was bound.
        adapter.setOnItemClickListener { adapter, view, position ->
            onNeedCustClickListener.onNeedCustomClick(helper.position, position,helper.itemView)
        }
    }

}
