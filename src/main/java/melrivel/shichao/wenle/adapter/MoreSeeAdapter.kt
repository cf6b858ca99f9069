/*
 * Binds "see more" store rows: avatar, a name that falls back to nickname, address, grade tag and
 * a horizontal list of works. The avatar and name come from the item itself. Each bind builds a
 * new MoreSeeWorkAdapter over that row's list. Taps on a work reach the constructor's listener as
 * row and work indexes, and into_store_tv is registered as a child click.
 */
package melrivel.shichao.wenle.adapter

import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import melrivel.shichao.wenle.R
import melrivel.shichao.wenle.data.MoreSeeData
import melrivel.shichao.wenle.impl.manager.LoadImageManager

class MoreSeeAdapter(
        layoutResId: Int,
        data: List<MoreSeeData>?,
        private var onMoreSeeWorkClickListener: MoreSeeAdapter.OnMoreSeeWorkClickListener) :
        BaseQuickAdapter<MoreSeeData, BaseViewHolder>(layoutResId, data) {

    /**
     * Replaced on each bind with a non-null list; it refers only to the most recently bound row's
     * nested adapter.
     */
    private lateinit var adapter: MoreSeeWorkAdapter
    private var datas: ArrayList<MoreSeeData.ListBean> = ArrayList()

    /**
     * helper and item are asserted non-null, so a null either one throws NullPointerException
     * before anything is bound.
     */
    override fun convert(helper: BaseViewHolder?, item: MoreSeeData?) {
        helper!!.addOnClickListener(R.id.into_store_tv)
        LoadImageManager.getInstance().loadHeadImg(null,item!!.avatar,helper.getView(R.id.avatar_img))
        // An empty or null storeName shows nickname instead.
        helper.setText(R.id.recommend_store_name, if (item.storeName.isNullOrEmpty()) item.nickname else item.storeName)
        helper.setText(R.id.address_tv, item.address)
        // Grades 0 and 4 hide the tag; any other value shows ic_home_default.
        if (item.grade==0||item.grade==4){
            helper.getView<ImageView>(R.id.tag_tv).visibility=View.GONE
        }else{
            helper.getView<ImageView>(R.id.tag_tv).visibility=View.VISIBLE
            helper.setImageResource(R.id.tag_tv,R.mipmap.ic_home_default)
        }
        // When list is null, the nested RecyclerView's adapter is cleared.
        if (item.list != null) {

            // Requires list to be an ArrayList at run time, or the cast throws ClassCastException.
            datas = item.list as ArrayList<MoreSeeData.ListBean>

            adapter = MoreSeeWorkAdapter(R.layout.item_my_attention_work_store,datas)
            helper.getView<RecyclerView>(R.id.recyclerView).adapter = adapter
            helper.getView<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)

            // The row index comes from the holder when the tap fires; tapping the first work of
            // row 0 reports (0, 0).
            adapter.setOnItemClickListener { adapter, view, position ->
                onMoreSeeWorkClickListener.onMoreSeeWorkClickListener(helper.position, position)

            }
        } else {
            helper.getView<RecyclerView>(R.id.recyclerView).adapter = null
        }

    }

    interface OnMoreSeeWorkClickListener {
        fun onMoreSeeWorkClickListener(groupPos: Int, childPos: Int)
    }
}
