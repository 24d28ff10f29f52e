// Stand-in for the Google Mobile Ads SDK's AdLoader (shrunk name): every load answers no fill.
package c.e.b.a.a;

import android.content.Context;

import c.e.b.a.e.a.bi2;

public class c_2 {

    public static final int ERROR_CODE_NO_FILL = 3;

    private final bi2 loader;

    public c_2(Context context, bi2 loader) {
        this.loader = loader;
    }

    public void a(d_2 request) {
        loader.failLoad(ERROR_CODE_NO_FILL);
    }
}
