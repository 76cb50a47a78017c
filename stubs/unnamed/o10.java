// Stand-in for Compose foundation's BasicText: a node whose modifier carries the text and its style (defaults bit 2: no modifier).
package unnamed;

public final class o10 {
    private o10() {
    }

    public static void a(String text, g20 modifier, TextStyle style, int overflow, boolean softWrap, int maxLines, int minLines, Composer composer, int changed, int defaults) {
        g20 base = (defaults & 2) != 0 ? d20.a : modifier;
        composer.U();
        if (composer.Q) {
            composer.j(re.b);
        } else {
            composer.e0();
        }
        sz.B(composer, re.c, base.c(new ModifierElement(ModifierElement.TEXT, text, style)));
        composer.p(true);
    }
}
