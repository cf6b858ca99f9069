// Stand-in for HMS SDK (com.huawei.hms.update.d.a.b, as the app's HMS update files name it): shows a
// download's progress: position bytes of total.
package com.huawei.hms.update.d.a;

public interface b {

    void a(int position, int total);
}
