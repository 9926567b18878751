// Stand-in for the ads SDK (obfuscated name c.d.b.a.e.a.cn2): makes the native ad loader builder for a unit id.
package c.d.b.a.e.a;

import android.content.Context;

public class cn2 extends en2<rn2> {
    public final String adUnitId;

    public cn2(tm2 factory, Context context, String adUnitId, jb adapterCreator) {
        this.adUnitId = adUnitId;
    }

    @Override
    public rn2 b(Context context, boolean remote) {
        return new rn2();
    }
}
