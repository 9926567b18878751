// Stand-in for the ads SDK (obfuscated name c.d.b.a.c.a_2): a wrapped object passed across a
// binder, with a_3.U0 to read one back from a binder.
package c.d.b.a.c;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface a_2 extends IInterface {
    String DESCRIPTOR = "c.d.b.a.c.a_2";

    abstract class a_3 extends Binder implements a_2 {
        /** The wrapper behind the binder: the local one, else one that holds the remote binder. */
        public static a_2 U0(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof a_2) {
                return (a_2) local;
            }
            return () -> binder;
        }
    }
}
