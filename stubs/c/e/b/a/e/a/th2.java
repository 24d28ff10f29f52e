// Stand-in for the Google Mobile Ads SDK's client registry (shrunk name): the ad client and the
// feature flag reader.
package c.e.b.a.e.a;

public class th2 {

    public static final th2 j = new th2();

    public final hh2 b = new hh2();
    public final Flags f = new Flags();

    public static class Flags {
        public <T> T a(i<T> flag) {
            return flag.defaultValue;
        }
    }
}
