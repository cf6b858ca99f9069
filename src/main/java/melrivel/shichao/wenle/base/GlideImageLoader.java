/*
 * Loads the image picker's local pictures with Glide by turning each path into a file URI.
 */
package melrivel.shichao.wenle.base;

import android.app.Activity;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lzy.imagepicker.loader.ImageLoader;

import java.io.File;

import melrivel.shichao.wenle.R;

/**
 * Shows the picker's pictures (local files) with Glide, at the size the grid asks for.
 */
public class GlideImageLoader implements ImageLoader {

    @Override
    public void displayImage(Activity activity, String path, ImageView imageView, int width, int height) {
        // override decodes the picture at the grid cell's width and height, and centerCrop fills
        // that box. The same default picture shows while the picture loads and again if the file
        // cannot be read.
        Glide.with(activity)
                .load(Uri.fromFile(new File(path)))
                .apply(new RequestOptions()
                        .override(width, height)
                        .centerCrop()
                        .placeholder(R.mipmap.default_picture)
                        .error(R.mipmap.default_picture))
                .into(imageView);
    }
}
