/*
 * Uploads images and videos to Qiniu storage through one UploadManager and reports the resulting
 * URLs to registered listeners. getInstance returns one eagerly built instance, so listeners,
 * counters and settings are global. The token bean has to be set before any upload, because each
 * upload reads its token and domain. Image uploads all start at once; their completion callbacks
 * collect URLs in imgDatas and count them in temp, and when temp reaches count the list goes to
 * UploadResultListener and the batch state resets. Video uploads report progress, then one URL
 * together with the caller's position.
 */
package melrivel.shichao.wenle.impl.base;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;

import melrivel.shichao.wenle.bean.QiNiuTokenBean;
import melrivel.shichao.wenle.impl.callback.QiNiuUploadListener;
import melrivel.shichao.wenle.utils.TimeFormatUtils;

public class UploadImageServer implements QiNiuUploadListener {

    /**
     * Created at class load and shared by every caller.
     */
    private static UploadImageServer mUploadImageServer = new UploadImageServer();
    private String Tag = UploadImageServer.class.getSimpleName();
    private UploadResultListener mUploadResultListener;
    /**
     * URLs of the images finished in the current batch. They are cleared after each success or
     * failure report.
     */
    private List<String> imgDatas = new ArrayList<>();
    private UploadVideoResultListener mUploadVideoResultListener;
    private QiNiuTokenBean mQiNiuTokenBean;
    /**
     * Number of images expected in the current batch. doUpImg and doUpListImg overwrite it, so
     * setCount only matters for uploads started in other ways.
     */
    private int count = 0;
    /**
     * Number of images in the current batch stored so far. It is reset to 0 after every report.
     */
    private int temp = 0;
    /**
     * Object key prefix. It is used for both image and video keys.
     */
    private String diff = "user/img/";
    private boolean isCancelled = false;
    private UploadManager mUploadManager = melrivel.shichao.wenle.impl.builder.UploadBuilder.newUploadManager();
    private Context mContext;

    private UploadImageServer() {
    }

    public interface UploadResultListener {
        void onUploadSuccess(List<String> url);

        void onUploadFail(String msg);

        void onComplete();
    }

    public interface UploadVideoResultListener {
        void onUploadSuccess(String url, int position);

        void onUploadFail(String msg);

        void onComplete();

        void onUploadOptions(String key, double i);
    }


    public void setUploadResultListener(UploadResultListener uploadResultListener) {
        this.mUploadResultListener = uploadResultListener;
    }


    public void setUploadVideoResultListener(UploadVideoResultListener uploadVideoResultListener) {
        this.mUploadVideoResultListener = uploadVideoResultListener;
    }

    public void setContext(Context context) {
        mContext = context;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setDiff(String diff) {
        this.diff = diff;
    }

    /**
     * The SDK polls this flag through UploadOptions' cancellation signal. Each new image upload
     * sets it back to false.
     */
    public void setCancelled(boolean cancelled) {
        isCancelled = cancelled;
    }

    public void setQiNiuTokenBean(QiNiuTokenBean qiNiuTokenBean) {
        this.mQiNiuTokenBean = qiNiuTokenBean;
    }

    public static UploadImageServer getInstance() {
        return mUploadImageServer;
    }


    @Override
    public void doUpImg(@NotNull String strImg) {
        // With count at 1, the first stored URL completes the batch.
        count = 1;
        uploadQiNiu(strImg);
    }

    @Override
    public void doUpListImg(@NotNull List<String> listStrImg) {
        Log.d(Tag, "开始上传图片");
        // count is set before any upload starts, so each completion compares against the full
        // batch size. An empty list gives count 0, starts no upload and triggers no callback.
        count = listStrImg.size();

        for (int i = 0; i < listStrImg.size(); i++) {
            uploadQiNiu(listStrImg.get(i));
        }

    }

    @Override
    public void doUpLoadVideo(String path, int position) {
        uploadVideoQiNiu(path, position);
    }


    private void uploadQiNiu(@NotNull String strImg) {
        // Resetting here means a cancel set before a list upload is cleared by its first item.
        isCancelled = false;
        UpCompletionHandler mUpCompletionHandler = (key, info, response) -> {
            if (response != null) {
                String imgKey = null;
                try {
                    imgKey = response.getString("key");
                    if (!TextUtils.isEmpty(imgKey)) {
                        // The public URL is the token bean's domain, a slash, and the key returned
                        // in the response JSON.
                        imgDatas.add(mQiNiuTokenBean.getDomain() + "/" + imgKey);
                        temp++;
                        // 全部图片上传完成后回调
                        if (temp == count && null != mUploadResultListener) {
                            // The listener gets a copy, so clearing imgDatas right after does not
                            // empty the list it received.
                            mUploadResultListener.onUploadSuccess(new ArrayList<>(imgDatas));
                            mUploadResultListener.onComplete();
                            imgDatas.clear();
                            temp = 0;
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    if (null != mUploadResultListener) {
                        mUploadResultListener.onUploadFail("上传图片出错");
                        mUploadResultListener.onComplete();
                        imgDatas.clear();
                        temp = 0;
                    }
                }
            } else if (null != mUploadResultListener) {
                mUploadResultListener.onUploadFail("上传图片出错");
                mUploadResultListener.onComplete();
                imgDatas.clear();
                temp = 0;
            }

        };

        // Image uploads ignore progress. The cancellation signal reads isCancelled each time the
        // SDK asks.
        UploadOptions uploadOptions = new UploadOptions(null, null, false, (key, percent) -> {
        }, () -> isCancelled);

        // The object key is the prefix, the current time string, a random UUID and ".jpg".
        mUploadManager.put(strImg, diff + TimeFormatUtils.getCurrentTime().toString() + UUID.randomUUID().toString() + ".jpg", mQiNiuTokenBean.getToken(), mUpCompletionHandler, uploadOptions);
    }

    private void uploadVideoQiNiu(@NotNull String strVideo, int position) {

        UpCompletionHandler mUpCompletionHandler = (key, info, response) -> {
            // A null response reports failure and returns before any key is read.
            if (response == null) {
                if (null != mUploadVideoResultListener) {
                    mUploadVideoResultListener.onUploadFail("上传视频失败");
                    mUploadVideoResultListener.onComplete();
                }
                return;
            }
            try {
                String videoKey = response.getString("key");
                // The URL is built the same way as for images: domain, a slash, and the returned
                // key.
                String videoUrl = mQiNiuTokenBean.getDomain() + "/" + videoKey;
                if (!TextUtils.isEmpty(videoUrl)) {
                    if (null != mUploadVideoResultListener) {
                        // The caller's position is passed back so it can match the URL to the item
                        // it uploaded.
                        mUploadVideoResultListener.onUploadSuccess(videoUrl, position);
                        mUploadVideoResultListener.onComplete();
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
                if (null != mUploadVideoResultListener) {
                    mUploadVideoResultListener.onUploadFail("上传视频失败");
                    mUploadVideoResultListener.onComplete();
                }
            }

        };
        // Progress for each key is forwarded as the SDK's percent value.
        UploadOptions uploadOptions = new UploadOptions(null, null, false, (key, percent) -> {
            if (null != mUploadVideoResultListener) {
                mUploadVideoResultListener.onUploadOptions(key, percent);
            }
        }, () -> isCancelled);

        // The video key is the prefix, the current time string and ".mp4", with no random part.
        mUploadManager.put(strVideo, diff + TimeFormatUtils.getCurrentTime().toString() + ".mp4", mQiNiuTokenBean.getToken(), mUpCompletionHandler, uploadOptions);
    }

}
