// Stand-in for HMS SDK (com.huawei.hms.update.b.a.d, as the app's HMS update files name it): an offered
// update: version code a, package URL b, size c (bytes), SHA-256 d; built with d.a.
package com.huawei.hms.update.b.a;

public class d {

    public final int a;
    public final String b;
    public final int c;
    public final String d;

    d(int version, String url, int size, String hash) {
        this.a = version;
        this.b = url;
        this.c = size;
        this.d = hash;
    }

    public static class a {
        private int version;
        private String url;
        private int size;
        private String hash;

        public a a(int version) {
            this.version = version;
            return this;
        }

        public a a(String url) {
            this.url = url;
            return this;
        }

        public a b(int size) {
            this.size = size;
            return this;
        }

        public a b(String hash) {
            this.hash = hash;
            return this;
        }

        public d a() {
            return new d(version, url, size, hash);
        }
    }
}
