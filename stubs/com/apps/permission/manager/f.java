// Stand-in for shrunk outside code whose job the app's files don't tell; the back of the one-group
// list calls it before finishing.
package com.apps.permission.manager;

public class f {

    public static void a() {
    }
}
