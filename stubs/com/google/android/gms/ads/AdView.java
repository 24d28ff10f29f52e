// Stand-in for the Google Mobile Ads SDK's banner AdView: a real view that layouts can hold; no
// banner is ever filled.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import c.e.b.a.a.d_2;
import c.e.b.a.a.e;

public class AdView extends FrameLayout {

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(e adSize) {
    }

    /** No listener is set, so a load that finds no fill tells no one. */
    public void a(d_2 request) {
    }
}
