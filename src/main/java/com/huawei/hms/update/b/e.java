/*
 * Checks a server for a newer package and downloads it to a local file that can resume, reporting
 * every outcome to a callback as an integer status. The check task posts a request body and reads
 * a base address from the reply. It then fetches "full/filelist.xml" under that base and builds
 * update info, passing it on with 0, or 103 when none qualifies. The download path first checks
 * the target directory and free space, then writes into a file sized in advance. Based on a ".dr"
 * record it requests the whole file, only re-checks the hash, or requests the remaining range,
 * reporting 0, 1, 202 or 203. All requests use the shared client b_3, and cancel calls its b();
 * the exception type caught as a cancellation becomes status 2.
 */
package com.huawei.hms.update.b;

import android.content.Context;

import com.huawei.hms.update.c_2;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.nio.charset.Charset;

public class e implements com.huawei.hms.update.b.a.c {

    private final Context a_4;

    /**
     * One client is shared by both tasks and by cancel, and each request path calls its a() in a
     * finally block once the exchange ends.
     */
    private final com.huawei.hms.update.c.d b_3 = new com.huawei.hms.update.c.b();

    public e(Context context) {
        this.a_4 = context;
    }

    @Override
    public void a(com.huawei.hms.update.b.a.d updateInfo, File localFile, com.huawei.hms.update.b.a.b callback) {
        com.huawei.hms.a.a_2.a(updateInfo, "updateInfo must not be null.");
        com.huawei.hms.a.a_2.a(localFile, "localFile must not be null.");
        com.huawei.hms.a.a_2.a(callback, "callback must not be null.");

        b task = new b(callback, updateInfo);
        try {
            // Resolving the canonical form first means a relative name still has a parent
            // directory; an IOException here reports status 1.
            localFile = localFile.getCanonicalFile();
            File dir = localFile.getParentFile();

            // mkdirs returns false when the directory already exists, so isDirectory decides; a
            // null parent or a failed create reports status 1.
            if (dir == null || !dir.mkdirs() && !dir.isDirectory()) {
                com.huawei.hms.a.a.a.d("OtaUpdate", "Failed to create directory for downloading file.");
                task.a(1, 0, 0);
                return;
            }
            // 保证存储空间
            if (dir.getUsableSpace() < updateInfo.c * 3) {
                // Usable space must be at least three times the declared size c, e.g. a 40 MB
                // package needs 120 MB free, otherwise status 202.
                com.huawei.hms.a.a.a.d("OtaUpdate", "No space for downloading file.");
                task.a(202, 0, 0);
                return;
            }

            com.huawei.hms.a.a.a.a("OtaUpdate", "Download the update file from server.");
            // The task reports its own outcomes; a cancellation thrown out of it is caught below
            // and reported as status 2.
            task.a(localFile);
        } catch (com.huawei.hms.update.c.a e) {
            com.huawei.hms.a.a.a.c("OtaUpdate", "Canceled to download the update file.");
            task.a(2, 0, 0);
        } catch (IOException e) {
            com.huawei.hms.a.a.a.b("OtaUpdate", "Failed to get canonical path.", e);
            task.a(1, 0, 0);
        }
    }

    @Override
    public void a(com.huawei.hms.update.b.a.a callback) {
        com.huawei.hms.a.a_2.a(callback, "callback must not be null.");

        a task = new a(callback);
        try {
            com.huawei.hms.a.a.a.a("OtaUpdate", "Check update-info from server.");
            task.a();
        } catch (com.huawei.hms.update.c.a e) {
            com.huawei.hms.a.a.a.c("OtaUpdate", "Canceled to download the update file.");
            task.a(2, null);
        }
    }

    @Override
    public void a() {
        com.huawei.hms.a.a.a.a("OtaUpdate", "Enter cancel.");
        b_3.b();
    }

