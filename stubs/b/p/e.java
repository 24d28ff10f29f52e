// Shrunk name of MultiDex, handed on to the served androidx.multidex.
package b.p;

import android.content.Context;

import androidx.multidex.MultiDex;

public class e {

    public static void f(Context context) {
        MultiDex.install(context);
    }
}
