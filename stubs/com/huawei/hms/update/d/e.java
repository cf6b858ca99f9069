// Stand-in for HMS SDK (com.huawei.hms.update.d.e, as the app's HMS update files name it): a dialog of the
// update flow; subclasses build it in a(). b() shows it, c() dismisses it, d() cancels it (dismisses and
// runs the action given to a(Runnable)).
package com.huawei.hms.update.d;

import android.app.Dialog;
import android.content.Context;

public abstract class e {

    protected final Context a_4;
    private Dialog dialog;
    private Runnable cancelAction;

    protected e(Context context) {
        this.a_4 = context;
    }

    protected abstract Dialog a();

    public void a(Runnable onCancel) {
        cancelAction = onCancel;
    }

    public void b() {
        if (dialog == null) {
            dialog = a();
            dialog.setCanceledOnTouchOutside(false);
            dialog.setOnCancelListener(d -> {
                if (cancelAction != null) cancelAction.run();
            });
        }
        dialog.show();
    }

    public void c() {
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
    }

    public void d() {
        if (dialog != null) dialog.cancel();
        else if (cancelAction != null) cancelAction.run();
    }
}
