/*
 * Callback that populateNativeAd registers on each ad's video controller; it keeps the exit
 * activity that created it.
 */
package app.exit.ads;

import c.e.b.a.a.o;

import rb.exit.nativelibrary.Exit_ListActivity;

public class VideoEndCallback extends o.a {
    public final Exit_ListActivity activity;

    public VideoEndCallback(Exit_ListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {

    }
}
