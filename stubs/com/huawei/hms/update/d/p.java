// Stand-in for HMS SDK (com.huawei.hms.update.d.p, as the app's HMS update files name it): the cancel
// button of the download dialog o: cancels the dialog (and so the download).
package com.huawei.hms.update.d;

import android.view.View;

class p implements View.OnClickListener {

    private final o dialog;

    p(o dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.d();
    }
}
