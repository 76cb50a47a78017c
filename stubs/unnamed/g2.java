// Stand-in for Compose ui-text's MultiParagraphIntrinsics: c = maxIntrinsicWidth, b = hasStaleResolvedFonts (never: fonts are resolved once).
package unnamed;

import java.util.List;

public final class g2 {
    public final TextMeasurer measurer;

    public g2(AnnotatedText text, TextStyle style, List placeholders, FontResolver resolver, ScreenDensity density) {
        measurer = new TextMeasurer(text.text, style, placeholders, placeholders, resolver, density);
    }

    public final float c() {
        return measurer.measure();
    }

    public final boolean b() {
        return false;
    }
}
