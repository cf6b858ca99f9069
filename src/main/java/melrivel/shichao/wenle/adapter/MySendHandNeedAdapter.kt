/*
 * Binds each custom-need row's title, content and date, and fills its horizontal RecyclerView with
 * a MySendHandNeedItemAdapter for the row's sub-items. A tap on a sub-item reaches
 * OnNeedCustClickListener with the outer row position, the inner position and the row's view.
 */
package melrivel.shichao.wenle.adapter

import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import melrivel.shichao.wenle.R
import melrivel.shichao.wenle.callback.OnNeedCustClickListener
import melrivel.shichao.wenle.data.NeedCustomData

class MySendHandNeedAdapter(layoutResId:Int,data: List<NeedCustomData>?,private var onNeedCustClickListener:OnNeedCustClickListener): BaseQuickAdapter<NeedCustomData,BaseViewHolder>(layoutResId,data) {
    /**
     * Replaced on every bind, so it holds the inner adapter of the last bound row.
     */
    private lateinit var adapter: MySendHandNeedItemAdapter

    override fun convert(helper: BaseViewHolder, item: NeedCustomData) {
        helper.addOnClickListener(R.id.edit_tv)
        helper.setText(R.id.title_tv,item.title)
        helper.setText(R.id.content_tv,item.content)
        helper!!.setText(R.id.name_time_tv,item.date)
        adapter = MySendHandNeedItemAdapter(R.layout.item_hand_need_item,item.list)

        helper.getView<RecyclerView>(R.id.item_recyclerView).adapter = adapter
        helper.getView<RecyclerView>(R.id.item_recyclerView).layoutManager = LinearLayoutManager(mContext,LinearLayoutManager.HORIZONTAL,false)
        adapter!!.onItemClickListener = object : BaseQuickAdapter.OnItemClickListener{
            override fun onItemClick(baseAdapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // helper.position is read at tap time, which gives the row's current position.
                onNeedCustClickListener.onNeedCustomClick(helper.position,position,helper.itemView)
            }
        }
    }
}
