// Stand-in for HMS SDK (com.huawei.hms.a.a_2, as the app's HMS update files name it): argument checks.
package com.huawei.hms.a;

public final class a_2 {

    private a_2() {
    }

    /** Throws NullPointerException with the message when the value is null. */
    public static <T> T a(T value, String message) {
        if (value == null) throw new NullPointerException(message);
        return value;
    }
}
