// Stand-in for the Google Mobile Ads SDK's native ad loader builder (shrunk name). It keeps the
// listeners the code registers; Q3 builds the loader, and a load ends in the failure listener.
package c.e.b.a.e.a;

import android.os.RemoteException;

public class bi2 {

    private tg2 adListener;

    public void F6(x4 loadedListener) throws RemoteException {
    }

    public void o1(c2 options) throws RemoteException {
    }

    public void y2(tg2 adListener) throws RemoteException {
        this.adListener = adListener;
    }

    public bi2 Q3() throws RemoteException {
        return this;
    }

    public void failLoad(int errorCode) {
        if (adListener != null) {
            adListener.listener.c(errorCode);
        }
    }
}
