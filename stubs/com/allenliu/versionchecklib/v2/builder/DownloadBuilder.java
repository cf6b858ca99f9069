// Stand-in for CheckVersionLib (com.allenliu.versionchecklib.v2.builder.DownloadBuilder): asks (on an
// Activity) whether to update, downloads the APK with OkHttp into the app's external files folder,
// optionally with a progress dialog, and then hands it to the system installer.
package com.allenliu.versionchecklib.v2.builder;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInstaller;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class DownloadBuilder {

    private static final String ACTION_INSTALLED = "com.allenliu.versionchecklib.INSTALL_STATUS";

    private final UIData uiData;
    private boolean forceRedownload;
    private boolean showDownloadingDialog = true;

    public DownloadBuilder(UIData uiData) {
        this.uiData = uiData;
    }

    public DownloadBuilder setForceRedownload(boolean forceRedownload) {
        this.forceRedownload = forceRedownload;
        return this;
    }

    public DownloadBuilder setShowDownloadingDialog(boolean showDownloadingDialog) {
        this.showDownloadingDialog = showDownloadingDialog;
        return this;
    }

    /**
     * The stub shows no download notification, and with a non-Activity context it downloads
     * straight away with no prompt. The library shows its own prompt screen and, by default, a
     * notification.
     */
    public void executeMission(final Context context) {
        if (context instanceof Activity) {
            new AlertDialog.Builder(context)
                    .setTitle(uiData.getTitle())
                    .setMessage(uiData.getContent())
                    .setNegativeButton("取消", null)
                    .setPositiveButton("确定", (d, w) -> download(context))
                    .show();
        } else {
            download(context);
        }
    }

    private void download(final Context context) {
        final Context app = context.getApplicationContext();
        File dir = app.getExternalFilesDir("AllenVersionPath");
        if (dir == null) dir = new File(app.getFilesDir(), "AllenVersionPath");
        dir.mkdirs();
        final File apk = new File(dir, app.getPackageName() + ".apk");
        if (!forceRedownload && apk.isFile() && apk.length() > 0) {
            install(app, apk);
            return;
        }
        final Handler main = new Handler(Looper.getMainLooper());
        final ProgressDialog dialog = showDownloadingDialog && context instanceof Activity ? new ProgressDialog(context) : null;
        if (dialog != null) {
            dialog.setTitle("正在下载");
            dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            dialog.setMax(100);
            dialog.setCancelable(false);
            dialog.show();
        }
        new Thread(() -> {
            boolean ok = false;
            File part = new File(apk.getPath() + ".part");
            try (Response response = new OkHttpClient().newCall(new Request.Builder().url(uiData.getDownloadUrl()).build()).execute()) {
                ResponseBody body = response.body();
                if (response.isSuccessful() && body != null) {
                    long total = body.contentLength();
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(part)) {
                        byte[] buffer = new byte[8192];
                        long done = 0;
                        for (int n; (n = in.read(buffer)) > 0; ) {
                            out.write(buffer, 0, n);
                            done += n;
                            final int percent = total > 0 ? (int) (done * 100 / total) : 0;
                            if (dialog != null) main.post(() -> dialog.setProgress(percent));
                        }
                    }
                    ok = part.renameTo(apk);
                }
            } catch (IOException | RuntimeException e) {
                android.util.Log.w("VersionCheck", "download failed: " + uiData.getDownloadUrl(), e);
            }
            final boolean success = ok;
            main.post(() -> {
                if (dialog != null && dialog.isShowing()) dialog.dismiss();
                if (success) install(app, apk);
                else Toast.makeText(app, "下载失败", Toast.LENGTH_SHORT).show();
            });
        }).start();
    }

    /** Below Android 7 through the package viewer, from 7 on through a PackageInstaller session. */
    private static void install(final Context app, File apk) {
        // The library installs through a FileProvider URI and an ACTION_VIEW intent. From Android
        // 7 on, this stub uses a PackageInstaller session instead.
        if (Build.VERSION.SDK_INT < 24) {
            app.startActivity(new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(apk), "application/vnd.android.package-archive")
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            return;
        }
        try {
            PackageInstaller installer = app.getPackageManager().getPackageInstaller();
            int id = installer.createSession(new PackageInstaller.SessionParams(PackageInstaller.SessionParams.MODE_FULL_INSTALL));
            try (PackageInstaller.Session session = installer.openSession(id)) {
                try (InputStream in = new FileInputStream(apk); OutputStream out = session.openWrite("update.apk", 0, apk.length())) {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
                    session.fsync(out);
                }
                app.registerReceiver(new BroadcastReceiver() {
                    @Override
                    public void onReceive(Context c, Intent intent) {
                        int status = intent.getIntExtra(PackageInstaller.EXTRA_STATUS, PackageInstaller.STATUS_FAILURE);
                        if (status == PackageInstaller.STATUS_PENDING_USER_ACTION) {
                            Intent confirm = intent.getParcelableExtra(Intent.EXTRA_INTENT);
                            if (confirm != null) app.startActivity(confirm.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                        } else {
                            app.unregisterReceiver(this);
                        }
                    }
                }, new IntentFilter(ACTION_INSTALLED));
                PendingIntent status = PendingIntent.getBroadcast(app, id, new Intent(ACTION_INSTALLED).setPackage(app.getPackageName()),
                        Build.VERSION.SDK_INT >= 31 ? PendingIntent.FLAG_MUTABLE : 0);
                session.commit(status.getIntentSender());
            }
        } catch (IOException | RuntimeException e) {
            Toast.makeText(app, "安装失败", Toast.LENGTH_SHORT).show();
        }
    }
}
