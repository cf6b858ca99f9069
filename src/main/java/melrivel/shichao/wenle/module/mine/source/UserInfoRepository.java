/*
 * Edits the logged-in user's profile (head image, nickname, sex and personality) and reports
 * results to UserInfoIView. Changing the head image takes two steps: uploadHead gets a QiNiu
 * upload token and uploads the images, then passes the first returned URL to setUserHead, which
 * sends it to the profile endpoint. Each update is signed by getPostSign over its path and the
 * user id stored in PreferenceUtil. The shared _mDialog is shown when a request starts and
 * dismissed in onComplete, which each onError also calls by hand. For the head image, uploadHead
 * shows the dialog and setUserHead dismisses it.
 */
package melrivel.shichao.wenle.module.mine.source;

import com.luck.picture.lib.tools.ToastManage;
import com.lorvinix.http.rx.RxSchedulers;

import io.reactivex.subscribers.DisposableSubscriber;

import java.util.List;

import okhttp3.ResponseBody;

import melrivel.shichao.wenle.module.mine.view.UserInfoIView;
import melrivel.shichao.wenle.module.source.qiniu.QiNiuUploadFile;
import melrivel.shichao.wenle.module.utils.EncryptionURLUtils;
import melrivel.shichao.wenle.pro_v4.datamodel.data.BaseRepository;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.common.QiNiuTokenVo;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.http.HttpErrorVo;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.login.UserInfoVo;
import melrivel.shichao.wenle.pro_v4.datamodel.network.HttpError;
import melrivel.shichao.wenle.pro_v4.datamodel.network.Token;
import melrivel.shichao.wenle.utils.PreferenceUtil;

public class UserInfoRepository extends BaseRepository {
    /**
     * Optional receiver; each update checks it for null before notifying it.
     */
    private UserInfoIView mUserInfoIView;

    public void setUserInfoIView(UserInfoIView mUserInfoIView) {
        this.mUserInfoIView = mUserInfoIView;
    }

    public UserInfoRepository() {
    }

