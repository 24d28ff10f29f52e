// Stand-in for the Google Mobile Ads SDK's loaded unified native ad (shrunk name); never loaded.
package c.e.b.a.e.a;

import c.e.b.a.a.r.j;

public abstract class m4 extends j {
    public l2 c_4;
}
