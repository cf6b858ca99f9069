/*
 * An eagerly built singleton that forwards each of its three loading calls, unchanged, to one
 * LoadImgServer it creates and keeps.
 */
package melrivel.shichao.wenle.impl.manager;

import android.content.Context;
import android.widget.ImageView;

import melrivel.shichao.wenle.impl.base.LoadImgServer;
import melrivel.shichao.wenle.impl.callback.LoadImageListener;

/**
 * The app's picture loader (Glide, through LoadImgServer).
 */
public class LoadImageManager implements LoadImageListener {

    /**
     * Created when the class loads, so getInstance always returns this same object.
     */
    private static final LoadImageManager INSTANCE = new LoadImageManager();
    private final LoadImageListener mLoader = new LoadImgServer();

    /**
     * Private, so getInstance is the only way to obtain the manager.
     */
    private LoadImageManager() {
    }

    public static LoadImageManager getInstance() {
        return INSTANCE;
    }

    @Override
    public void loadImg(Context context, String url, ImageView imageView) {
        mLoader.loadImg(context, url, imageView);
    }

    @Override
    public void loadHeadImg(Context context, String url, ImageView imageView) {
        mLoader.loadHeadImg(context, url, imageView);
    }

    @Override
    public void loadAnomalyImg(String url, ImageView imageView) {
        mLoader.loadAnomalyImg(url, imageView);
    }
}
