/*
 * Shows one topic's list in type 0: newIntance stores the topic id in the arguments Bundle under
 * one key, and initCurrentType reads it back with the same key.
 */
package melrivel.shichao.wenle.ui.fragment.tattoocircle

import android.os.Bundle

class HotTopicInfoFragment : TopicInfoFragment() {

    override fun initCurrentType() {
        // With no arguments or no stored key, topicId falls back to 0.
        topicId = arguments?.getInt(topic) ?: 0
        currentType = 0  //0为热门的数据现实
    }

    companion object {
        private val topic = "topic"

        fun newIntance(topicId: Int): HotTopicInfoFragment {
            val f = HotTopicInfoFragment()
            f.arguments = Bundle().apply { putInt(topic, topicId) }
            return f
        }
    }
}
