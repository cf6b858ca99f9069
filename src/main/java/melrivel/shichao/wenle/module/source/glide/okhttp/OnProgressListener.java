package melrivel.shichao.wenle.module.source.glide.okhttp;

/**
 * Download progress of one image url.
 */
public interface OnProgressListener {
	void onProgress(String imageUrl, long bytesRead, long totalBytes, boolean isDone, Exception exception);
}
