// Stand-in for HMS SDK (com.huawei.hms.update.c.d, as the app's HMS update files name it): an HTTP transfer.
// Each call answers the HTTP status; a() ends the current connection, b() cancels (the running and next
// calls throw c.a).
package com.huawei.hms.update.c;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public interface d {

    /** GET url into out. */
    int a(String url, OutputStream out) throws IOException, a;

    /** GET bytes [start, end) of url into out. */
    int a(String url, OutputStream out, int start, int end) throws IOException, a;

    /** POST request to url, the answer into response. */
    int a(String url, InputStream request, OutputStream response) throws IOException, a;

    void a();

    void b();
}
