/*
 * Adapts the banner library's ImageLoader: each slide is stretched to fill its ImageView, and the
 * path, cast to String, is passed to the shared ImageLoaderV4 singleton.
 */
package melrivel.shichao.wenle.module.source.banner;

import android.content.Context;
import android.widget.ImageView;

import com.youth.banner.loader.ImageLoader;

import melrivel.shichao.wenle.module.source.glide.ImageLoaderV4;

public class GlideImageLoader extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        // A path of any type other than String fails this cast with a ClassCastException.
        ImageLoaderV4.getInstance().displayImage(context, (String) path, imageView);
    }

}
