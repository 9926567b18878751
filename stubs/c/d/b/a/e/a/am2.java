// Stand-in for the ads SDK (obfuscated name c.d.b.a.e.a.am2): wraps the ad listener of a native load.
package c.d.b.a.e.a;

import c.d.b.a.a.c_2;

public class am2 {
    public final c_2 a;

    public am2(c_2 listener) {
        a = listener;
    }
}
