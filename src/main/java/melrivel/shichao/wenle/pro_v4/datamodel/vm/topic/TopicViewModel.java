/*
 * ViewModel for topics. It forwards topic listing, keyword search, topic creation, topic info and
 * topic image paging to the repository, with every argument unchanged.
 */
package melrivel.shichao.wenle.pro_v4.datamodel.vm.topic;

import android.app.Application;
import android.content.Context;
import android.support.annotation.NonNull;

import com.lorvinix.base.AbsViewModel;

import melrivel.shichao.wenle.pro_v4.datamodel.data.source.TopicRepository;

public class TopicViewModel extends AbsViewModel<TopicRepository> {
    public TopicViewModel(@NonNull Application application) {
        super(application);
    }

    public void getLoadTopicData(Context context, int page) {
        mRepository.getLoadTopicData(context, page);
    }

    /**
     * keyword and page pass in that order. page is not range-checked here.
     */
    public void getLoadSearchResult(Context context, String keyword, int page) {
        mRepository.getLoadSearchResult(context, keyword, page);
    }

    /**
     * title is sent as given, with no empty or length check.
     */
    public void postCreateTopicData(Context context, String title) {
        mRepository.postCreateTopicData(context, title);
    }

    public void postLoadInfo(String topic_id) {
        mRepository.postLoadInfo(topic_id);
    }

    /**
     * topic_id, sortId and offset reach the repository in this order.
     */
    public void getLoadTopicImagesData(String topic_id, int sortId, int offset) {
        mRepository.getLoadTopicImagesData(topic_id, sortId, offset);
    }


}
