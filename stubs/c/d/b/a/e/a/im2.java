// Stand-in for the ads SDK (obfuscated name c.d.b.a.e.a.im2): the size of an app-open ad.
package c.d.b.a.e.a;

public class im2 {
    public static im2 i() {
        return new im2();
    }
}
