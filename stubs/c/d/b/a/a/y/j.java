// Stand-in for the ads SDK (obfuscated name c.d.b.a.a.y.j): the listener for a loaded native ad.
package c.d.b.a.a.y;

public interface j {
    void a(Object nativeAd);
}
