// Stand-in for the ads SDK (obfuscated name c.d.b.a.e.a.gn2): the SDK's shared singletons; b is the client factory.
package c.d.b.a.e.a;

public class gn2 {
    public static final gn2 j = new gn2();
    public final tm2 b = new tm2();
}
