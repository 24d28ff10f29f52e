// Stand-in for the Google Mobile Ads SDK's VideoController (shrunk name): no video ever plays.
package c.e.b.a.a;

import android.os.RemoteException;

public class o {

    public final Object a = new Object();
    public b b_4;

    public void a(o.a callbacks) {
    }

    public abstract static class a {
        /** The video ended. */
        public void a() {
        }
    }

    public interface b {
        void p4(boolean muted) throws RemoteException;
    }
}
