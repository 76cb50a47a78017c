// Stand-in for Compose ui-text's MultiParagraph: one line of the intrinsics' text; its width (up to the max width) and height, in pixels.
package unnamed;

public final class MultiParagraph {
    public final MultiParagraphIntrinsics paragraphIntrinsics;
    public final float width;
    public final float height;

    /**
     * Ignores maxLines and overflow and never wraps; Compose's MultiParagraph breaks lines to fit.
     */
    public MultiParagraph(MultiParagraphIntrinsics intrinsics, long constraints, int maxLines, int overflow) {
        paragraphIntrinsics = intrinsics;
        width = Math.min(intrinsics.getMaxIntrinsicWidth(), Constraints.getMaxWidth(constraints));
        height = intrinsics.measurer.height();
    }
}
