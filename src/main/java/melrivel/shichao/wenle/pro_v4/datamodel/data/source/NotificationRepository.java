/*
 * Loads one page of interaction notifications for the current user with a signed GET request and
 * sends the page, along with a page state, to listeners.
 */
package melrivel.shichao.wenle.pro_v4.datamodel.data.source;

import com.lorvinix.http.rx.RxSchedulers;

import io.reactivex.Flowable;
import io.reactivex.subscribers.DisposableSubscriber;

import java.util.ArrayList;
import java.util.List;

import melrivel.shichao.wenle.module.config.Constants;
import melrivel.shichao.wenle.module.utils.EncryptionURLUtils;
import melrivel.shichao.wenle.module.utils.FRString;
import melrivel.shichao.wenle.pro_v4.datamodel.data.BaseRepository;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.im.NotificationListVo;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.im.NotificationVo;
import melrivel.shichao.wenle.pro_v4.datamodel.network.Token;
import melrivel.shichao.wenle.utils.PreferenceUtil;

public class NotificationRepository extends BaseRepository {
    private NotificationListVo mNotificationListVo;

    /**
     * lastId "0" marks the first page. lastId must not be null, because onError calls equals on
     * it.
     */
    public void getNotification(final String lastId) {

        // Asks for 20 items after lastId; the sign is built from the endpoint path and the user
        // id.
        Flowable<List<NotificationVo>> flowable = apiService.getNotification(Token.getHeader(), "20", lastId, FRString.valueOf(PreferenceUtil.getUserID()),
                EncryptionURLUtils.getGetSign("v1/msgs/interaction?", PreferenceUtil.getUserID()));

        flowable.compose(RxSchedulers.io_main()).subscribe(new DisposableSubscriber<List<NotificationVo>>() {
            @Override
            protected void onStart() {
            super.onStart();
            }

            @Override
            public void onNext(List<NotificationVo> data) {
                if (data != null) {
                    // A new holder is built for each response, so pages already sent to listeners
                    // are not changed. A null list sends neither data nor state.
                    mNotificationListVo = new NotificationListVo();
                    mNotificationListVo.mNotificationVos = new ArrayList<>();
                    mNotificationListVo.mNotificationVos.addAll(data);

                    // State "4" is sent before the data.
                    showPageState(Constants.EVENT_KEY_IM_NOTIFICATION_STATUS,"4");
                    sendData(Constants.EVENT_KEY_IM_NOTIFICATION_DATA,mNotificationListVo);
                }
            }

            @Override
            public void onError(Throwable t) {
                // Only a failed first page sends state "2"; failures on later pages send no event.
                if(lastId.equals("0")){
                    showPageState(Constants.EVENT_KEY_IM_NOTIFICATION_STATUS,"2");
                }
            }

            @Override
            public void onComplete() {
            }
        });
    }
}
