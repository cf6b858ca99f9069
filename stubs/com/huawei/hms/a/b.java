// Stand-in for HMS SDK (com.huawei.hms.a.b, as the app's HMS update files name it): bytes as hex text.
package com.huawei.hms.a;

public final class b {

    private b() {
    }

    /** The bytes as hex digits, upper case when asked. */
    public static String b(byte[] bytes, boolean upperCase) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte x : bytes) sb.append(String.format(upperCase ? "%02X" : "%02x", x & 0xff));
        return sb.toString();
    }
}
