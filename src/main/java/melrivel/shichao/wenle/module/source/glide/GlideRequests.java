/*
 * Narrows Glide's RequestManager so that the request builders it hands out are the app's
 * GlideRequest type, backed by GlideOptions. as() constructs GlideRequest directly, and the other
 * typed overrides delegate to RequestManager, which builds its requests through as(), so their
 * casts hold. The default-options setters return this same manager, recast for chaining.
 */
package melrivel.shichao.wenle.module.source.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.annotation.CheckResult;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.net.URL;

public class GlideRequests extends RequestManager {
    public GlideRequests(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    @CheckResult
    @NonNull
    public <ResourceType> GlideRequest<ResourceType> as(@NonNull Class<ResourceType> resourceClass) {
        // The typed entry points funnel into this factory, passing through the glide and context
        // fields inherited from RequestManager.
        return new GlideRequest<>(glide, this, resourceClass, context);
    }

    @Override
    public GlideRequests applyDefaultRequestOptions(@NonNull RequestOptions options) {
        // RequestManager returns itself from this setter, so the downcast targets this very object
        // and keeps chaining typed.
        return (GlideRequests) super.applyDefaultRequestOptions(options);
    }

    @Override
    public GlideRequests setDefaultRequestOptions(@NonNull RequestOptions options) {
        return (GlideRequests) super.setDefaultRequestOptions(options);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequest<Bitmap> asBitmap() {
        // super.asBitmap() gets its builder from the overridden as(Bitmap.class), which is why
        // this raw cast to GlideRequest succeeds.
        return (GlideRequest) super.asBitmap();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequest<GifDrawable> asGif() {
        return (GlideRequest) super.asGif();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequest<Drawable> asDrawable() {
        return (GlideRequest) super.asDrawable();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequest<Drawable> load(@Nullable Bitmap bitmap) {
        // Each load overload goes through asDrawable(), so the request decodes to a Drawable and
        // is a GlideRequest built by as().
        return (GlideRequest) super.load(bitmap);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequest<Drawable> load(@Nullable Drawable drawable) {
        return (GlideRequest) super.load(drawable);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequest<Drawable> load(@Nullable String string) {
        return (GlideRequest) super.load(string);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequest<Drawable> load(@Nullable Uri uri) {
        return (GlideRequest) super.load(uri);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequest<Drawable> load(@Nullable File file) {
        return (GlideRequest) super.load(file);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequest<Drawable> load(@Nullable Integer resourceId) {
        return (GlideRequest) super.load(resourceId);
    }

    @Override
    @Deprecated
    @CheckResult
    public GlideRequest<Drawable> load(@Nullable URL url) {
        return (GlideRequest) super.load(url);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequest<Drawable> load(@Nullable byte[] bytes) {
        return (GlideRequest) super.load(bytes);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequest<Drawable> load(@Nullable Object model) {
        // Catch-all for model types that have no dedicated overload.
        return (GlideRequest) super.load(model);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequest<File> downloadOnly() {
        // The File result is the location of the downloaded data, not a decoded image.
        return (GlideRequest) super.downloadOnly();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequest<File> download(@Nullable Object model) {
        return (GlideRequest) super.download(model);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequest<File> asFile() {
        return (GlideRequest) super.asFile();
    }

    /**
     * Both branches hand super a GlideOptions: an existing one is stored unchanged, and any other
     * RequestOptions is applied onto a fresh instance.
     */
    @Override
    protected void setRequestOptions(@NonNull RequestOptions options) {
        // Wrap plain options so that GlideOptions extensions stay available
        if (options instanceof GlideOptions) {
            super.setRequestOptions(options);
        } else {
            super.setRequestOptions(new GlideOptions().apply(options));
        }
    }
}
