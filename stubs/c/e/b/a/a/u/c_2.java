// Stand-in for the Google Mobile Ads SDK's OnInitializationCompleteListener (shrunk name).
package c.e.b.a.a.u;

public interface c_2 {
}
