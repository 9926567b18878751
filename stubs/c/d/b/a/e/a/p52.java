// Stand-in for the ads SDK (obfuscated name c.d.b.a.e.a.p52): a value type of the SDK's typed maps (StringUtils.putTypedPairs).
package c.d.b.a.e.a;

public class p52 {
}
