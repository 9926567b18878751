// Stand-in for the ads SDK (obfuscated name c.d.b.a.a.n): the interstitial. No ad is served: a load ends in no fill on the listener set by then.
package c.d.b.a.a;

import android.content.Context;

import c.d.b.a.b.l.d_2;

public class n {
    public String adUnitId;
    public c_2 listener;

    public n(Context context) {
    }

    public void d(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void c(c_2 listener) {
        this.listener = listener;
    }

    public void b(f request) {
        d_2.post(() -> {
            if (listener != null) {
                listener.t(d_2.NO_FILL);
            }
        });
    }

    /** Whether an ad is loaded: never. */
    public boolean a() {
        return false;
    }

    /** Shows the loaded ad; there is none. */
    public void f() {
    }
}
