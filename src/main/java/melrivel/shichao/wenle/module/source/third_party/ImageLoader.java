package melrivel.shichao.wenle.module.source.third_party;

import android.widget.ImageView;

import melrivel.shichao.wenle.R;
import melrivel.shichao.wenle.module.source.glide.ImageLoaderV4;

/**
 * Head pictures: the default head shows while loading and when the url is missing or fails.
 */
public class ImageLoader {

    public static void loadHeader(ImageView imageView, String url) {
        ImageLoaderV4.getInstance().displayImage(imageView.getContext(), url, imageView, R.mipmap.head_default);
    }
}
