// Stand-in for the ads SDK (obfuscated name c.d.b.a.e.a.tp2): the request builder; d holds the test device ids.
package c.d.b.a.e.a;

import java.util.HashSet;
import java.util.Set;

public class tp2 {
    public final Set<String> d = new HashSet<>();
}
