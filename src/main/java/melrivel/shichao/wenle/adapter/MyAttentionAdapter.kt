/*
 * Binds one followed-store row: avatar, display name, address, a tag driven by the first work's
 * grade, and a horizontal strip of that store's works. Each bind builds a new
 * MyAttentionWorkAdapter for the row's own list. Work taps reach the constructor listener as two
 * positions, outer row then inner work. Taps on into_store_tv go through the base adapter's
 * child-click handling.
 */
package melrivel.shichao.wenle.adapter

import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import melrivel.shichao.wenle.R
import melrivel.shichao.wenle.data.MyAttentionData
import melrivel.shichao.wenle.impl.manager.LoadImageManager

class MyAttentionAdapter(layoutResId: Int, data: List<MyAttentionData>?, private var onMyAttentionWorkClickListener: OnMyAttentionWorkClickListener) : BaseQuickAdapter<MyAttentionData, BaseViewHolder>(layoutResId, data) {

    /**
     * Replaced on every convert call, so it refers only to the strip of the most recently bound
     * row.
     */
    private lateinit var adapter: MyAttentionWorkAdapter
    /**
     * Reassigned to the bound item's list each time, so it holds no data across rows.
     */
    private var datas  : ArrayList<MyAttentionData.ListBean> = ArrayList()
    override fun convert(helper: BaseViewHolder, item: MyAttentionData) {
        helper.addOnClickListener(R.id.into_store_tv)
        LoadImageManager.getInstance().loadHeadImg(null,item.avatar,helper.getView(R.id.head_view))
        // A null or empty storeName falls back to nickname, so storeName "" shows the nickname.
        helper.setText(R.id.store_name_tv,if (item.storeName.isNullOrEmpty()) item.nickname else item.storeName)
        helper.setText(R.id.address_tv,item.address)
        // Only the first work's grade decides the tag. If that lookup throws, the exception is
        // caught and the tag is hidden.
        try {
            // grades 0 and 4 show no tag
            if ( item.list[0].grade!= 0&& item.list[0].grade != 4){
                helper.getView<ImageView>(R.id.tag_tv).visibility =  View.VISIBLE
                helper.setImageResource(R.id.tag_tv,R.mipmap.ic_home_default)
            }else{
                helper.getView<ImageView>(R.id.tag_tv).visibility = View.GONE
            }
        }catch (e: Exception){
            helper.getView<ImageView>(R.id.tag_tv).visibility = View.GONE
        }
        // Each branch sets the strip's adapter, so a recycled row never keeps another store's
        // works.
        if(item.list!=null){
            datas = item.list as ArrayList<MyAttentionData.ListBean>
            adapter = MyAttentionWorkAdapter(R.layout.item_my_attention_work_store, datas)
            helper.getView<RecyclerView>(R.id.recyclerView).adapter = adapter
            helper.getView<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(mContext,LinearLayoutManager.HORIZONTAL,false)
            // helper.position is read when the tap happens, giving the row's current position;
            // position is the work's index within this store's list.
            adapter.setOnItemClickListener {
                    adapter, view, position ->
                onMyAttentionWorkClickListener.onMyAttentionWorkItemClick(helper.position, position)
            }
        } else {
            // Clearing the adapter empties a strip that a recycled view may still be showing.
            helper.getView<RecyclerView>(R.id.recyclerView).adapter = null
        }
    }
    interface OnMyAttentionWorkClickListener{
        fun onMyAttentionWorkItemClick(groupPos:Int,childPos:Int)
    }
}