    /**
     * Returns true only when a hash of the file was computed and its string form equals the
     * expected value ignoring case; a null computed hash or a null expected value gives false.
     */
    private static boolean b(String hash, File file) {
        boolean ok = false;

        byte[] fileHash = com.huawei.hms.a.e.a(file);
        if (fileHash != null) {
            String hashString = com.huawei.hms.a.b.b(fileHash, true);
            if (hashString.equalsIgnoreCase(hash)) {
                ok = true;
            }
        }

        return ok;
    }

    class b {
        private final com.huawei.hms.update.b.a.b b;

        final com.huawei.hms.update.b.a.d c_3;

        final c d;

        b(com.huawei.hms.update.b.a.b callback, com.huawei.hms.update.b.a.d updateInfo) {
            this.b = callback;
            this.c_3 = updateInfo;

            this.d = new c();
        }

        /**
         * Every status call in this file passes zero for both counts.
         */
        void a(int code, int read, int total) {
            if (b != null) {
                b.a(code, read, total);
            }
        }

        void a(File file) throws com.huawei.hms.update.c.a {
            // A download needs a positive size c and a non-empty address b; otherwise status 1 is
            // reported without opening the file.
            if (c_3.c > 0 && c_3.b != null && !c_3.b.isEmpty()) {
                OutputStream output = null;
                RandomAccessFile accessFile = null;

                try {
                    int code;

                    // In "rwd" mode each content write reaches storage synchronously, and
                    // setLength sizes the file to c up front so a resumed write can seek past kept
                    // bytes.
                    accessFile = new RandomAccessFile(file, "rwd");
                    accessFile.setLength(c_3.c);
                    output = a(accessFile);

                    // 校验断点信息
                    if (!d.a(file.getPath() + ".dr")
                            || !d.b(c_3.b, c_3.c, c_3.d)) {
                        // Reached when the record at path plus ".dr" cannot be loaded or does not
                        // match b, c and d: the record is reset and the whole file is written from
                        // offset zero.
                        d.a(c_3.b, c_3.c, c_3.d);
                        code = b_3.a(c_3.b, output);
                    } else if (d.b() == d.a()) {
                        // 下载完成时校验文件Hash值
                        if (e.b(c_3.d, file)) {
                            // Equal positions mean nothing remains, so the file is accepted on a
                            // matching hash with no request at all.
                            a(0/*SUCCESS*/, 0, 0);
                            return;
                        }

                        // Hash mismatch, download again from the start
                        d.a(c_3.b, c_3.c, c_3.d);
                        // A complete file whose hash fails is restarted from scratch with a reset
                        // record; the file pointer is still at zero.
                        code = b_3.a(c_3.b, output);
                    } else {
                        // Resume broken
                        accessFile.seek(d.b());
                        // The pointer is moved to d.b() so new bytes land after what was kept, and
                        // the same two positions bound the ranged request.
                        code = b_3.a(
                                c_3.b, output, d.b(), d.a());
                    }

                    com.huawei.hms.a.a.a.a("OtaUpdate", "Download the package of HMS , HTTP code: " + code);
                    // Both 200 and 206 count as transferred because the full and ranged paths can
                    // answer either way; the hash then decides 0 or 203, and any other code gives
                    // 1.
                    if (code == HttpURLConnection.HTTP_OK || code == HttpURLConnection.HTTP_PARTIAL) {
                        // 校验文件Hash值
                        if (e.b(c_3.d, file)) {
                            a(0/*SUCCESS*/, 0, 0);
                        } else {
                            a(203, 0, 0);
                        }
                    } else {
                        a(1, 0, 0);
                    }
                } catch (IOException e) {
                    com.huawei.hms.a.a.a.b("OtaUpdate", "Failed to download HMS-app.", e);
                    a(1, 0, 0);
                } finally {
                    // Runs on every path, including the early return after a hash match and a
                    // thrown cancellation, so the client and both streams are released each time.
                    b_3.a();
                    com.huawei.hms.a.c.a(output);
                    com.huawei.hms.a.c.a(accessFile);
                }
            } else {
                a(1, 0, 0);
            }
        }

