// Stand-in for the ads SDK (obfuscated name c.d.b.a.a.c_2): the ad event listener; every event is optional.
package c.d.b.a.a;

public abstract class c_2 {
    /** The ad was closed. */
    public void q() {
    }

    /** The load failed with this error code (3: no fill). */
    public void t(int errorCode) {
    }

    /** An ad was loaded. */
    public void A() {
    }
}
