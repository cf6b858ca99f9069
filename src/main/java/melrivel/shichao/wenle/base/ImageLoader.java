/*
 * Two static shortcuts to the shared LoadImageManager: displayImage takes its context from the
 * image view, loadImage takes it from the caller, and both pass the url through unchanged.
 */
package melrivel.shichao.wenle.base;

import android.content.Context;
import android.widget.ImageView;

import melrivel.shichao.wenle.impl.manager.LoadImageManager;

/**
 * Short forms of the app's picture loader for list items.
 */
public class ImageLoader {

    public static void displayImage(ImageView imageView, String url) {
        LoadImageManager.getInstance().loadImg(imageView.getContext(), url, imageView);
    }

    public static void loadImage(Context context, String url, ImageView imageView) {
        LoadImageManager.getInstance().loadImg(context, url, imageView);
    }
}
