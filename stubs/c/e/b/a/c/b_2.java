// Stand-in for the Google Mobile Ads SDK's ObjectWrapper (shrunk name).
package c.e.b.a.c;

public class b_2<T> implements a {

    public b_2(T wrapped) {
    }
}
