/*
 * Maps the bundled city table: a list of ArrBean entries, each holding one list of city names per
 * initial letter, read through one getter per letter. There are only getters, so the lists come
 * from whatever parses the data.
 */
package melrivel.shichao.wenle.data;

import java.util.List;

/**
 * 城市选择表 (assets/my_city.json): arr 只用第一项, 每个字母一组城市名; arr 的项数是展开的字母组数 (22)
 */
public class AddressData {

    private List<ArrBean> arr;

    public List<ArrBean> getArr() {
        return arr;
    }

    /**
     * The letter groups run from a to z without i, o, u and v, 22 fields in all, which matches the
     * 22 in the class comment.
     */
    public static class ArrBean {

        /**
         * A group that nothing fills stays null rather than an empty list, so check it before
         * iterating.
         */
        private List<String> a;
        private List<String> b;
        private List<String> c;
        private List<String> d;
        private List<String> e;
        private List<String> f;
        private List<String> g;
        private List<String> h;
        private List<String> j;
        private List<String> k;
        private List<String> l;
        private List<String> m;
        private List<String> n;
        private List<String> p;
        private List<String> q;
        private List<String> r;
        private List<String> s;
        private List<String> t;
        private List<String> w;
        private List<String> x;
        private List<String> y;
        private List<String> z;

        /**
         * The getters follow the field order; a new letter group needs both a field and a getter
         * here.
         */
        public List<String> getA() {
            return a;
        }

        public List<String> getB() {
            return b;
        }

        public List<String> getC() {
            return c;
        }

        public List<String> getD() {
            return d;
        }

        public List<String> getE() {
            return e;
        }

        public List<String> getF() {
            return f;
        }

        public List<String> getG() {
            return g;
        }

        public List<String> getH() {
            return h;
        }

        public List<String> getJ() {
            return j;
        }

        public List<String> getK() {
            return k;
        }

        public List<String> getL() {
            return l;
        }

        public List<String> getM() {
            return m;
        }

        public List<String> getN() {
            return n;
        }

        public List<String> getP() {
            return p;
        }

        public List<String> getQ() {
            return q;
        }

        public List<String> getR() {
            return r;
        }

        public List<String> getS() {
            return s;
        }

        public List<String> getT() {
            return t;
        }

        public List<String> getW() {
            return w;
        }

        public List<String> getX() {
            return x;
        }

        public List<String> getY() {
            return y;
        }

        public List<String> getZ() {
            return z;
        }
    }
}
