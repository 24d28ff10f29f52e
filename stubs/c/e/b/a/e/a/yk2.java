// Stand-in for the Google Mobile Ads SDK's request configuration parcel (shrunk name).
package c.e.b.a.e.a;

import c.e.b.a.a.m;

public class yk2 {

    public yk2(m configuration) {
    }
}
