package melrivel.shichao.wenle.pro_v4.view;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

/**
 * The pictures of a NineGridView, by url, each loaded with the given request and transition
 * options.
 */
public class NineImageAdapter {
    private final Context mContext;
    private final RequestOptions mRequestOptions;
    private final DrawableTransitionOptions mTransitionOptions;
    private final List<String> mImageBeans;

    public NineImageAdapter(Context context, RequestOptions requestOptions, DrawableTransitionOptions transitionOptions, List<String> imageBeans) {
        this.mContext = context;
        this.mRequestOptions = requestOptions;
        this.mTransitionOptions = transitionOptions;
        this.mImageBeans = imageBeans;
    }

    public int getCount() {
        return mImageBeans == null ? 0 : mImageBeans.size();
    }

    /**
     * Loads the picture at position into imageView, making one when none is given.
     */
    public ImageView getView(int position, ImageView imageView) {
        if (imageView == null) {
            imageView = new ImageView(mContext);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        Glide.with(mContext).load(mImageBeans.get(position)).apply(mRequestOptions).transition(mTransitionOptions).into(imageView);
        return imageView;
    }
}
