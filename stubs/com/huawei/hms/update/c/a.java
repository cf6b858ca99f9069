// Stand-in for HMS SDK (com.huawei.hms.update.c.a, as the app's HMS update files name it): thrown by a
// transfer that was cancelled.
package com.huawei.hms.update.c;

public class a extends Exception {

    public a(String message) {
        super(message);
    }
}
