// Stand-in for the ads SDK (obfuscated name c.d.b.a.e.a.rn2): the native ad loader and its
// builder. No ad is served: a load ends in no fill on the ad listener set with w7.
package c.d.b.a.e.a;

import android.os.RemoteException;

import c.d.b.a.b.l.d_2;

public class rn2 {
    public v5 loadedListener;
    public y2 options;
    public am2 adListener;

    public void V7(v5 listener) throws RemoteException {
        loadedListener = listener;
    }

    public void t2(y2 options) throws RemoteException {
        this.options = options;
    }

    public void w7(am2 listener) throws RemoteException {
        adListener = listener;
    }

    public rn2 d2() throws RemoteException {
        return this;
    }

    public void T1(qp2 request) throws RemoteException {
        d_2.post(() -> {
            if (adListener != null) {
                adListener.a.t(d_2.NO_FILL);
            }
        });
    }
}
