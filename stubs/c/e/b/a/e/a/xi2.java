// Stand-in for the Google Mobile Ads SDK's ads service (shrunk name).
package c.e.b.a.e.a;

import android.os.RemoteException;

import c.e.b.a.c.b_2;

public class xi2 {

    public void e4(ck2.a initListener) throws RemoteException {
    }

    public void o4(sa adapterSource) throws RemoteException {
    }

    public void initialize() throws RemoteException {
    }

    public void T6(String unused, b_2<?> initCallback) throws RemoteException {
    }

    public void m3(yk2 requestConfiguration) throws RemoteException {
    }
}
