/*
 * Uploads one or more local files to Qiniu storage through a single shared instance and reports
 * their public URLs. newInstance returns that instance holding the latest token. Either
 * upLoadQiNiu overload then resets the shared counters, result list and listener before starting
 * one put per path. Each completion handler appends domain + "/" + key on success and calls
 * onSuccess once the success count reaches the expected total. A failed upload raises a cancel
 * flag, which the upload options hand to the upload manager, and reports how many files had
 * succeeded.
 */
package melrivel.shichao.wenle.module.source.qiniu;

import com.apkfuns.logutils.LogUtils;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCancellationSignal;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.common.QiNiuTokenVo;
import melrivel.shichao.wenle.utils.TimeFormatUtils;

/**
 * 图片上传流程
 * 1.传入要上传的图片路径
 * 2.通过UploadManager上传图片，获取图片在七牛云上的访问地址
 * 3.把图片的地址集合保存到pictureList
 */

public class QiNiuUploadFile {

    public static final String JPG = ".jpg";
    public static final String MP4 = ".mp4";

    //核心类，在上传图片时进行一系列处理后，通过构造方法中的UpCompletionHandler类中的回调接受返回信息,key值必须唯一否则代替之前的上传的图片
    private static UploadManager mUploadManager;
    //上传取消标记，上传失败时置为true
    private volatile boolean isCancelled = false;
    //已上传成功的图片数量
    private int start;
    //需要上传的图片总数,判断图片上传完成
    private int end;
    private QiNiuTokenVo qiNiuTokenVo;
    //保留七牛云图片地址集合
    private List<String> pictureList = new ArrayList<>();

    /**
     * Single shared instance, so the counters, result list and listener always describe only the
     * most recent upload batch.
     */
    private static QiNiuUploadFile qiNiuUploadFile;

    private QiNiuUploadFile(QiNiuTokenVo qiNiuTokenVo) {
        // The upload manager is built here, so it is created once, together with the shared
        // instance.
        mUploadManager = melrivel.shichao.wenle.impl.builder.UploadBuilder.newUploadManager();
        this.qiNiuTokenVo = qiNiuTokenVo;
    }

    /**
     * Only the first call builds the object. Every call stores its token argument, so the latest
     * token is used for the following uploads.
     */
    public static QiNiuUploadFile newInstance(QiNiuTokenVo qiNiuTokenVo) {
        if (qiNiuUploadFile == null) {
            synchronized (QiNiuUploadFile.class) {
                if (qiNiuUploadFile == null) {
                    qiNiuUploadFile = new QiNiuUploadFile(qiNiuTokenVo);
                }
            }
        }
        qiNiuUploadFile.qiNiuTokenVo = qiNiuTokenVo;
        return qiNiuUploadFile;
    }

    private OnPictureUploadListener onPictureUploadListener;

    public void setOnPictureUploadListener(OnPictureUploadListener onPictureUploadListener) {
        this.onPictureUploadListener = onPictureUploadListener;
    }

    /**
     * Single-file upload: the batch size is fixed at 1, so the first successful completion calls
     * onSuccess with a one-element list.
     */
    public void upLoadQiNiu(String pic, OnPictureUploadListener onPictureUploadListener) {
        pictureList.clear();
        this.onPictureUploadListener = onPictureUploadListener;
        isCancelled = false;
        this.start = 0;
        this.end = 1;
        upLoadFileToQiNiu(pic);
    }

    /**
     * 多张照片上传
     * pictureList 返回七牛云的图片url集合
     */
    public void upLoadQiNiu(List<String> pictureCause_list, OnPictureUploadListener onPictureUploadListener) {
        pictureList.clear();
        this.onPictureUploadListener = onPictureUploadListener;
        isCancelled = false;
        this.start = 0;
        // The expected total equals the list size. For three paths, onSuccess is called when the
        // third success brings start to 3. An empty list leaves end at 0 and starts no upload, so
        // neither callback is called.
        this.end = pictureCause_list.size();
        //上传过程中根据isCancelled状态，继续或结束上传
        for (int i = 0; i < pictureCause_list.size(); i++) {
            upLoadFileToQiNiu(pictureCause_list.get(i));
        }
    }


    private void upLoadFileToQiNiu(String fileFullPath) {


        // The key joins the "Wenle" prefix, the current time text and a random UUID, with the .jpg
        // suffix for every file. The UUID keeps two keys distinct even when they are built in the
        // same instant.
        mUploadManager.put(fileFullPath, "Wenle" + TimeFormatUtils.getCurrentTime().toString() + UUID.randomUUID().toString() + JPG, qiNiuTokenVo.token, new UpCompletionHandler() {

            //回应码,key值，json格式的上传返回值
            @Override
            public void complete(String key, ResponseInfo info, JSONObject res) {


                if (info.isOK()) {
                    //上传成功
                    //从返回值中拿到key，组装（domain 和 key_url）可以获取到图片地址，存进list中
                    String key_url;
                    try {
                        key_url = res.getString("key");
                        LogUtils.e(qiNiuTokenVo.domain);
                        // URLs are appended in the order the completion callbacks arrive, so the
                        // list follows completion order rather than the order of the input paths.
                        pictureList.add(qiNiuTokenVo.domain + "/" + key_url);

                        //最后一张上传完成后也需要执行以下判断才能执行回调，上传进度
                        start++;
                        //不使用end-1而使用start++，保证上传失败时依然使用start
                        if (start == end && onPictureUploadListener != null) {
                            // start is incremented only after the key has been read, so a response
                            // without a key leaves the count short and onSuccess is not called for
                            // that batch.
                            onPictureUploadListener.onSuccess(pictureList);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    //上传失败，取消其余上传
                    isCancelled = true;
                    if (onPictureUploadListener != null) {
                        // position is the number of files that had succeeded before this failure.
                        // For example, one success followed by a failure gives onFail(1).
                        onPictureUploadListener.onFail(start);
                    }
                }
                LogUtils.e(key);
                LogUtils.e(info);
                LogUtils.e(res);
            }

        }, new UploadOptions(null, null, false, null, new UpCancellationSignal() {
            @Override
            public boolean isCancelled() {
                // The upload manager reads this signal for each upload. It returns true after any
                // failure in the batch, and stays false again only after the next upLoadQiNiu call
                // resets it.
                return isCancelled;
            }
        }));

    }

    public interface OnPictureUploadListener {

        /**
         * Receives the shared pictureList object itself, which the next upLoadQiNiu call clears.
         */
        void onSuccess(List<String> list);

        void onFail(int position);
    }
}
