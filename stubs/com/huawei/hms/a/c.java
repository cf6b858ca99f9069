// Stand-in for HMS SDK (com.huawei.hms.a.c, as the app's HMS update files name it): quiet closing.
package com.huawei.hms.a;

import java.io.Closeable;
import java.io.IOException;

public final class c {

    private c() {
    }

    public static void a(Closeable closeable) {
        if (closeable == null) return;
        try {
            closeable.close();
        } catch (IOException ignored) {
            // nothing left to do with it
        }
    }
}
