// Stand-in for the Google Mobile Ads SDK's AdSize (shrunk name).
package c.e.b.a.a;

import android.content.Context;

public class e {

    /** The anchored adaptive banner size for a width in dp. */
    public static e a(Context context, int width) {
        return new e();
    }
}
