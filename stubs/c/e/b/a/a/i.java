// Stand-in for the Google Mobile Ads SDK's InterstitialAd (shrunk name): nothing is ever loaded.
package c.e.b.a.a;

import android.content.Context;

public class i {

    public i(Context context) {
    }

    public void b(String adUnitId) {
    }

    /** No listener is set, so a load that finds no fill tells no one. */
    public void a(d_2 request) {
    }
}
