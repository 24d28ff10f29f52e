// Stand-in for shrunk outside code whose job the app's files don't tell; the screens' onResume
// only asks it for a value and goes on either way.
package c.b.a.a;

public class b_2 {

    public static Object a() {
        return null;
    }
}
