/*
 * Issues topic-related network calls through apiService and hands each result to listeners via
 * sendData under a Constants event key, rather than returning it. Every request passes through
 * RxSchedulers.io_main() before subscribing, and each method builds its own DisposableSubscriber.
 * Calls that take a Context send failures to HttpError.errorScheme, which may toast and, on code
 * 103, forces a logout. postLoadInfo instead reports failure as a state event, and
 * getLoadTopicImagesData drops errors without any event. No method returns the subscription, so
 * nothing here can cancel an in-flight request.
 */
package melrivel.shichao.wenle.pro_v4.datamodel.data.source;

import android.content.Context;

import com.luck.picture.lib.tools.ToastManage;
import com.lorvinix.http.rx.RxSchedulers;

import io.reactivex.subscribers.DisposableSubscriber;

import melrivel.shichao.wenle.module.config.Constants;
import melrivel.shichao.wenle.module.utils.EncryptionURLUtils;
import melrivel.shichao.wenle.pro_v4.datamodel.data.BaseRepository;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.http.HttpErrorVo;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.topic.CreateTopicVo;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.topic.SearchTopicResultVo;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.topic.TopicInfoImagesVo;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.topic.TopicInfoVo;
import melrivel.shichao.wenle.pro_v4.datamodel.network.HttpError;
import melrivel.shichao.wenle.pro_v4.datamodel.network.Token;
import melrivel.shichao.wenle.utils.PreferenceUtil;

public class TopicRepository extends BaseRepository {
    /**
     * Loads one page of followed topics for the stored user ID. The page size is sent as the
     * string "10", and the signature is built from the GET path together with the same user ID.
     */
    public void getLoadTopicData(Context context, int pageId) {
        apiService.getLoadTopicData(Token.getHeader(), String.valueOf(PreferenceUtil.getUserID()), pageId, "10", EncryptionURLUtils.getGetSign("v1/theme/getFocusThemeTopic?", PreferenceUtil.getUserID()))
                .compose(RxSchedulers.<SearchTopicResultVo>io_main())
                .subscribe(new DisposableSubscriber<SearchTopicResultVo>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onNext(SearchTopicResultVo mSearchTopicResultVo) {
                        sendData(Constants.EVENT_ATTENTION_TOPIC_DATA, mSearchTopicResultVo);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The returned HttpErrorVo is ignored here, because errorScheme with its
                        // default dialog flag already shows its own toast for the failure.
                        HttpError.getInstance(context).errorScheme(t);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * 搜索话题接口
     *
     * @param context
     * @param topicName
     * @param pageID
     */
    public void getLoadSearchResult(Context context, String topicName, int pageID) {
        // Unlike the other list calls, this sends no user ID or signature; pageID and a page size
        // of 10 select the slice of search matches.
        apiService.getLoadSearchResult(Token.getHeader(), topicName, pageID, 10)
                .compose(RxSchedulers.<SearchTopicResultVo>io_main())
                .subscribe(new DisposableSubscriber<SearchTopicResultVo>() {
                    @Override
                    public void onNext(SearchTopicResultVo mSearchTopicResultVo) {
                        sendData(Constants.EVENT_SEARCH_TOPIC_DATA, mSearchTopicResultVo);
                    }

                    @Override
                    public void onError(Throwable t) {
                        HttpErrorVo e = HttpError.getInstance(context).errorScheme(t);
                        // errorScheme only returns after replacing a null or empty msg with
                        // fallback text, so e.msg has text to toast here.
                        ToastManage.d(context, e.msg);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * 创建话题
     *
     * @param context
     * @param topicName
     */
    public void postCreateTopicData(Context context, String topicName) {
        // The new topic carries the stored head image and user ID, both sent as strings. The POST
        // signature is computed over the add-topic path, with the user ID passed as an Integer.
        apiService.postCreateTopicData(Token.getHeader(), topicName, String.valueOf(PreferenceUtil.getHeadImg()), String.valueOf(PreferenceUtil.getUserID()), EncryptionURLUtils.getPostSign("v1/theme/addThemeTopic", Integer.valueOf(PreferenceUtil.getUserID())))
                .compose(RxSchedulers.<CreateTopicVo>io_main())
                .subscribe(new DisposableSubscriber<CreateTopicVo>() {

                    @Override
                    protected void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onNext(CreateTopicVo mCreateTopicVo) {
                        sendData(Constants.EVENT_CREATE_TOPIC_DATA, mCreateTopicVo);
                    }

                    @Override
                    public void onError(Throwable t) {
                        HttpErrorVo e = HttpError.getInstance(context).errorScheme(t);
                        ToastManage.d(context, e.msg);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * 进入话题详情界面网络数据加载
     */
    public void postLoadInfo(String tid) {
        apiService.postLoadInfo(Token.getHeader(), String.valueOf(PreferenceUtil.getUserID()), tid)
                .compose(RxSchedulers.<TopicInfoVo>io_main())
                .subscribe(new DisposableSubscriber<TopicInfoVo>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onNext(TopicInfoVo mTopicInfoVo) {
                        // The state value is published before the data, so a listener on both keys
                        // sees the state change ahead of the TopicInfoVo. On failure only the
                        // state event is sent, with value 2 instead of 4.
                        sendData(Constants.EVENT_TOPIC_INFO_STATE, 4+"");
                        sendData(Constants.EVENT_TOPIC_INFO_DATA, mTopicInfoVo);
                    }

                    @Override
                    public void onError(Throwable t) {
                        sendData(Constants.EVENT_TOPIC_INFO_STATE, 2+"");
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * 获取详情内容列表
     *
     * @param tid
     * @param px
     * @param pp
     */
    public void getLoadTopicImagesData(String tid, int px, int pp) {
        // px and pp are passed through unchanged, alongside a fixed page size of 10.
        apiService.getLoadTopicImagesData(Token.getHeader(), tid, px, pp, 10)
                .compose(RxSchedulers.<TopicInfoImagesVo>io_main())
                .subscribe(new DisposableSubscriber<TopicInfoImagesVo>() {

                    @Override
                    public void onNext(TopicInfoImagesVo mTopicInfoImagesVo) {
                        sendData(Constants.EVENT_TOPIC_IMAGE_DATA, mTopicInfoImagesVo);
                    }

                    // Failures are swallowed, with no toast and no event, so a listener waiting on
                    // EVENT_TOPIC_IMAGE_DATA simply receives nothing.
                    @Override
                    public void onError(Throwable t) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
