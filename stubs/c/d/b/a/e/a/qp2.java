// Stand-in for the ads SDK (obfuscated name c.d.b.a.e.a.qp2): a built ad request.
package c.d.b.a.e.a;

import java.util.HashSet;
import java.util.Set;

public class qp2 {
    public final Set<String> testDevices;

    public qp2(tp2 builder) {
        testDevices = new HashSet<>(builder.d);
    }
}
