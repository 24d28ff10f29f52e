// Shrunk name of MultiDexApplication, handed on to the served androidx.multidex.
package b.p;

import androidx.multidex.MultiDexApplication;

public class f extends MultiDexApplication {
}
