// Stand-in for the Google Mobile Ads SDK's VideoOptions and its Builder (shrunk names).
package c.e.b.a.a;

public class p {

    public p(a builder, Object unused) {
    }

    public static class a {
        public boolean a;
    }
}
