// Stand-in for Compose foundation's Spacer (b): an empty node with a modifier.
package unnamed;

public final class oy {
    private oy() {
    }

    public static void b(Composer composer, g20 modifier) {
        composer.U();
        if (composer.Q) {
            composer.j(re.b);
        } else {
            composer.e0();
        }
        sz.B(composer, re.c, modifier);
        composer.p(true);
    }
}
