// Stand-in for the ads SDK (obfuscated name c.d.b.a.e.a.ji2): the show state of a loaded app-open ad; b is its full-screen callback.
package c.d.b.a.e.a;

import c.d.b.a.a.l;

public class ji2 {
    public l b;
}
