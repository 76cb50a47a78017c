// Stand-in for Compose ui-text's MultiParagraphIntrinsics: getMaxIntrinsicWidth, and getHasStaleResolvedFonts (never: fonts are resolved once).
package unnamed;

import java.util.List;

public final class MultiParagraphIntrinsics {
    public final TextMeasurer measurer;

    public MultiParagraphIntrinsics(AnnotatedText text, TextStyle style, List placeholders, FontResolver resolver, ScreenDensity density) {
        measurer = new TextMeasurer(text.text, style, placeholders, placeholders, resolver, density);
    }

    public final float getMaxIntrinsicWidth() {
        return measurer.measure();
    }

    public final boolean getHasStaleResolvedFonts() {
        return false;
    }
}
