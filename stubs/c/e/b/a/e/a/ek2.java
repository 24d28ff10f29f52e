// Stand-in for the Google Mobile Ads SDK's "initialization complete" task (shrunk name); the
// listener the code hands in has nothing to be told.
package c.e.b.a.e.a;

public class ek2 implements Runnable {

    public ek2(ck2 manager, c.e.b.a.a.u.c_2 listener) {
    }

    @Override
    public void run() {
    }
}
