// Stand-in for the Google Mobile Ads SDK's logging and checking helpers (shrunk names).
package c.e.b.a.b.l;

import android.util.Log;

public class d_2 {

    private static final String TAG = "Ads";

    /** Whether the device is online, as the exit screen last found it. */
    public static boolean h;

    public static void E1(String message, Throwable error) {
        Log.e(TAG, message, error);
    }

    public static void I1(String message, Throwable error) {
        Log.w(TAG, message, error);
    }

    public static void X1(String message) {
        Log.i(TAG, message);
    }

    /** Throws a NullPointerException with the message when reference is null. */
    public static void s0(Object reference, Object message) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(message));
        }
    }
}
