// Stand-in for the ads SDK (obfuscated name c.d.b.a.e.a.y2): wraps the native ad options.
package c.d.b.a.e.a;

import c.d.b.a.a.y.d_2;

public class y2 {
    public final d_2 a;

    public y2(d_2 options) {
        a = options;
    }
}
