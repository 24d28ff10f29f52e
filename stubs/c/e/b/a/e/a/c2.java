// Stand-in for the Google Mobile Ads SDK's native ad options parcel (shrunk name).
package c.e.b.a.e.a;

public class c2 {

    public c2(c.e.b.a.a.r.c_2 options) {
    }
}
