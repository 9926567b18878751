// Stand-in for the ads SDK (obfuscated name c.d.b.a.a.v): video options and their builder.
package c.d.b.a.a;

public class v {
    public final boolean startMuted;

    public v(boolean startMuted) {
        this.startMuted = startMuted;
    }

    public static class a_2 {
        public boolean a = true;

        public v a() {
            return new v(a);
        }
    }
}
