// Stand-in for Compose ui-text's MultiParagraph: one line of the intrinsics' text; d = width (up to the max width), e = height, in pixels.
package unnamed;

public final class u20 {
    public final g2 a;
    public final float d;
    public final float e;

    public u20(g2 intrinsics, long constraints, int maxLines, int overflow) {
        a = intrinsics;
        d = Math.min(intrinsics.c(), fg.g(constraints));
        e = intrinsics.measurer.height();
    }
}
