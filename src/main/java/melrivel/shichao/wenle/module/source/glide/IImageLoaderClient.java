/*
 * Declares the operations of the app's Glide-based image loader. A call takes a Context, support
 * Fragment or Activity as its scope, an image given as a URL string or drawable resource id, and a
 * target ImageView or a result listener. Variants add placeholders, Glide transformations and
 * transitions, blur, circle and rounded crops, thumbnails, progress reporting and cache rules.
 * Separate methods set up and tear down the loader, pause and resume requests, clear a single
 * view, and empty the memory or disk cache.
 */
package melrivel.shichao.wenle.module.source.glide;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.app.Fragment;
import android.widget.ImageView;

import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.io.File;

import melrivel.shichao.wenle.module.source.glide.listener.IGetBitmapListener;
import melrivel.shichao.wenle.module.source.glide.listener.IGetDrawableListener;
import melrivel.shichao.wenle.module.source.glide.listener.IImageLoaderListener;
import melrivel.shichao.wenle.module.source.glide.listener.ImageSize;
import melrivel.shichao.wenle.module.source.glide.okhttp.OnGlideImageViewListener;
import melrivel.shichao.wenle.module.source.glide.okhttp.OnProgressListener;

public interface IImageLoaderClient {
	/**
	 * init and destroy both take a Context and are the setup and teardown pair for the loader as a
	 * whole.
	 */
	void init(Context context);

	void destroy(Context context);

	/**
	 * Plainest entry points: a URL string, or in the next overload a drawable resource id, loaded
	 * into the view with no further options.
	 */
	void displayImage(final Context context, String url, ImageView imageView);

	void displayImage(final Context context, int resId, ImageView imageView);

	/**
	 * thumbnailSize is a float here, whereas the following overload instead takes a second URL
	 * string, imgUrl, plus a placeholder resource id.
	 */
	void displayImageThumbnail(final Context context, String url, float thumbnailSize, final ImageView imageView);

	void displayImageThumbnail(Context context, String url, String imgUrl, int placeholderId, ImageView imageView);

	/**
	 * blurValue and samplingValue are separate ints, so the two can be chosen independently; the
	 * next overload delivers its result to an IGetDrawableListener instead of an ImageView.
	 */
	void displayBlurImage(final Context context, String url, final ImageView imageView, int blurValue, int samplingValue);

	void displayBlurImage(Context context, String url, final int blurValue, final IGetDrawableListener r);

	void displayBlurImage(Context context, int resId, final ImageView imageView, int blurValue);

	void displayCircleImage(Context context, String url, final ImageView imageView, int placeholderId);

	/**
	 * Extensions of the basic URL load: an animation flag, a placeholder, a load listener, or a
	 * placeholder combined with an animation flag, BitmapTransformation, listener or ImageSize.
	 */
	void displayImage(final Context context, String url, ImageView imageView, boolean isAnimation);

	void displayImage(final Context context, String url, ImageView imageView, int placeholderId);

	void displayImage(final Context context, String url, ImageView imageView, IImageLoaderListener iImageLoaderListener);

	void displayImage(final Context context, String url, ImageView imageView, int placeholderId, boolean isAnimation);
	void displayImage(final Context context, String url, ImageView imageView, int placeholderId, BitmapTransformation transformation);
	void displayImage(final Context context, String url, ImageView imageView, int placeholderId, IImageLoaderListener iImageLoaderListener);
	/**
	 * Takes Glide TransitionOptions, so the caller chooses the transition applied when the image
	 * is shown.
	 */
	void displayImageByTransition(Context activity, String url, TransitionOptions transitionOptions, final ImageView imageView);

	void displayImage(final Context context, String url, ImageView imageView, int placeholderId, ImageSize imageSize);

