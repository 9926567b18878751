// Stand-in for the ads SDK (obfuscated name c.d.b.a.a.o): a load error.
package c.d.b.a.a;

public class o {
    public final int code;
    public final String message;

    public o(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
