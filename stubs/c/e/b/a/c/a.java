// Stand-in for the Google Mobile Ads SDK's IObjectWrapper and its Stub (shrunk names).
package c.e.b.a.c;

import android.os.IBinder;

public interface a {

    abstract class a_2 {
        /** This stand-in has no remote objects, so no binder wraps one. */
        public static a J0(IBinder binder) {
            return null;
        }
    }
}
