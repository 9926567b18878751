// Stand-in for the ads SDK (obfuscated name c.d.b.a.e.a.en2): makes a remote client for the given context.
package c.d.b.a.e.a;

import android.content.Context;

public abstract class en2<T> {
    public abstract T b(Context context, boolean remote);
}
