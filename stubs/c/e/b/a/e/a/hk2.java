// Stand-in for the Google Mobile Ads SDK's "initialization unavailable" status (shrunk name).
package c.e.b.a.e.a;

public class hk2 {

    public hk2(ck2 manager) {
    }
}
