/*
 * Lists selectable topics and shows each TopicData's name in tv_topic_des. Helper and item are
 * force-unwrapped, so null entries throw.
 */
package melrivel.shichao.wenle.adapter.cricleadapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import melrivel.shichao.wenle.R
import melrivel.shichao.wenle.data.TopicData

/**
 * 刺青圈  选择话题适配器
 */
class CricleSelectTopicAdapter(layoutResId : Int,data : List<TopicData>?) : BaseQuickAdapter<TopicData,BaseViewHolder>(layoutResId,data) {

    override fun convert(helper: BaseViewHolder?, item: TopicData?) {

        helper!!.setText(R.id.tv_topic_des,item!!.name)

    }

}
