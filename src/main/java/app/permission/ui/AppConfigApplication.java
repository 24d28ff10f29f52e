/*
 * Application subclass that holds two mutable static settings: a font file name and a store-page
 * URL prefix that ends in "id=".
 */
package app.permission.ui;

import android.app.Application;

public class AppConfigApplication extends Application {

    public static  String fontFileName="Roboto-Regular.ttf";
    public static  String playStoreUrl="https://play.google.com/store/apps/details?id=";

}
