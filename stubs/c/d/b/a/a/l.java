// Stand-in for the ads SDK (obfuscated name c.d.b.a.a.l): the full-screen ad callback.
package c.d.b.a.a;

public abstract class l {
    /** The ad was dismissed. */
    public void a() {
    }

    /** The ad was shown. */
    public void b() {
    }
}
