/*
 * Holds one process-wide Context in a static field, which stays null until something assigns it.
 */
package app.permission.ui;

import android.content.Context;

public class AppContextHolder {

    public static Context context;

}
