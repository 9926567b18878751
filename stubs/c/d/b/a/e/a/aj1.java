// Stand-in for the ads SDK (obfuscated name c.d.b.a.e.a.aj1): a key type of the SDK's typed maps (StringUtils.putTypedPairs).
package c.d.b.a.e.a;

public class aj1 {
}
