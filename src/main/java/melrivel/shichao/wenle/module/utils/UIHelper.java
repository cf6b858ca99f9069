/*
 * Static shortcuts that resolve a colour resource and show a short toast with the context
 * MyApp.getInstance() returns, so callers pass no Context.
 */
package melrivel.shichao.wenle.module.utils;

import android.support.v4.content.ContextCompat;
import android.widget.Toast;

import melrivel.shichao.wenle.base.MyApp;

/**
 * Resources and toasts through the application context.
 */
public class UIHelper {

    public static int getColor(int colorRes) {
        return ContextCompat.getColor(MyApp.getInstance(), colorRes);
    }

    public static void toast(String msg) {
        Toast.makeText(MyApp.getInstance(), msg, Toast.LENGTH_SHORT).show();
    }
}
