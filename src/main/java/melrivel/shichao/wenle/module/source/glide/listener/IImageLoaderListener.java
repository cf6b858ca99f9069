package melrivel.shichao.wenle.module.source.glide.listener;

/**
 * Told when a load into an ImageView finishes or fails.
 */
public interface IImageLoaderListener {
	void onLoadingComplete(String url, android.widget.ImageView target);

	void onLoadingFailed(String url, android.widget.ImageView target, Exception exception);
}
