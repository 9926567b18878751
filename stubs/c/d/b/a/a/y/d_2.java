// Stand-in for the ads SDK (obfuscated name c.d.b.a.a.y.d_2): native ad options and their builder.
package c.d.b.a.a.y;

import c.d.b.a.a.v;

public class d_2 {
    public final v videoOptions;

    public d_2(v videoOptions) {
        this.videoOptions = videoOptions;
    }

    public static class a_2 {
        public v e;

        public d_2 a() {
            return new d_2(e);
        }
    }
}
