// Stand-in for Compose UI graphics' Shadow: blur radius, colour and packed offset.
package unnamed;

public final class ShadowSpec {
    // Shadow.None; TypeDispatcher case 21 reads it and discards it.
    public static final ShadowSpec defaultValue = new ShadowSpec(0.0f, Ids.BLACK, 0L);

    public final float blurRadius;
    public final long color;
    public final long offset;

    public ShadowSpec(float blurRadius, long color, long offset) {
        this.blurRadius = blurRadius;
        this.color = color;
        this.offset = offset;
    }
}
