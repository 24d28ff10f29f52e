// Stand-in for the Google Mobile Ads SDK's initialization callback (shrunk name).
package c.e.b.a.e.a;

import android.content.Context;

public class fk2 {

    public fk2(ck2 manager, Context context) {
    }
}
