// Stand-in for a JSON tree node of the Google Mobile Ads SDK (shrunk name).
package c.e.b.a.e.a;

public class p02 {
}
