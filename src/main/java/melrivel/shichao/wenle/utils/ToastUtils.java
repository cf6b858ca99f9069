package melrivel.shichao.wenle.utils;

import android.content.Context;

/**
 * Short toasts, as Utils.toastMessage shows them.
 */
public class ToastUtils {

    public static void show(Context context, String msg) {
        Utils.toastMessage(context, msg);
    }
}
