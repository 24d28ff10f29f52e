// Stand-in for the Google Mobile Ads SDK's native ad image (shrunk name).
package c.e.b.a.e.a;

import android.graphics.drawable.Drawable;

public class l2 {
    public Drawable b;
}
