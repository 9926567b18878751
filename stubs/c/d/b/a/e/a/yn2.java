// Stand-in for the ads SDK (obfuscated name c.d.b.a.e.a.yn2): the ad manager of an app-open ad.
// No ad is served: a load ends in no fill on the callback set with q2.
package c.d.b.a.e.a;

import android.os.RemoteException;

import c.d.b.a.a.o;
import c.d.b.a.b.l.d_2;
import c.d.b.a.c.a_2;

public class yn2 {
    public sm2 orientation;
    public ii2 callback;

    public void S3(sm2 orientation) throws RemoteException {
        this.orientation = orientation;
    }

    public void q2(ii2 callback) throws RemoteException {
        this.callback = callback;
    }

    public void a4(qp2 request) throws RemoteException {
        d_2.post(() -> {
            if (callback != null) {
                callback.a.a(new o(d_2.NO_FILL, "No fill."));
            }
        });
    }

    /** Shows the ad on the wrapped activity; the stand-in never has one to show. */
    public void B2(a_2 activity, ji2 showState) throws RemoteException {
    }
}
