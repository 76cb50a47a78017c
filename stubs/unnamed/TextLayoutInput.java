// Stand-in for Compose ui-text's TextLayoutInput: what a text layout is measured from.
package unnamed;

import java.util.List;

/**
 * Equality here is identity, unlike Compose's TextLayoutInput, which compares every field.
 */
public final class TextLayoutInput {
    public final AnnotatedText text;
    public final TextStyle style;
    public final List placeholders;
    public final int maxLines;
    public final boolean softWrap;
    public final int overflow;
    public final FontResolver resolver;
    public final LayoutDirection direction;
    public final ScreenDensity density;
    public final long constraints;

    public TextLayoutInput(AnnotatedText text, TextStyle style, List placeholders, int maxLines, boolean softWrap, int overflow,
            FontResolver resolver, LayoutDirection direction, ScreenDensity density, long constraints) {
        this.text = text;
        this.style = style;
        this.placeholders = placeholders;
        this.maxLines = maxLines;
        this.softWrap = softWrap;
        this.overflow = overflow;
        this.resolver = resolver;
        this.direction = direction;
        this.density = density;
        this.constraints = constraints;
    }
}
