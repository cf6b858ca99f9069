// Stand-in for HMS SDK (com.huawei.hms.update.b.a.b, as the app's HMS update files name it): hears a
// download's progress and outcome: code (0 done, 1 failed, 2 cancelled, 101 in progress, 202 no space,
// 203 bad file) with the bytes received and the total.
package com.huawei.hms.update.b.a;

public interface b {

    void a(int code, int read, int total);
}
