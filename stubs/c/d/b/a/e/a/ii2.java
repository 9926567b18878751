// Stand-in for the ads SDK (obfuscated name c.d.b.a.e.a.ii2): wraps the load callback of an app-open ad with its unit id.
package c.d.b.a.e.a;

import c.d.b.a.a.w.a_2;

public class ii2 {
    public final a_2.a_3 a;
    public final String b;

    public ii2(a_2.a_3 callback, String adUnitId) {
        a = callback;
        b = adUnitId;
    }
}
