// Stand-in for the ads SDK (obfuscated name c.d.b.a.a.e): the native ad loader, built from the context and the loader that rn2 makes.
package c.d.b.a.a;

import android.content.Context;

import c.d.b.a.e.a.rn2;

public class e {
    public final Context a;
    public final rn2 b;

    public e(Context context, rn2 loader) {
        a = context;
        b = loader;
    }
}
