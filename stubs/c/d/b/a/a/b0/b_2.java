// Stand-in for the ads SDK (obfuscated name c.d.b.a.a.b0.b_2): the start-up status.
package c.d.b.a.a.b0;

public interface b_2 {
}
