package melrivel.shichao.wenle.impl.callback;

import android.content.Context;
import android.widget.ImageView;

/**
 * Loads pictures from URLs into image views.
 */
public interface LoadImageListener {

    void loadImg(Context context, String url, ImageView imageView);

    /**
     * A user's head picture, with the default head while it loads or when there is none.
     */
    void loadHeadImg(Context context, String url, ImageView imageView);

    /**
     * A picture of any aspect ratio, the view's height fitted to it.
     */
    void loadAnomalyImg(String url, ImageView imageView);
}
