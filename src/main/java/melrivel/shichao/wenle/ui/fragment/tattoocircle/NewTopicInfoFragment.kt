package melrivel.shichao.wenle.ui.fragment.tattoocircle

class NewTopicInfoFragment : TopicInfoFragment() {

    override fun initCurrentType() {
        topicId = topicid
        currentType = 1  //1为最新的数据现实
    }

    companion object {

        private var topicid: Int = 0

        fun newIntance(topicId: Int): NewTopicInfoFragment {
            val f = NewTopicInfoFragment()
            // The id is stored on the companion, not the fragment, so later calls overwrite it.
            this.topicid = topicId
            return f
        }
    }
}
