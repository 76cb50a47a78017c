// Stand-in for Compose ui-text's resolveDefaults(TextStyle, LayoutDirection): fills unset colour, size and weight.
package unnamed;

public final class TextStyles {
    private TextStyles() {
    }

    // Unset: colour Ids.unspecified (black), size without a unit type (14 sp), weight null (400).
    public static TextStyle resolveDefaults(TextStyle style, LayoutDirection direction) {
        long color = style.color == Ids.unspecified ? Ids.BLACK : style.color;
        long size = style.fontSize >>> 32 == 0 ? ComposeHelpers.packWithFloat(14) : style.fontSize;
        WeightCode weight = style.fontWeight == null ? WeightCode.defaultValue : style.fontWeight;
        // Unlike Compose, direction goes unused, and family and alignment stay unresolved.
        return new TextStyle(color, size, weight, style.fontFamily, style.shadow, style.textAlign, 0);
    }
}
