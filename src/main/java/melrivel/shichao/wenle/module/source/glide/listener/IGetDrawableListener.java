package melrivel.shichao.wenle.module.source.glide.listener;

import android.graphics.drawable.Drawable;

/**
 * Hands back a drawable loaded without an ImageView.
 */
public interface IGetDrawableListener {
	void onDrawable(Drawable drawable);
}
