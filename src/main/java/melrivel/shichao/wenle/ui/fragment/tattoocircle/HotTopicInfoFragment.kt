package melrivel.shichao.wenle.ui.fragment.tattoocircle

class HotTopicInfoFragment : TopicInfoFragment() {

    override fun initCurrentType() {
        topicId = topicid
        currentType = 0  //0为热门的数据现实
    }

    companion object {
        /**
         * Shared by every instance, so it holds the id from the latest newIntance call.
         */
        private var topicid: Int = 0
        private val topic = "topic"

        fun newIntance(topicId: Int): HotTopicInfoFragment {
            val f = HotTopicInfoFragment()
            this.topicid = topicId
            return f
        }
    }
}
