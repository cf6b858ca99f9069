package melrivel.shichao.wenle.callback;

/**
 * Callback with one method reporting an int progress value.
 */
public interface UpLoadQIniuProgressListener {
    void onUploadQiniuProgress(int progress);
}
