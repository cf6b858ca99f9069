/*
 * Publishes a text-and-image theme in two stages. First, loadQiniuToken fetches an upload token
 * and uploads the comment's images with QiNiuUploadFile. It then rewrites CommentBeanVo.imsg to
 * the returned list joined by commas and calls getSendTheme with that string and the JSON form of
 * aitCoorDinates. A single loading dialog field spans both stages: it is shown when the token
 * request starts and dismissed by whichever step ends the chain. On success getSendTheme publishes
 * the raw ResponseBody via sendData.
 */
package melrivel.shichao.wenle.pro_v4.datamodel.data.source;

import android.content.Context;

import com.google.gson.Gson;
import com.luck.picture.lib.tools.ToastManage;
import com.lorvinix.http.rx.RxSchedulers;

import io.reactivex.subscribers.DisposableSubscriber;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import melrivel.shichao.wenle.module.config.Constants;
import melrivel.shichao.wenle.module.source.qiniu.QiNiuUploadFile;
import melrivel.shichao.wenle.module.utils.EncryptionURLUtils;
import melrivel.shichao.wenle.module.utils.StringUtils;
import melrivel.shichao.wenle.pro_v4.datamodel.data.BaseRepository;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.common.QiNiuTokenVo;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.follow.CommentBeanVo;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.http.HttpErrorVo;
import melrivel.shichao.wenle.pro_v4.datamodel.network.HttpError;
import melrivel.shichao.wenle.pro_v4.datamodel.network.Token;
import melrivel.shichao.wenle.pro_v4.view.LoadingDialog_v4;
import melrivel.shichao.wenle.utils.PreferenceUtil;

public class WLCameraRepository extends BaseRepository {
    /**
     * Shared by both methods: loadQiniuToken replaces it on each call and getSendTheme dismisses
     * it, so getSendTheme relies on loadQiniuToken having assigned it first.
     */
    private LoadingDialog_v4 mLoadingDialogV4;

    public void loadQiniuToken(Context context, CommentBeanVo mCommentBeanVo) {
        // setCancelable(true) lets the user close the dialog, but nothing here ties that to the
        // token request, the uploads or the publish call.
        mLoadingDialogV4 = new LoadingDialog_v4.Builder(context)
                .setCancelable(true)
                .create();
        apiService.loadQiniuToken(Token.getHeader())
                .compose(RxSchedulers.<QiNiuTokenVo>io_main())
                .subscribe(new DisposableSubscriber<QiNiuTokenVo>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                        mLoadingDialogV4.show();
                    }

                    @Override
                    public void onNext(QiNiuTokenVo mQiNiuTokenVo) {
                        List<String> file = new ArrayList<>();

                        // imsg arrives as one string and is split into a list of entries by
                        // StringUtils.getStringOfList before upload.
                        file.addAll(StringUtils.getStringOfList(mCommentBeanVo.imsg));
                        QiNiuUploadFile.newInstance(mQiNiuTokenVo).upLoadQiNiu(file, new QiNiuUploadFile.OnPictureUploadListener() {
                            @Override
                            public void onSuccess(List<String> list) {//成功
                                // imsg is overwritten in place, so from here on the caller's
                                // CommentBeanVo holds the uploaded entries rather than the
                                // originals.
                                mCommentBeanVo.imsg = StringUtils.toCommaString(list);//生成逗号拼接字符串

                                Gson gson = new Gson();
                                // The coordinates are serialized with a fresh Gson and passed as
                                // the addInfo argument of getSendTheme.
                                String json = gson.toJson(mCommentBeanVo.aitCoorDinates);

                                getSendTheme(context, mCommentBeanVo.content,mCommentBeanVo.tids , mCommentBeanVo.aitsids, mCommentBeanVo.imsg, json);
                            }

                            @Override
                            public void onFail(int num) {
                                // num identifies which image failed. The publish step is skipped
                                // entirely and the dialog is closed.
                                ToastManage.d(context, "第" + num + "张图片上传失败");
                                mLoadingDialogV4.dismiss();
                            }
                        });
                    }

                    @Override
                    public void onError(Throwable t) {
                        HttpErrorVo e = HttpError.getInstance(context).errorScheme(t);
                        ToastManage.d(context, e.msg);
                        // The dialog is dismissed here when the token fetch fails, and in onFail
                        // when an upload fails. Otherwise it stays up until getSendTheme finishes.
                        mLoadingDialogV4.dismiss();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * 发布主题 文图混合
     */
    public void getSendTheme(Context context, String contentStr, String topic, String at, String image, String addInfo) {
        // Uses Token.getSpecialHeader rather than getHeader, and signs the POST against the
        // add-theme path with the user ID as an Integer.
        apiService.getSendTheme(Token.getSpecialHeader(), String.valueOf(PreferenceUtil.getUserID()), contentStr, topic, at, image, addInfo, EncryptionURLUtils.getPostSign("v1/theme/addTheme", Integer.valueOf(PreferenceUtil.getUserID())))
                .compose(RxSchedulers.<ResponseBody>io_main())
                .subscribe(new DisposableSubscriber<ResponseBody>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onNext(ResponseBody mResponseBody) {
                        // The dialog is closed before the success toast and the event, so
                        // listeners reacting to EVENT_SEND_THEME_DATA find it already dismissed.
                        mLoadingDialogV4.dismiss();
                        ToastManage.d(context, "发布成功");
                        sendData(Constants.EVENT_SEND_THEME_DATA, mResponseBody);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure: dismiss, then toast the error message.
                        mLoadingDialogV4.dismiss();
                        HttpErrorVo err = HttpError.getInstance(context).errorScheme(e);
                        ToastManage.d(context, err.msg);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
