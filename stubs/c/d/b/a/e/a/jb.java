// Stand-in for the ads SDK (obfuscated name c.d.b.a.e.a.jb): the mediation adapter creator handed to each load.
package c.d.b.a.e.a;

public class jb {
}
