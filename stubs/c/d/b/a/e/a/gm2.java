// Stand-in for the ads SDK (obfuscated name c.d.b.a.e.a.gm2): turns a request into the form sent with a load.
package c.d.b.a.e.a;

import android.content.Context;

public class gm2 {
    public static qp2 a(Context context, qp2 request) {
        return request;
    }
}
