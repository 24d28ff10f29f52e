// Stand-in for the Google Mobile Ads SDK's RequestConfiguration (shrunk name); -1 is unset.
package c.e.b.a.a;

public class m {
    public int a = -1;
    public int b = -1;
}
