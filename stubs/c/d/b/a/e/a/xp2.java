// Stand-in for the ads SDK (obfuscated name c.d.b.a.e.a.xp2): the SDK's start-up.
package c.d.b.a.e.a;

import android.content.Context;

import c.d.b.a.a.b0.b_2;
import c.d.b.a.a.b0.c_2;
import c.d.b.a.b.l.d_2;

public class xp2 {
    private static final xp2 instance = new xp2();

    public static xp2 f() {
        return instance;
    }

    /** Starts the SDK: the stand-in has nothing to start, so it reports done at once. */
    public void c(Context context, String appId, c_2 listener) {
        if (listener != null) {
            d_2.post(() -> listener.a(new b_2() {
            }));
        }
    }
}
