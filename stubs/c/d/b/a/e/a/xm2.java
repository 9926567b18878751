// Stand-in for the ads SDK (obfuscated name c.d.b.a.e.a.xm2): makes the ad manager of an app-open ad for a unit id.
package c.d.b.a.e.a;

import android.content.Context;

public class xm2 extends en2<yn2> {
    public final String adUnitId;

    public xm2(tm2 factory, Context context, im2 size, String adUnitId, jb adapterCreator) {
        this.adUnitId = adUnitId;
    }

    @Override
    public yn2 b(Context context, boolean remote) {
        return new yn2();
    }
}
