// Stand-in for the ads SDK (obfuscated name c.d.b.a.a.i): the banner view. It serves no ad, so it stays an empty view.
package c.d.b.a.a;

import android.content.Context;
import android.widget.FrameLayout;

public class i extends FrameLayout {
    public String adUnitId;
    public g adSize;

    public i(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(g adSize) {
        this.adSize = adSize;
    }

    /** Loads nothing: no ad is served, and the code sets no listener on the banner. */
    public void a(f request) {
    }
}
