// Stand-in for the Google Mobile Ads SDK's feature flag (shrunk name) with its default value.
package c.e.b.a.e.a;

public class i<T> {

    public final T defaultValue;

    public i(T defaultValue) {
        this.defaultValue = defaultValue;
    }
}
