// Stand-in for Compose ui-graphics' Shadow (xg0): blur radius, colour and packed offset.
package unnamed;

public final class ShadowSpec {
    public final float blurRadius;
    public final long color;
    public final long offset;

    public ShadowSpec(float blurRadius, long color, long offset) {
        this.blurRadius = blurRadius;
        this.color = color;
        this.offset = offset;
    }
}
