// Stand-in for the ads SDK (obfuscated name c.d.b.a.a.b0.c_2): the start-up complete listener.
package c.d.b.a.a.b0;

public interface c_2 {
    void a(b_2 initializationStatus);
}
