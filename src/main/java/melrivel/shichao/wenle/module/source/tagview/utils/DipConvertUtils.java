package melrivel.shichao.wenle.module.source.tagview.utils;

import android.content.Context;

/**
 * dp to pixels for the tag views.
 */
public class DipConvertUtils {

    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
