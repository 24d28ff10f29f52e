// Stand-in for the Google Mobile Ads SDK's flag set (shrunk name); r2 lets initialization run.
package c.e.b.a.e.a;

import android.content.Context;

public class v {

    public static final i<Boolean> r2 = new i<>(Boolean.TRUE);

    public static void a(Context context) {
    }
}
