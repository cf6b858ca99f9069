package melrivel.shichao.wenle.module.source.glide;

import android.support.annotation.CheckResult;
import android.support.annotation.NonNull;

import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

/**
 * Request options that GlideRequests keeps as its default options (in the form Glide's annotation
 * processor generates for an app): plain RequestOptions are copied into one of these.
 */
public final class GlideOptions extends RequestOptions implements Cloneable {

    @Override
    @NonNull
    @CheckResult
    public GlideOptions apply(@NonNull BaseRequestOptions<?> options) {
        // The parent copies the given options into this instance and returns it.
        return (GlideOptions) super.apply(options);
    }
}
