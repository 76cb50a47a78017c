// Stand-in for Compose ui-text's TextStyle: colour, size, weight, family, shadow and alignment as given.
package unnamed;

public final class TextStyle {
    public final long color;
    public final long fontSize;
    public final WeightCode fontWeight;
    public final FontFamily fontFamily;
    public final ShadowSpec shadow;
    public final int textAlign;

    public TextStyle(long color, long fontSize, WeightCode fontWeight, FontFamily fontFamily, ShadowSpec shadow, int textAlign, int mask) {
        this.color = color;
        this.fontSize = fontSize;
        this.fontWeight = fontWeight;
        this.fontFamily = fontFamily;
        this.shadow = shadow;
        this.textAlign = textAlign;
    }
}
