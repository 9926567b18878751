// Stand-in for the ads SDK (obfuscated name c.d.b.a.a.f): an ad request and its builder.
package c.d.b.a.a;

import c.d.b.a.e.a.tp2;

public class f {
    public final tp2 request;

    public f(a_2 builder) {
        request = builder.a;
    }

    public static class a_2 {
        public final tp2 a = new tp2();

        public f a() {
            return new f(this);
        }
    }
}
