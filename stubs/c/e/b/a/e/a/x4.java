// Stand-in for the Google Mobile Ads SDK's native ad loaded-listener wrapper (shrunk name).
package c.e.b.a.e.a;

import c.e.b.a.a.r.j;

public class x4 {

    public x4(j.a listener) {
    }
}