    /**
     * img is passed whole to the uploader, but only the first URL it returns becomes the head
     * image.
     */
    public void uploadHead(List<String> img) {
        apiService.loadQiniuToken(Token.getHeader())
                .compose(RxSchedulers.<QiNiuTokenVo>io_main())
                .subscribe(new DisposableSubscriber<QiNiuTokenVo>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                        // The dialog stays open across the upload and setUserHead, whose
                        // onComplete dismisses it. Each failure path in between dismisses it
                        // itself.
                        _mDialog.show();
                    }

                    @Override
                    public void onNext(QiNiuTokenVo qiNiuTokenVo) {
                        QiNiuUploadFile.newInstance(qiNiuTokenVo).upLoadQiNiu(img, new QiNiuUploadFile.OnPictureUploadListener() {
                            @Override
                            public void onSuccess(List<String> urls) {
                                // A null or empty URL list counts as a failed upload: it shows a
                                // toast, dismisses the dialog and sends no profile request.
                                if (urls != null && urls.size() > 0) setUserHead(urls.get(0));
                                else {
                                    ToastManage.d(mContext, "图片上传失败");
                                    _mDialog.dismiss();
                                }
                            }

                            @Override
                            public void onFail(int fileIndex) {
                                // fileIndex is not used here; a failure on any file fails the
                                // whole head change.
                                ToastManage.d(mContext, "图片上传失败");
                                _mDialog.dismiss();
                            }
                        });
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Unlike the other methods, this one uses the HttpErrorVo returned by
                        // errorScheme and shows its msg as a toast.
                        HttpErrorVo httpError = HttpError.getInstance(mContext).errorScheme(e);
                        ToastManage.d(mContext, httpError.msg);
                        _mDialog.dismiss();
                    }
                });
    }

    /**
     * Sends headImg to the user's profile endpoint. It is called from uploadHead while that
     * method's dialog is still open, which is why its onStart does not show the dialog again.
     */
    public void setUserHead(final String headImg) {
        apiService.reviseHead(String.valueOf(PreferenceUtil.getUserID()), Token.getHeader(), headImg, EncryptionURLUtils.getPostSign("v1/users/" + PreferenceUtil.getUserID() + "/profile", PreferenceUtil.getUserID()))
                .compose(RxSchedulers.<ResponseBody>io_main())
                .subscribe(new DisposableSubscriber<ResponseBody>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                    }


                    // The response body is not read; reaching onNext counts as success.
                    @Override
                    public void onNext(ResponseBody responseBody) {
                        ToastManage.d(mContext, "修改成功");
                        // The URL is stored before the view is notified, so later reads of
                        // PreferenceUtil match what the view shows.
                        PreferenceUtil.setHeadImg(headImg);
                        if (mUserInfoIView != null) {
                            mUserInfoIView.uploadHeadUrl(headImg);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        HttpError.getInstance(mContext).errorScheme(t);
                        // RxJava calls either onError or onComplete, never both, so onComplete is
                        // called by hand here to dismiss the dialog on failure.
                        onComplete();
                    }

                    @Override
                    public void onComplete() {
                        _mDialog.dismiss();
                    }
                });
    }

    /**
     * On success, the view is asked to reload user info through uploadUserInfo rather than being
     * handed the new nickname.
     */
    public void setUserNickname(String nickname) {
        apiService.reviseNickname(String.valueOf(PreferenceUtil.getUserID()), Token.getHeader(), nickname, EncryptionURLUtils.getPostSign("v1/users/" + PreferenceUtil.getUserID() + "/profile", PreferenceUtil.getUserID()))
                .compose(RxSchedulers.<ResponseBody>io_main())
                .subscribe(new DisposableSubscriber<ResponseBody>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                        _mDialog.show();
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        ToastManage.d(mContext, "修改成功");
                        if (mUserInfoIView != null) {
                            mUserInfoIView.uploadUserInfo();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        HttpError.getInstance(mContext).errorScheme(t);
                        onComplete();
                    }

                    @Override
                    public void onComplete() {
                        _mDialog.dismiss();
                    }
                });
    }

    /**
     * Same flow as setUserNickname, sending sex as given to the profile endpoint.
     */
    public void reviseSex(final int sex) {
        apiService.reviseSex(String.valueOf(PreferenceUtil.getUserID()), Token.getHeader(), sex, EncryptionURLUtils.getPostSign("v1/users/" + PreferenceUtil.getUserID() + "/profile", PreferenceUtil.getUserID()))
                .compose(RxSchedulers.<ResponseBody>io_main())
                .subscribe(new DisposableSubscriber<ResponseBody>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                        _mDialog.show();
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        ToastManage.d(mContext, "修改成功");
                        if (mUserInfoIView != null) {
                            mUserInfoIView.uploadUserInfo();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        HttpError.getInstance(mContext).errorScheme(t);
                        onComplete();
                    }

                    @Override
                    public void onComplete() {
                        _mDialog.dismiss();
                    }
                });
    }

    public void revisePersonality(String personality) {
        // Posts to the setPersonality path rather than the profile path, along with the
        // personality text and user id. Unlike the other updates, the response is a UserInfoVo
        // that is handed to uploadUserInfoVo.
        apiService.revisePersonality(Token.getHeader(), "", personality, 0, String.valueOf(PreferenceUtil.getUserID()), EncryptionURLUtils.getPostSign("v1/users/setPersonality", PreferenceUtil.getUserID()))
                .compose(RxSchedulers.<UserInfoVo>io_main())
                .subscribe(new DisposableSubscriber<UserInfoVo>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                        _mDialog.show();
                    }

                    @Override
                    public void onNext(UserInfoVo userInfoVo) {
                        ToastManage.d(mContext, "修改成功");
                        if (mUserInfoIView != null) {
                            mUserInfoIView.uploadUserInfoVo(userInfoVo);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        HttpError.getInstance(mContext).errorScheme(t);
                        // Called by hand, as in setUserHead, so the dialog also closes on failure.
                        onComplete();
                    }

                    @Override
                    public void onComplete() {
                        _mDialog.dismiss();
                    }
                });
    }
}
