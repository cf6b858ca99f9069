package melrivel.shichao.wenle.impl.callback;

import org.jetbrains.annotations.NotNull;

import java.util.List;

/**
 * Uploads files to Qiniu storage.
 */
public interface QiNiuUploadListener {

    void doUpImg(@NotNull String strImg);

    void doUpListImg(@NotNull List<String> listStrImg);

    /**
     * Uploads a video; position is handed back with its result.
     */
    void doUpLoadVideo(String path, int position);
}
