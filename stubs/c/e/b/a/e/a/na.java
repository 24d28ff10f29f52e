// Stand-in for the Google Mobile Ads SDK's mediation adapter registry (shrunk name).
package c.e.b.a.e.a;

import android.content.Context;

public class na {

    public static na b;

    public void b(Context context, String unused) {
    }
}
