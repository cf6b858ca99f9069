package melrivel.shichao.wenle.module.source.glide.listener;

import android.graphics.Bitmap;

/**
 * Hands back a bitmap loaded without an ImageView.
 */
public interface IGetBitmapListener {
	void onBitmap(Bitmap bitmap);
}