        private OutputStream a(RandomAccessFile accessFile) {
            return new f(this, accessFile);
        }
    }

    /**
     * b() must set c_3 before c() can build d_3 from it, and a() enforces that order.
     */
    private class a {
        private final com.huawei.hms.update.b.a.a b_3;

        private String c_3;
        private com.huawei.hms.update.b.a.d d_3;

        a(com.huawei.hms.update.b.a.a callback) {
            this.b_3 = callback;
        }

        /**
         * Yields 1 for any non-200 reply or IOException, and 103 when no base came back or the
         * built info is missing or its a is below c_2.a. Otherwise it yields 0 with the info; a
         * cancellation propagates to the caller.
         */
        void a() throws com.huawei.hms.update.c.a {
            try {
                int code = b();

                com.huawei.hms.a.a.a.a("OtaUpdate", "Check whether has a new version of HMS, HTTP code: " + code);
                if (code == HttpURLConnection.HTTP_OK) {
                    if (c_3 == null) {
                        a(103, null);
                        return;
                    }
                } else {
                    a(1, null);
                    return;
                }

                code = c();

                com.huawei.hms.a.a.a.a("OtaUpdate", "Request the update-info of the new version of HMS, HTTP code: " + code);
                if (code == HttpURLConnection.HTTP_OK) {
                    if (d_3 != null && d_3.a >= c_2.a) {
                        a(0, d_3);
                        return;
                    }
                } else {
                    a(1, null);
                    return;
                }

                // Reached only when the second request returned 200 but the info was absent or its
                // a below c_2.a.
                a(103, null);
            } catch (IOException e) {
                com.huawei.hms.a.a.a.a("OtaUpdate", "Failed to check update HMS-app.", e);
                a(1, null);
            }
        }

        void a(int status, com.huawei.hms.update.b.a.d info) {
            if (b_3 != null) {
                b_3.a(status, info);
            }
        }

        private int b() throws IOException, com.huawei.hms.update.c.a {
            a_2 requestBody = new a_2(a_4);

            ByteArrayInputStream request = null;
            ByteArrayOutputStream response = null;

            try {
                String url = "https://query.hicloud.com/hwid/v2/CheckEx.action";

                // The body is encoded with the platform default charset, while the reply is
                // decoded as UTF-8.
                request = new ByteArrayInputStream(requestBody.a().toString().getBytes(Charset.defaultCharset()));

                response = new ByteArrayOutputStream();
                int code = e.this.b_3.a(url, request, response);
                if (code == HttpURLConnection.HTTP_OK) {
                    // c_3 is assigned only from a 200 reply; a() treats it still null as 103.
                    c_3 = com.huawei.hms.update.b.b.a(new String(response.toByteArray(), "UTF-8")).a();
                }

                return code;
            } finally {
                com.huawei.hms.a.c.a(response);
                com.huawei.hms.a.c.a(request);

                e.this.b_3.a();
            }
        }

        private int c() throws IOException, com.huawei.hms.update.c.a {
            ByteArrayOutputStream output = null;

            try {
                output = new ByteArrayOutputStream();
                // The base is used as a plain prefix, so it must end with a slash: base "p/" gives
                // "p/full/filelist.xml".
                int code = e.this.b_3.a(c_3 + "full/filelist.xml", output);
                if (code == HttpURLConnection.HTTP_OK) {
                    d filelist = d.a(new String(output.toByteArray(), "UTF-8"));

                    // d_3 is set only on a 200 reply; the package address is the base plus "full/"
                    // plus the list's a().
                    com.huawei.hms.update.b.a.d.a builder = new com.huawei.hms.update.b.a.d.a();
                    builder.a(filelist.d());

                    // Append the file name to the base URL
                    builder.a(c_3 + "full/" + filelist.a());
                    builder.b(filelist.b());
                    builder.b(filelist.c());

                    this.d_3 = builder.a();
                }

                return code;
            } finally {
                com.huawei.hms.a.c.a(output);
                e.this.b_3.a();
            }
        }
    }
}
