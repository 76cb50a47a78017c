// Stand-in for Compose UI text's SpanStyle, reduced to the colour it gives.
package unnamed;

public final class StyleSpec {
    public final long color;

    public StyleSpec(long color) {
        this.color = color;
    }
}
