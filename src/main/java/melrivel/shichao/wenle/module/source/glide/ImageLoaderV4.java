/*
 * A lazily created singleton. Every displayImage overload starts from Glide.with on the given host
 * and loads into the given ImageView. The placeholder variants and the circle variants share the
 * private load helper, which sets one resource as the placeholder, error and fallback image.
 */
package melrivel.shichao.wenle.module.source.glide;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;

/**
 * The app's one image loader, on Glide 4. Hosts are a Context (an Activity binds to its
 * lifecycle) or a support Fragment.
 */
public class ImageLoaderV4 {

	/**
	 * volatile makes the instance written inside the lock visible to threads that read it outside
	 * the lock in getInstance.
	 */
	private static volatile ImageLoaderV4 instance;

	private ImageLoaderV4() {
	}

	public static ImageLoaderV4 getInstance() {
		// The first check skips the lock once the instance exists. The second check, inside the
		// lock, stops two threads that both saw null from each creating an instance.
		if (instance == null) {
			synchronized (ImageLoaderV4.class) {
				if (instance == null) {
					instance = new ImageLoaderV4();
				}
			}
		}
		return instance;
	}

	public void displayImage(Context context, String url, ImageView imageView) {
		Glide.with(context).load(url).into(imageView);
	}

	public void displayImage(Context context, int resId, ImageView imageView) {
		Glide.with(context).load(resId).into(imageView);
	}

	public void displayImage(Context context, String url, ImageView imageView, int placeholderId) {
		load(Glide.with(context), url, placeholderId).into(imageView);
	}

	/**
	 * With isAnimation the image cross-fades in; without it, it appears at once.
	 */
	public void displayImage(Context context, String url, ImageView imageView, boolean isAnimation) {
		// Both branches change this one builder before into, so the choice applies only to this
		// request.
		RequestBuilder<android.graphics.drawable.Drawable> request = Glide.with(context).load(url);
		if (isAnimation) {
			request = request.transition(DrawableTransitionOptions.withCrossFade());
		} else {
			request = request.apply(new RequestOptions().dontAnimate());
		}
		request.into(imageView);
	}

	public void displayCircleImage(Context context, String url, ImageView imageView, int placeholderId) {
		// The circle crop is applied on top of the helper's placeholder options, so both hold for
		// this request.
		load(Glide.with(context), url, placeholderId).apply(RequestOptions.circleCropTransform()).into(imageView);
	}

	public void displayImage(Fragment fragment, String url, ImageView imageView) {
		Glide.with(fragment).load(url).into(imageView);
	}

	public void displayImage(Fragment fragment, String url, ImageView imageView, int placeholderId) {
		load(Glide.with(fragment), url, placeholderId).into(imageView);
	}

	public void displayCircleImage(Fragment fragment, String url, ImageView imageView, int placeholderId) {
		load(Glide.with(fragment), url, placeholderId).apply(RequestOptions.circleCropTransform()).into(imageView);
	}

	/**
	 * The placeholder shows while loading and stays when the url fails or is null.
	 */
	private RequestBuilder<android.graphics.drawable.Drawable> load(RequestManager manager, String url, int placeholderId) {
		return manager.load(url).apply(new RequestOptions().placeholder(placeholderId).error(placeholderId).fallback(placeholderId));
	}
}
