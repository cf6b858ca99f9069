/*
 * Binds rows of recommended stores, each showing an avatar, a store name that falls back to the
 * plain name, an address, a grade tag and a horizontal list of the store's works. Every bind
 * builds a fresh nested adapter for that row's works. A tap on a work is passed to the
 * constructor's listener as a pair of indexes: the row first, then the work. Taps on into_store_tv
 * are registered as child clicks of this adapter.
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

class LocalRecommendTattooAdapter(
        layoutResId: Int,
        data: List<HomeRecommendData>?,
        private var onRecommendWorkClickListener: LocalRecommendTattooAdapter.OnRecommendWorkClickListener) :
        BaseQuickAdapter<HomeRecommendData, BaseViewHolder>(layoutResId, data) {

    /**
     * Holds the nested adapter made by the latest convert call; each bind replaces it, so it is
     * not tied to any one row.
     */
    private lateinit var adapter: RecomemendWorkAdapter
    /**
     * Points at the works list of the row bound most recently; it is reassigned on each bind with
     * a non-null list.
     */
    private var datas: ArrayList<HomeRecommendData.ListBean> = ArrayList()

    override fun convert(helper: BaseViewHolder, item: HomeRecommendData) {
        helper.addOnClickListener(R.id.into_store_tv)
        LoadImageManager.getInstance().loadHeadImg(null,item.userVo.avatar,helper.getView(R.id.avatar_img))
        // storeName is used unless it is null or empty, so storeName "" with name "A" shows "A".
        helper.setText(R.id.recommend_store_name, if (item.storeName.isNullOrEmpty()) item.name else item.storeName)
        helper.setText(R.id.address_tv, item.address)
        // Grades 0 and 4 hide the tag; every other grade shows the same ic_home_default image.
        if (item.grade==0||item.grade==4){
            helper.getView<ImageView>(R.id.tag_tv).visibility=View.GONE
        }else{
            helper.getView<ImageView>(R.id.tag_tv).visibility=View.VISIBLE
            helper.setImageResource(R.id.tag_tv,R.mipmap.ic_home_default)
        }
        // When list is null, the nested RecyclerView's adapter is cleared.
        if (item.list != null) {

            // The cast needs list to be an ArrayList at run time; any other List type throws
            // ClassCastException here.
            datas = item.list as ArrayList<HomeRecommendData.ListBean>

            // A new nested adapter is made on every bind, so a recycled row never keeps the
            // previous row's works.
            adapter = RecomemendWorkAdapter(R.layout.item_my_attention_work_store,datas)
            helper.getView<RecyclerView>(R.id.recyclerView).adapter = adapter
            helper.getView<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)

            // helper.position is read when the tap happens, not at bind time, so tapping the third
            // work of the second row reports (1, 2).
            adapter.setOnItemClickListener { adapter, view, position ->
                onRecommendWorkClickListener.onRecommendWorkClickListener(helper.position, position)

            }
        } else {
            helper.getView<RecyclerView>(R.id.recyclerView).adapter = null
        }

    }

    interface OnRecommendWorkClickListener {
        fun onRecommendWorkClickListener(groupPos: Int, childPos: Int)
    }
}
