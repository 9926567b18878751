// Stand-in for the ads SDK (obfuscated name c.d.b.a.e.a.v5): wraps the loaded-ad listener of a native load.
package c.d.b.a.e.a;

import c.d.b.a.a.y.j;

public class v5 {
    public final j a;

    public v5(j listener) {
        a = listener;
    }
}
