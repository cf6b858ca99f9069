// Stand-in for Banner 1.4 (com.youth.banner): ImageLoader, which makes the view of a Banner page and
// loads one image (path, URL, resource...) into it.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {

    public ImageView createImageView(Context context) {
        return new ImageView(context);
    }

    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
