// Stand-in for the Google Mobile Ads SDK's main-thread handler holder (shrunk name).
package c.e.b.a.e.a;

import android.os.Handler;
import android.os.Looper;

public class vm {

    public static final Handler b = new Handler(Looper.getMainLooper());
}
