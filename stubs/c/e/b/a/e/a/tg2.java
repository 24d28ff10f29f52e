// Stand-in for the Google Mobile Ads SDK's ad listener wrapper (shrunk name).
package c.e.b.a.e.a;

import c.e.b.a.a.b_2;

public class tg2 {

    public final b_2 listener;

    public tg2(b_2 listener) {
        this.listener = listener;
    }
}
