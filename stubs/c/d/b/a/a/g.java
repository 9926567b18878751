// Stand-in for the ads SDK (obfuscated name c.d.b.a.a.g): a banner size, as a width in dp.
package c.d.b.a.a;

import android.content.Context;

public class g {
    public final int width;

    public g(int width) {
        this.width = width;
    }

    public static g a(Context context, int width) {
        return new g(width);
    }
}
