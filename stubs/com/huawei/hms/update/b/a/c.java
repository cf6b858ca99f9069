// Stand-in for HMS SDK (com.huawei.hms.update.b.a.c, as the app's HMS update files name it): an updater:
// download an update, check for one, cancel.
package com.huawei.hms.update.b.a;

import java.io.File;

public interface c {

    void a(d updateInfo, File localFile, b callback);

    void a(a callback);

    void a();
}
