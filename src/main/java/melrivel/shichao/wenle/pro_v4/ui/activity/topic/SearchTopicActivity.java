/*
 * Search-topic screen that supplies only its layout resource to the lifecycle base activity typed
 * on TopicViewModel.
 */
package melrivel.shichao.wenle.pro_v4.ui.activity.topic;

import com.lorvinix.base.AbsLifecycleActivity;

import melrivel.shichao.wenle.R;
import melrivel.shichao.wenle.pro_v4.datamodel.vm.topic.TopicViewModel;

/**
 * 搜索话题页面
 */
public class SearchTopicActivity extends AbsLifecycleActivity<TopicViewModel>{
    @Override
    public int getLayoutId() {
        return R.layout.activity_search_topic;
    }
}
