// Stand-in for the Google Mobile Ads SDK's AdRequest and its Builder (shrunk names).
package c.e.b.a.a;

import android.os.Bundle;

public class d_2 {

    public static class a {
        public a a(Class<?> adapterClass, Bundle networkExtras) {
            return this;
        }

        public d_2 b() {
            return new d_2();
        }
    }
}
