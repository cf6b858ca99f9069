// Stand-in for HMS SDK (com.huawei.hms.update.b.c, as the app's HMS update files name it): the record of a
// download kept beside the file (".dr"): its URL, size and hash and how many bytes have arrived, so that a
// broken download can resume.
package com.huawei.hms.update.b;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

public class c {

    private File file;
    private String url;
    private int size;
    private String hash;
    private int received;

    /** Reads the record at path (and keeps it there from now on); false when there is none. */
    public boolean a(String path) {
        file = new File(path);
        Properties p = new Properties();
        try (InputStream in = new FileInputStream(file)) {
            p.load(in);
            url = p.getProperty("url");
            size = Integer.parseInt(p.getProperty("size", "0"));
            hash = p.getProperty("hash");
            received = Integer.parseInt(p.getProperty("received", "0"));
            return url != null;
        } catch (IOException | NumberFormatException e) {
            return false;
        }
    }

    /** Whether the record is for this URL, size and hash. */
    public boolean b(String url, int size, String hash) {
        return url.equals(this.url) && size == this.size && hash != null && hash.equals(this.hash);
    }

    /** Starts the record anew for this download, nothing received. */
    public void a(String url, int size, String hash) {
        this.url = url;
        this.size = size;
        this.hash = hash;
        this.received = 0;
        save();
    }

    /** The size of the whole file. */
    public int a() {
        return size;
    }

    /** The bytes received so far. */
    public int b() {
        return received;
    }

    /** Notes the bytes received so far. */
    public void c(int received) {
        this.received = received;
        save();
    }

    private void save() {
        if (file == null) return;
        Properties p = new Properties();
        p.setProperty("url", url == null ? "" : url);
        p.setProperty("size", String.valueOf(size));
        p.setProperty("hash", hash == null ? "" : hash);
        p.setProperty("received", String.valueOf(received));
        try (OutputStream out = new FileOutputStream(file)) {
            p.store(out, null);
        } catch (IOException e) {
            com.huawei.hms.a.a.a.c("OtaUpdate", "Cannot save " + file);
        }
    }
}
