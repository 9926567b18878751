// Stand-in for the ads SDK (obfuscated name c.d.b.a.e.a.sm2): the orientation of an app-open ad.
package c.d.b.a.e.a;

public class sm2 {
    public final int orientation;

    public sm2(int orientation) {
        this.orientation = orientation;
    }
}
