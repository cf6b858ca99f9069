/*
 * Loads remote images into ImageViews through Glide, both for callers that pass a context and,
 * through two static DataBinding adapters, from layout XML. Each path checks the URL first: a
 * missing value sets a bundled mipmap at once and starts no request, while any other value gets
 * request options with placeholder and error drawables and is loaded into the view. loadAnomalyImg
 * instead takes the decoded bitmap in its own target and resizes the view's height to keep the
 * bitmap's aspect ratio at the view's current width. No state is kept between calls.
 */
package melrivel.shichao.wenle.impl.base;

import android.content.Context;
import android.databinding.BindingAdapter;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import melrivel.shichao.wenle.R;
import melrivel.shichao.wenle.impl.callback.LoadImageListener;

public class LoadImgServer implements LoadImageListener {

    @Override
    public void loadImg(Context context, String url, ImageView imageView) {
        // TextUtils.isEmpty treats null and "" alike, so neither starts a Glide request and the
        // default picture shows at once.
        if (TextUtils.isEmpty(url)) {
            imageView.setImageResource(R.mipmap.default_picture);
        } else {
            RequestOptions mOptions = new RequestOptions()
                    .placeholder(R.mipmap.default_picture_1)//图片加载出来前，显示的图片
                    .error(R.mipmap.default_picture)//图片加载失败后，显示的图片
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .fitCenter();
            // A null context falls back to the view's own context, so Glide ties the request to
            // whatever lifecycle that context carries.
            Glide.with(context == null ? imageView.getContext() : context)
                    .asBitmap()
                    .load(url)
                    .apply(mOptions)
                    .into(imageView);
        }
    }

    @Override
    public void loadHeadImg(Context context, String url, ImageView imageView) {
        // Loading shows the head default, but a failed load shows the general default picture
        // rather than the head one.
        if (TextUtils.isEmpty(url)) {
            imageView.setImageResource(R.mipmap.head_default);
        } else {
            RequestOptions mOptions = new RequestOptions()
                    .placeholder(R.mipmap.head_default)//图片加载出来前，显示的图片
                    .error(R.mipmap.default_picture);//图片加载失败后，显示的图片

            Glide.with(context == null ? imageView.getContext() : context)
                    .asBitmap()
                    .load(url)
                    .apply(mOptions)
                    .into(imageView);
        }
    }

    @Override
    public void loadAnomalyImg(String url, final ImageView imageView) {
        Uri uri = Uri.parse(url);
        // The bitmap goes to a SimpleTarget instead of the view, so the view's height can be set
        // before the image is shown.
        Glide.with(imageView.getContext())
                .asBitmap()
                .load(uri)
                .apply(new RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .placeholder(R.mipmap.default_picture)
                        .error(R.mipmap.default_picture))
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                        // 按控件宽度等比缩放高度
                        int width = bitmap.getWidth();
                        int height = bitmap.getHeight();
                        // The scale is view width over bitmap width, since the two 0.1 factors
                        // cancel. For example, a 1080 px wide view and a 540x300 bitmap give a
                        // scale of 2.0 and a height of 600. A view not yet laid out has width 0,
                        // which gives height 0.
                        float scaleWidth = (float) (imageView.getWidth() * 0.1) / (float) (width * 0.1);
                        int finalHeight = (int) (height * scaleWidth);
                        ViewGroup.LayoutParams lp = imageView.getLayoutParams();
                        // The changed params are set back on the view so that it lays out again at
                        // the new height.
                        lp.height = finalHeight;
                        imageView.setLayoutParams(lp);
                        imageView.setImageBitmap(bitmap);
                    }

                });
    }

    // --------------------------------------DataBinding绑定------------------------------------------

    @Deprecated
    @BindingAdapter(value = {"loadDeerImage",})
    public static void loadDeerImage(ImageView imageView, String url) {
        // Only null is checked here, so an empty string still goes to Glide.
        if (null == url) {
            imageView.setImageResource(R.mipmap.head_default);
        } else {
            // DiskCacheStrategy.ALL keeps both the source data and the transformed result on disk.
            Glide.with(imageView.getContext())
                    .load(url)
                    .apply(new RequestOptions()
                            .placeholder(R.mipmap.head_default)  //设置占位图
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .error(R.mipmap.head_default)
                            .centerCrop()
                            .fitCenter())
                    .into(imageView);
        }
    }


    @Deprecated
    @BindingAdapter(value = {"imageUrl"})
    public static void loadImage(ImageView imageView, String urlStr) {

        // A null URL shows default_picture_1, while loading and errors use default_picture, the
        // reverse of loadImg.
        if (null == urlStr) {
            imageView.setImageResource(R.mipmap.default_picture_1);
        } else {
            Glide.with(imageView.getContext())
                    .load(urlStr)
                    .apply(new RequestOptions()
                            .placeholder(R.mipmap.default_picture)  //设置占位图
                            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                            .error(R.mipmap.default_picture))
                    .into(imageView);
        }
    }

}
