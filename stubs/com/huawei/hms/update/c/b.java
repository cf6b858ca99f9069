// Stand-in for HMS SDK (com.huawei.hms.update.c.b, as the app's HMS update files name it): the transfer
// over HttpURLConnection.
package com.huawei.hms.update.c;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class b implements d {

    private volatile HttpURLConnection connection;
    private volatile boolean cancelled;

    @Override
    public int a(String url, OutputStream out) throws IOException, a {
        return transfer(url, "GET", null, null, out);
    }

    @Override
    public int a(String url, OutputStream out, int start, int end) throws IOException, a {
        return transfer(url, "GET", "bytes=" + start + "-" + (end - 1), null, out);
    }

    @Override
    public int a(String url, InputStream request, OutputStream response) throws IOException, a {
        return transfer(url, "POST", null, request, response);
    }

    private int transfer(String url, String method, String range, InputStream request, OutputStream out) throws IOException, a {
        if (cancelled) throw new a("cancelled");
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        connection = c;
        c.setConnectTimeout(30000);
        c.setReadTimeout(30000);
        c.setRequestMethod(method);
        if (range != null) c.setRequestProperty("Range", range);
        if (request != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
            try (OutputStream body = c.getOutputStream()) {
                copy(request, body);
            }
        }
        int code = c.getResponseCode();
        if (code == HttpURLConnection.HTTP_OK || code == HttpURLConnection.HTTP_PARTIAL) {
            try (InputStream in = c.getInputStream()) {
                copy(in, out);
            }
        }
        return code;
    }

    private void copy(InputStream in, OutputStream out) throws IOException, a {
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            if (cancelled) throw new a("cancelled");
            out.write(buffer, 0, n);
        }
    }

    @Override
    public void a() {
        HttpURLConnection c = connection;
        connection = null;
        if (c != null) c.disconnect();
    }

    @Override
    public void b() {
        cancelled = true;
        a();
    }
}
