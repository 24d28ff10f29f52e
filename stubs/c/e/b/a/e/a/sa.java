// Stand-in for the Google Mobile Ads SDK's mediation adapter source (shrunk name).
package c.e.b.a.e.a;

public class sa {
}
