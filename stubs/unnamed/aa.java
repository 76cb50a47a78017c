// Stand-in for Compose foundation's Box: d = the box measure policy, a = an empty Box(modifier).
package unnamed;

public final class aa {
    private aa() {
    }

    public static u10 d(Alignment alignment) {
        return new u10(alignment);
    }

    public static void a(g20 modifier, Composer composer, int changed) {
        composer.U();
        if (composer.Q) {
            composer.j(re.b);
        } else {
            composer.e0();
        }
        sz.B(composer, re.e, d(EqualityPolicy.TopStartAlignment));
        sz.B(composer, re.c, nh.C(composer, modifier));
        composer.p(true);
    }
}
