/*
 * Supplies the banner library with an image loader that uses Glide to fetch each path into the
 * given view, showing a placeholder until the image loads.
 */
package melrivel.shichao.wenle.helper;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.youth.banner.loader.ImageLoader;

import melrivel.shichao.wenle.R;

public class BannerGlideLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {

        // A null argument makes the call do nothing, leaving the view unchanged.
        if (context != null && path != null && imageView != null) {

            Glide.with(context)
                    .load(path)
                    .crossFade()
                    .dontAnimate()
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .placeholder(R.mipmap.default_picture)
                    .into(imageView);
        }

    }
}
