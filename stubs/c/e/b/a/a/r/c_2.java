// Stand-in for the Google Mobile Ads SDK's NativeAdOptions and its Builder (shrunk names).
package c.e.b.a.a.r;

import c.e.b.a.a.p;

public class c_2 {

    public static class a {
        public p e;

        public c_2 a() {
            return new c_2();
        }
    }
}
