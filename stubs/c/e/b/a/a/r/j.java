// Stand-in for the Google Mobile Ads SDK's UnifiedNativeAd and its loaded listener (shrunk names).
package c.e.b.a.a.r;

import c.e.b.a.a.o;

public abstract class j {

    /** Advertiser. */
    public abstract String a();

    /** Body. */
    public abstract String b();

    /** Call to action. */
    public abstract String c();

    /** Headline. */
    public abstract String d();

    /** Price. */
    public abstract String e();

    /** Star rating. */
    public abstract Double f();

    /** Store. */
    public abstract String g();

    public abstract o h();

    public interface a {
        void a(j nativeAd);
    }
}
