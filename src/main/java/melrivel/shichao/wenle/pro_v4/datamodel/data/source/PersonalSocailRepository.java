/*
 * Fetches a user's profile and that user's social posts over the network, and reports results only
 * by publishing events through BaseRepository's sendData, not by return values. Each request goes
 * through the RxSchedulers io_main transformer and is handled by an anonymous subscriber.
 * loadUserInfoData sends a page-state value before its data. The two list loaders send data only,
 * both to EVENT_USER_SOCAIL_LIST_DATA, so a listener on that key may receive either a
 * PersonSocailListVo or a SocialVo. No state is kept between calls.
 */
package melrivel.shichao.wenle.pro_v4.datamodel.data.source;

import com.lorvinix.http.rx.RxSchedulers;

import io.reactivex.subscribers.DisposableSubscriber;

import java.util.List;

import melrivel.shichao.wenle.module.config.Constants;
import melrivel.shichao.wenle.module.utils.EncryptionURLUtils;
import melrivel.shichao.wenle.pro_v4.datamodel.data.BaseRepository;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.social.PersonSocailListVo;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.social.PersonSocailVo;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.social.SocailUserInfoVo;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.social.SocialVo;
import melrivel.shichao.wenle.pro_v4.datamodel.network.Token;
import melrivel.shichao.wenle.pro_v4.datamodel.network.rx.RxSubscriber;
import melrivel.shichao.wenle.utils.PreferenceUtil;

public class PersonalSocailRepository extends BaseRepository {

    /*获取用户信息*/
    public void loadUserInfoData(final String targetUserId) {

        // The current user's id from PreferenceUtil is sent as a string together with the profile
        // owner's id.
        apiService.loadUserInfoData(Token.getHeader(), String.valueOf(PreferenceUtil.getUserID()), targetUserId)
                .compose(RxSchedulers.<SocailUserInfoVo>io_main())
                .subscribe(new DisposableSubscriber<SocailUserInfoVo>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onNext(SocailUserInfoVo socailUserInfoVo) {
                        // A body with success set sends state "4" and then the data, so the
                        // listener switches page state before content arrives. An unsuccessful
                        // body and a transport error both send "2", and the listener cannot tell
                        // them apart.
                        if (socailUserInfoVo.success) {
                            sendData(Constants.EVENT_TOPIC_INFO_STATE_V401, "4");
                            sendData(Constants.EVENT_TOPIC_INFO_DATA_V401, socailUserInfoVo);
                        } else {
                            sendData(Constants.EVENT_TOPIC_INFO_STATE_V401, "2");
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        sendData(Constants.EVENT_TOPIC_INFO_STATE_V401, "2");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * The page size is fixed at 10, and offset is passed through unchanged. The city, coordinates
     * and user id are read from PreferenceUtil at call time. The last argument is a signature
     * built from a path string and the user id.
     */
    public void getUserSocail(String targetUserId, int offset) {

        apiService.getUserSocail(Token.getHeader(), "-1", String.valueOf(PreferenceUtil.getUserID()), -1, 10, offset, PreferenceUtil.getCity(), PreferenceUtil.getLng(), PreferenceUtil.getLat(), targetUserId, EncryptionURLUtils.getGetSign("v1/theme/themeList?",PreferenceUtil.getUserID()))
                .compose(RxSchedulers.<List<PersonSocailVo>>io_main())
                .subscribe(new RxSubscriber<List<PersonSocailVo>>() {
                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                    }

                    @Override
                    public void onSuccess(List<PersonSocailVo> personSocailVos) {
                        // The list is wrapped in PersonSocailListVo so that it travels as one
                        // event payload. No page-state event is sent, and failure sends nothing.
                        PersonSocailListVo personSocailListVo = new PersonSocailListVo(personSocailVos);
                        sendData(Constants.EVENT_USER_SOCAIL_LIST_DATA, personSocailListVo);
                    }

                    @Override
                    public void onFailure(String msg) {

                    }
                });

    }


    /**
     * The caller's tag goes in the argument slot that SocialChildRepository fills with the user
     * id. The page size is 10 and searchType is fixed at 0. The response is forwarded unchanged to
     * the same event key that getUserSocail uses. Errors send nothing.
     */
    public void loadSocailData(String tag, final int offset, final int sortId) {
        apiService.loadSocailData(
                Token.getHeader(),
                tag, offset, 10, 0, PreferenceUtil.getLat(), PreferenceUtil.getLng(), sortId)
                .compose(RxSchedulers.<SocialVo>io_main())
                .subscribe(new DisposableSubscriber<SocialVo>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onNext(SocialVo socialVo) {
                        sendData(Constants.EVENT_USER_SOCAIL_LIST_DATA, socialVo);
                    }

                    @Override
                    public void onError(Throwable t) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

}
