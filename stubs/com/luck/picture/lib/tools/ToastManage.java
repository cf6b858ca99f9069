// Stand-in for PictureSelector 2.2.x (com.luck.picture.lib.tools.ToastManage): a short Toast, shown on the main thread.
package com.luck.picture.lib.tools;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public final class ToastManage {

    private ToastManage() {
    }

    public static void d(final Context context, final String s) {
        if (context == null) return;
        final Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(app, s, Toast.LENGTH_SHORT).show();
        } else {
            new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(app, s, Toast.LENGTH_SHORT).show());
        }
    }
}
