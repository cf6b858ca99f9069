// Stand-in for HMS SDK (com.huawei.hms.update.b.f, as the app's HMS update files name it): writes a
// download into its file at the resumed offset, notes the bytes received in the task's record and tells
// the task's callback the progress (code 101).
package com.huawei.hms.update.b;

import java.io.IOException;
import java.io.OutputStream;
import java.io.RandomAccessFile;

class f extends OutputStream {

    private final e.b task;
    private final RandomAccessFile file;

    f(e.b task, RandomAccessFile file) {
        this.task = task;
        this.file = file;
    }

    @Override
    public void write(int b) throws IOException {
        write(new byte[]{(byte) b}, 0, 1);
    }

    @Override
    public void write(byte[] buffer, int offset, int count) throws IOException {
        file.write(buffer, offset, count);
        int received = task.d.b() + count;
        task.d.c(received);
        task.a(101, received, task.c_3.c);
    }
}
