/*
 * Builds the download progress dialog from a layout and keeps its message text, progress bar and
 * cancel image. It refreshes the text and bar with a whole percentage on each a(position, total).
 * The views exist only after a() builds the dialog, so earlier updates are ignored.
 */
package com.huawei.hms.update.d;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.huawei.hms.sdk.R;

public class o extends e implements com.huawei.hms.update.d.a.b {

    private TextView b;

    private ProgressBar c;

    private ImageView d;

    public o(Context context) {
        super(context);
    }

    @Override
    protected Dialog a() {
        AlertDialog.Builder builder = new AlertDialog.Builder(a_4);

        View view = View.inflate(a_4, R.layout.hms_download_dialog, null);
        builder.setView(view);

        b = (TextView) view.findViewById(R.id.hms_message_text);
        c = (ProgressBar) view.findViewById(R.id.hms_progress_bar);
        d = (ImageView) view.findViewById(R.id.hms_cancel_button);

        // Bind cancel button listener
        g();

        // Initialize the progress display
        a(0, 0);

        return builder.create();
    }

    private void g() {
        // No listener is bound when the layout lacks the cancel image.
        if (d == null) {
            return;
        }

        d.setOnClickListener(new p(this));
    }

    @Override
    public void a(int position, int total) {
        if (b == null || c == null) {
            return;
        }

        int currentProgress = 0;
        if (position >= 0 && total > 0) {
            // The product is taken in long because position*100 overflows int above about 21
            // million; e.g. 30,000,000 of 60,000,000 gives 50. A negative position or non-positive
            // total shows 0.
            currentProgress = (int) (((long) position * 100) / total);
        }

        b.setText(a_4.getString(R.string.hms_downloading, currentProgress));
        c.setProgress(currentProgress);
    }
}
