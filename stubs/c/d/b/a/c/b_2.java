// Stand-in for the ads SDK (obfuscated name c.d.b.a.c.b_2): wraps an object to pass to the SDK.
package c.d.b.a.c;

import android.os.IBinder;

public class b_2<T> extends a_2.a_3 {
    public final T wrapped;

    public b_2(T wrapped) {
        this.wrapped = wrapped;
        attachInterface(this, DESCRIPTOR);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
