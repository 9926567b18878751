// Stand-in for the ads SDK (obfuscated name c.d.b.a.e.a.tm2): the factory of the SDK's remote clients.
package c.d.b.a.e.a;

public class tm2 {
}