	/**
	 * Resource-id loaders; the Transform variant accepts any Transformation, while the others
	 * accept only a BitmapTransformation.
	 */
	void displayImageInResource(final Context context, int imageId, ImageView imageView);
	void displayImageInResource(final Context context, int imageId, ImageView imageView, BitmapTransformation transformation);
	void displayImageInResourceTransform(final Context context, int imageId, ImageView imageView, Transformation transformation, int placeholderId);
	void displayImageInResource(final Context context, int imageId, ImageView imageView, int placeholderId);
	void displayImageInResource(final Context context, int imageId, ImageView imageView, int placeholderId, BitmapTransformation transformation);

	/**
	 * Support-library Fragment forms of the circle, thumbnail, blur and rounded loads, with the
	 * same parameter types after the scope argument.
	 */
	void displayCircleImage(Fragment fragment, String url, final ImageView imageView, int placeholderId);
	void displayImageThumbnail(final Fragment context, String url, float thumbnailSize, final ImageView imageView);
	void displayImageThumbnail(Fragment context, String url, String imgUrl, int placeholderId, ImageView imageView);
	void displayBlurImage(final Fragment context, String url, final ImageView imageView, int blurValue, int samplingValue) ;
	void displayRoundImage(Fragment context, String url, final ImageView imageView, int roundValue, int placeholderId) ;

	/**
	 * Progress variants report either to an OnGlideImageViewListener or to an OnProgressListener,
	 * with the int porgressValue passed alongside.
	 */
	void disPlayImageProgress(Context context, String url, ImageView imageView, int porgressValue, int placeholderId, OnGlideImageViewListener onGlideImageViewListener);
	void disPlayImageProgressByOnProgressListener(Context context, String url, ImageView imageView, int porgressValue, int placeholderId, OnProgressListener onProgressListener);
	/**
	 * Per-request cache and decoding controls: disallowing the hardware bitmap config, a
	 * fallbackUrl for reloading after an error, cache-only retrieval, skipping the memory cache,
	 * and an explicit DiskCacheStrategy.
	 */
	void disPlayImagedisallowHardwareConfig(Context activity, String url, ImageView imageView);
	void disPlayImageErrorReload(Context activity, String url, String fallbackUrl, ImageView imageView);
	void disPlayImageOnlyRetrieveFromCache(Context activity, String url, final ImageView imageView);
	/**
	 * The two booleans are independent parameters, so skipMemoryCache and onlyRetrieveFromCache
	 * can be set together in one call.
	 */
	void disPlayImageSkipMemoryCache(Context activity, String url, ImageView imageView, boolean skipMemoryCache, boolean onlyRetrieveFromCache);
	void displayImageByDiskCacheStrategy(Context context, String url, DiskCacheStrategy diskCacheStrategy, ImageView imageView);
	void displayImageByNet(Context context, String url, ImageView imageView, int resId, Transformation transformation);
	/**
	 * Two ways to read a cached Bitmap: this form hands it to an IGetBitmapListener, and the next
	 * returns it directly to the caller.
	 */
	void getBitmapFromCache(Context context, String url, IGetBitmapListener r);
	Bitmap getBitmapFromCache(Context context, String url);

	/**
	 * Pause and resume each come in Context, support Fragment and android.app.Activity forms,
	 * paired by scope.
	 */
	void glidePauseRequests(Context context);

	void glidePauseRequests(Fragment context);

	void glidePauseRequests(android.app.Activity context);

	void glideResumeRequests(Context context);

	void glideResumeRequests(Fragment context);

	void glideResumeRequests(android.app.Activity context);

	/**
	 * The Activity and Fragment overloads from here on mirror the Context methods declared above,
	 * with the same parameter types after the scope argument.
	 */
	void displayImageThumbnail(final Activity context, String url, float thumbnailSize, final ImageView imageView);
	void displayImageThumbnail(Activity context, String url, String imgUrl, int placeholderId, ImageView imageView);
	void displayImageInResourceTransform(final Activity context, int imageId, ImageView imageView, Transformation transformation, int placeholderId);

