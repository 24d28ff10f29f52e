package app.exit.ads;

import android.app.Application;

/**
 * Holds the name of the font asset used by the exit screen.
 */

public class AppFonts extends Application {

    /**
     * Keep in step with the literal asset name that Exit_ListActivity.onCreate loads.
     */
    public static String fontFileName = "Roboto-Regular.ttf";
}
