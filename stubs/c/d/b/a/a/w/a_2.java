// Stand-in for the ads SDK (obfuscated name c.d.b.a.a.w.a_2): the app-open ad and its load callback.
package c.d.b.a.a.w;

import c.d.b.a.a.o;

public abstract class a_2 {
    public abstract static class a_3 {
        /** An ad was loaded. */
        public void b(a_2 ad) {
        }

        /** The load failed. */
        public void a(o loadAdError) {
        }
    }
}
