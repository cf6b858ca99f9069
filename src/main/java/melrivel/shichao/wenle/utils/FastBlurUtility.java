package melrivel.shichao.wenle.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

/**
 * A blurred picture of what an activity shows, for dialog backgrounds.
 */
public class FastBlurUtility {

    private static final int SCALE = 8;

    /**
     * The activity's window drawn at 1/8 size and blurred.
     */
    public static Bitmap getBlurBackgroundDrawer(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        int w = Math.max(1, decor.getWidth() / SCALE);
        int h = Math.max(1, decor.getHeight() / SCALE);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.scale(1f / SCALE, 1f / SCALE);
        decor.draw(canvas);
        return FastBlurUtils.doBlur(bitmap, 4, true);
    }
}
