// Stand-in for the ads SDK (obfuscated name c.d.b.a.a.q): the SDK entry: start-up and argument checks.
package c.d.b.a.a;

import android.content.Context;

import c.d.b.a.a.b0.c_2;
import c.d.b.a.b.l.d_2;
import c.d.b.a.e.a.xp2;

public class q {
    public static void m(Context context, c_2 listener) {
        xp2.f().c(context, null, listener);
    }

    public static void n(Context context, String appId) {
        xp2.f().c(context, appId, null);
    }

    public static <T> T g(T reference, String message) {
        return d_2.q0(reference, message);
    }
}
