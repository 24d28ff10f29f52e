package app.exit.ads;

import android.app.Application;
import android.content.Context;

/**
 * Holds a reference to the application context and the ad state flags.
 */
public class AppState extends Application {

    /**
     * Static fields shared across the process; nothing in this class sets them.
     */
    public static Context appContext;

    public static boolean adsEnabled;

    public static boolean adsAllowed;

    public static boolean adPending;

    public static String adUnitId = "";

}
