// Stand-in for HMS SDK (com.huawei.hms.update.b.a.a, as the app's HMS update files name it): hears the
// outcome of an update check: status (0 found, 1 failed, 2 cancelled, 103 none) and the update info.
package com.huawei.hms.update.b.a;

public interface a {

    void a(int status, d info);
}
