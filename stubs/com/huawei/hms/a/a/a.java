// Stand-in for HMS SDK (com.huawei.hms.a.a.a, as the app's HMS update files name it): the SDK's log:
// a info, b error with cause, c warning, d error.
package com.huawei.hms.a.a;

import android.util.Log;

public final class a {

    private a() {
    }

    public static void a(String tag, String message) {
        Log.i(tag, message);
    }

    public static void a(String tag, String message, Throwable t) {
        Log.i(tag, message, t);
    }

    public static void b(String tag, String message, Throwable t) {
        Log.e(tag, message, t);
    }

    public static void c(String tag, String message) {
        Log.w(tag, message);
    }

    public static void d(String tag, String message) {
        Log.e(tag, message);
    }
}
