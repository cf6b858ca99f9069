package melrivel.shichao.wenle.module.source.glide.okhttp;

/**
 * Percentage progress of an image shown in a view.
 */
public interface OnGlideImageViewListener {
	void onProgress(int percent, boolean isDone, Exception exception);
}
