// Stand-in for the Google Mobile Ads SDK's native ad loader factory (shrunk name).
package c.e.b.a.e.a;

import android.content.Context;

public class ph2 {

    public ph2(hh2 client, Context context, String adUnitId, sa adapterSource) {
    }

    public bi2 b(Context context, boolean unused) {
        return new bi2();
    }
}