	void displayImageByTransition(Activity activity, String url, TransitionOptions transitionOptions, final ImageView imageView);
	void disPlayImageProgress(Activity context, String url, ImageView imageView, int porgressValue, int placeholderId, OnGlideImageViewListener onGlideImageViewListener);
	void disPlayImageProgressByOnProgressListener(Activity context, String url, ImageView imageView, int porgressValue, int placeholderId, OnProgressListener onProgressListener);
	void disPlayImageErrorReload(Activity activity, String url, String fallbackUrl, ImageView imageView);
	void disPlayImageOnlyRetrieveFromCache(Activity activity, String url, final ImageView imageView);
	void disPlayImageSkipMemoryCache(Activity activity, String url, ImageView imageView, boolean skipMemoryCache, boolean onlyRetrieveFromCache);
	void disPlayImagedisallowHardwareConfig(Activity activity, String url, ImageView imageView);
	void displayImageByNet(Activity context, String url, ImageView imageView, int placeholderId, Transformation transformation);
	void displayImageByTransition(Fragment context, String url, TransitionOptions transitionOptions, final ImageView imageView);
	void displayImageByDiskCacheStrategy(Activity context, String url, DiskCacheStrategy diskCacheStrategy, ImageView imageView);
	void disPlayImageErrorReload(Fragment context, String url, String fallbackUrl, ImageView imageView);
	void disPlayImageOnlyRetrieveFromCache(Fragment context, String url, final ImageView imageView);
	void disPlayImageSkipMemoryCache(Fragment context, String url, ImageView imageView, boolean skipMemoryCache, boolean onlyRetrieveFromCache);
	void disPlayImagedisallowHardwareConfig(Fragment context, String url, ImageView imageView);
	void displayImageByNet(Fragment context, String url, ImageView imageView, int placeholderId, Transformation transformation);
	void displayImageByDiskCacheStrategy(Fragment context, String url, DiskCacheStrategy diskCacheStrategy, ImageView imageView);
	void disPlayImageProgress(Fragment context, String url, ImageView imageView, int porgressValue, int placeholderId, OnGlideImageViewListener onGlideImageViewListener);
	void disPlayImageProgressByOnProgressListener(Fragment context, String url, ImageView imageView, int porgressValue, int placeholderId, OnProgressListener onProgressListener);
	void displayImage(final Fragment context, String url, ImageView imageView);
	void displayImage(final Fragment context, String url, ImageView imageView, int placeholderId);
	void displayImage(final Fragment context, String url, ImageView imageView, IImageLoaderListener iImageLoaderListener);
	void displayImage(final Fragment context, String url, ImageView imageView, int placeholderId, boolean isAnimation);
	void displayImage(final Fragment context, String url, ImageView imageView, int placeholderId, BitmapTransformation transformation);
	void displayImage(final Fragment context, String url, ImageView imageView, int placeholderId, IImageLoaderListener iImageLoaderListener);
	void displayImage(final Fragment context, String url, ImageView imageView, int placeholderId, ImageSize imageSize);
	void displayImageInResource(final Fragment context, int imageId, ImageView imageView ) ;
	void displayImageInResource(final Fragment context, int imageId, ImageView imageView, BitmapTransformation transformation) ;
	void displayImageInResourceTransform(final Fragment context, int imageId, ImageView imageView, Transformation transformation, int placeholderId) ;
	void displayImageInResource(final Fragment context, int imageId, ImageView imageView, int placeholderId) ;
	void displayImageInResource(final Fragment context, int imageId, ImageView imageView, int placeholderId, BitmapTransformation transformation);
	/**
	 * Context form of the rounded load declared for Fragment, with the same parameter order.
	 */
	void displayRoundImage(Context mContext, final String imgPath, final ImageView ivHead,  final int roundPixels, final int placeholderId);

	/**
	 * clearMemoryCache and clearDiskCache take only a Context, while the clear overloads act on
	 * one ImageView, scoped by Context, Fragment or Activity.
	 */
	void clearMemoryCache(Context context);
	void clear(Context context, android.widget.ImageView imageView);

	void clear(Fragment mFragment, android.widget.ImageView imageView);

	void clear(Activity mActivity, android.widget.ImageView imageView);

	void clearDiskCache(Context context);
	/**
	 * Returns the cache directory as a File.
	 */
	File getCacheDir(Context context);

}
