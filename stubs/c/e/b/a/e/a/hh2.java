// Stand-in for the Google Mobile Ads SDK's ad client (shrunk name).
package c.e.b.a.e.a;

public class hh2 {
}
