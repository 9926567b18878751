// Stand-in for the ads SDK (obfuscated name c.d.b.a.e.a.ki2): a loaded app-open ad. The stand-in serves none, so none is ever made.
package c.d.b.a.e.a;

import c.d.b.a.a.w.a_2;

public class ki2 extends a_2 {
    public final yn2 a;
    public final ji2 b = new ji2();

    public ki2(yn2 manager) {
        a = manager;
    }
}
