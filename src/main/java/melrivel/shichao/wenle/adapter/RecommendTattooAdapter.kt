/*
 * Binds each recommended store to a row with avatar, display name, address, grade badge,
 * popularity count and a nested horizontal list of its works. A tap on a nested work is passed to
 * the owner's listener as the outer row position plus the inner work position. Taps on
 * into_store_tv go through the base adapter's child-click listener.
 */
package melrivel.shichao.wenle.adapter

import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import melrivel.shichao.wenle.R
import melrivel.shichao.wenle.data.HomeRecommendData
import melrivel.shichao.wenle.impl.manager.LoadImageManager

class RecommendTattooAdapter(
    layoutResId: Int,
    data: List<HomeRecommendData>?,
    private var onRecommendWorkClickListener: OnRecommendWorkClickListener
) :
    BaseQuickAdapter<HomeRecommendData, BaseViewHolder>(layoutResId, data) {
    /**
     * Both fields are replaced on every bind, so they refer only to the row bound most recently.
     */
    private lateinit var adapter: RecomemendWorkAdapter
    private var datas = arrayListOf<HomeRecommendData.ListBean>()
    override fun convert(helper: BaseViewHolder, item: HomeRecommendData) {
        helper.addOnClickListener(R.id.into_store_tv)
        var head = ""
        // A missing userVo or avatar yields an empty head URL, which is still handed to the
        // loader.
        if (item.userVo == null) {
            head = ""
        } else {
            head = item.userVo?.avatar ?: ""
        }
        LoadImageManager.getInstance()?.loadHeadImg(null, head, helper.getView(R.id.head_view))
        // Falls back to name when storeName is null or empty.
        helper.setText(R.id.nickname, if (item.storeName.isNullOrEmpty()) item.name else item.storeName)
        helper.setText(R.id.address_tv, item.address)
        // Grades 0 and 4 hide the badge; any other grade, such as 2, shows ic_home_default.
        if (item.grade == 0 || item.grade == 4) {
            helper.getView<ImageView>(R.id.tag_tv).visibility = View.GONE
        } else {
            helper.getView<ImageView>(R.id.tag_tv).visibility = View.VISIBLE
            helper.setImageResource(R.id.tag_tv, R.mipmap.ic_home_default)
        }
        if (item.list != null) {
            datas = item.list as ArrayList
            adapter = RecomemendWorkAdapter(R.layout.item_my_attention_work_store, datas)
            helper.getView<RecyclerView>(R.id.recyclerView).adapter = adapter
            helper.getView<RecyclerView>(R.id.recyclerView).layoutManager =
                LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
            adapter.onItemClickListener = object : BaseQuickAdapter.OnItemClickListener {
                override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View?, position: Int) {
                    // For example, the third work in the row at holder position 1 reports (1, 2).
                    onRecommendWorkClickListener.onRecommendWorkClickListener(
                        helper.position,
                        position
                    )
                }
            }

        } else {
            // A fresh empty adapter replaces anything a recycled view still held from an earlier
            // row; no click listener is attached.
            datas = arrayListOf()
            adapter = RecomemendWorkAdapter(R.layout.item_my_attention_work_store, datas)
            helper.getView<RecyclerView>(R.id.recyclerView).adapter = adapter
            helper.getView<RecyclerView>(R.id.recyclerView).layoutManager =
                LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
        }
        // The template makes count a String, so the CharSequence setText is called rather than the
        // resource-id overload.
        helper.setText(R.id.tv_moods, "${item.count}")
    }

    interface OnRecommendWorkClickListener {
        fun onRecommendWorkClickListener(groupPos: Int, childPos: Int)
    }
}
