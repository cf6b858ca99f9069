/*
 * Loads one page of the social feed for a searchType and publishes state and data on event keys
 * whose sub-key is searchType as a string, so several feeds can share the same keys.
 */
package melrivel.shichao.wenle.pro_v4.datamodel.data.source;

import com.alipay.android.phone.mrpc.core.NetworkUtils;
import com.lorvinix.http.rx.RxSchedulers;

import io.reactivex.subscribers.DisposableSubscriber;

import melrivel.shichao.wenle.base.MyApp;
import melrivel.shichao.wenle.module.config.Constants;
import melrivel.shichao.wenle.pro_v4.datamodel.data.BaseRepository;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.social.SocialVo;
import melrivel.shichao.wenle.pro_v4.datamodel.network.Token;
import melrivel.shichao.wenle.utils.PreferenceUtil;

public class SocialChildRepository extends BaseRepository {

    /**
     * Sends the current user id, page size 10, the searchType, the stored coordinates and sortId.
     */
    public void loadSocailData(final int offset, final int searchType, final int sortId) {
        apiService.loadSocailData(
                Token.getHeader(),
                String.valueOf(PreferenceUtil.getUserID()), offset, 10, searchType, PreferenceUtil.getLat(), PreferenceUtil.getLng(), sortId)
                .compose(RxSchedulers.<SocialVo>io_main())
                .subscribe(new DisposableSubscriber<SocialVo>() {
                    @Override
                    protected void onStart() {
                        super.onStart();

                        // A missing network publishes "1" at subscription time but does not stop
                        // the request. The request's own error is then handled by onError below.
                        if (!NetworkUtils.isNetworkAvailable(MyApp.getInstance())) {
                            sendData(Constants.EVENT_SOCAIL_DATA_STATE, String.valueOf(searchType), "1");
                        }
                    }

                    @Override
                    public void onNext(SocialVo socialVo) {
                        // Every page, not only the first, sends "4" before its data.
                        sendData(Constants.EVENT_SOCAIL_DATA_STATE, String.valueOf(searchType), "4");
                        sendData(Constants.EVENT_SOCAIL_DATA, String.valueOf(searchType), socialVo);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // "2" is sent only when both values are 0. For example, offset 0 with
                        // sortId 2 sends nothing.
                        if (offset == 0 && sortId == 0) {
                            sendData(Constants.EVENT_SOCAIL_DATA_STATE, String.valueOf(searchType), "2");
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

}
