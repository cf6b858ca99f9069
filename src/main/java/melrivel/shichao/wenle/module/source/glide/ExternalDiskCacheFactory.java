/*
 * Glide DiskCache.Factory that its own comment ties to external storage; Glide calls build() to
 * obtain the disk cache.
 */
package melrivel.shichao.wenle.module.source.glide;

import android.content.Context;
import android.support.annotation.Nullable;

import com.bumptech.glide.load.engine.cache.DiskCache;

/**
 * Description: 外部存储 DiskCache
 */
class ExternalDiskCacheFactory implements DiskCache.Factory {
	public ExternalDiskCacheFactory(Context context) {

	}

	@Nullable
	@Override
	public DiskCache build() {
		return null;
	}
}
