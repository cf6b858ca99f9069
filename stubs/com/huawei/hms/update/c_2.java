// Stand-in for HMS SDK (com.huawei.hms.update.c_2, as the app's HMS update files name it): the lowest HMS
// version code an update offered by the server may have.
package com.huawei.hms.update;

public final class c_2 {

    private c_2() {
    }

    public static final int a = 20503300;
}
