/*
 * The builder holds no state of its own. Its setters write through to the UploadImageServer from
 * getInstance, and its doUp methods start the upload on that object. That is why the setters must
 * run before the doUp call they are meant for. The static newUploadManager builds a Qiniu
 * UploadManager separately from the builder chain.
 */
package melrivel.shichao.wenle.impl.builder;

import android.content.Context;

import com.lorvinix.http.HttpHelper;
import com.qiniu.android.common.FixedZone;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UploadManager;

import java.util.List;

import melrivel.shichao.wenle.bean.QiNiuTokenBean;
import melrivel.shichao.wenle.impl.base.UploadImageServer;
import okhttp3.HttpUrl;

/**
 * Sets up and starts an upload of the shared UploadImageServer:
 * <pre>new UploadBuilder(context).setQiNiuTokenBean(token).setCount(n).setUploadResultListener(l).doUpListImg(paths)</pre>
 */
public class UploadBuilder {

    private final UploadImageServer mServer = UploadImageServer.getInstance();

    public UploadBuilder(Context context) {
        // The context is put on the server at construction, before any setter or upload call.
        mServer.setContext(context);
    }

    /**
     * A Qiniu upload manager. With the wenle.server property set (see HttpHelper) uploads go to
     * that server instead of Qiniu's hosts.
     */
    public static UploadManager newUploadManager() {
        HttpUrl server = HttpHelper.server();
        // Without a configured server, the library's default zones are used.
        if (server == null) {
            return new UploadManager();
        }
        // HttpUrl.port gives the scheme's default when none is written, so an https URL with host
        // h and no port becomes the single zone entry "h:443" with useHttps true.
        return new UploadManager(new Configuration.Builder()
                .zone(new FixedZone(new String[]{server.host() + ":" + server.port()}))
                .useHttps(server.isHttps())
                .build());
    }

    public UploadBuilder setQiNiuTokenBean(QiNiuTokenBean qiNiuTokenBean) {
        mServer.setQiNiuTokenBean(qiNiuTokenBean);
        return this;
    }

    /**
     * Sets the count straight on the server, so it stays in effect for the next upload started
     * through it.
     */
    public UploadBuilder setCount(int count) {
        mServer.setCount(count);
        return this;
    }

    public UploadBuilder setUploadResultListener(UploadImageServer.UploadResultListener listener) {
        mServer.setUploadResultListener(listener);
        return this;
    }

    public UploadBuilder setUploadVideoResultListener(UploadImageServer.UploadVideoResultListener listener) {
        mServer.setUploadVideoResultListener(listener);
        return this;
    }

    public void doUpImg(String path) {
        mServer.doUpImg(path);
    }

    public void doUpListImg(List<String> paths) {
        mServer.doUpListImg(paths);
    }

    /**
     * Uploads a video; position comes back with its result.
     */
    public void doUploadVideo(String path, int position) {
        // The position is only passed through to the server, which hands it back with the result.
        mServer.doUpLoadVideo(path, position);
    }
}
