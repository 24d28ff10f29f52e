// Stand-in for the Google Mobile Ads SDK's settings manager (shrunk name): one per process, with
// the lock, the initialized flag, the ads service and the request configuration the code reads.
package c.e.b.a.e.a;

import android.content.Context;

import c.e.b.a.a.m;

public class ck2 {

    private static final ck2 instance = new ck2();

    public final Object a_4 = new Object();
    public boolean c_4;
    public xi2 b_4;
    public final m e = new m();
    public hk2 f;

    public static ck2 c() {
        return instance;
    }

    public void b(Context context) {
        if (b_4 == null) {
            b_4 = new xi2();
        }
    }

    /** The SDK's version string. */
    public String a() {
        return "0.0.0";
    }

    public class a {
        public a(c.e.b.a.a.u.c_2 listener, Object unused) {
        }
    }
}
