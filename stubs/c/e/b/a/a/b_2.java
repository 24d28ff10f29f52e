// Stand-in for the Google Mobile Ads SDK's AdListener (shrunk name); c(int) is the load failure.
package c.e.b.a.a;

public abstract class b_2 {

    public void c(int errorCode) {
    }
}
