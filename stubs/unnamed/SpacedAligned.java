// Stand-in for Compose foundation's Arrangement.spacedBy: a space in dp and its alignment lambda.
package unnamed;

public final class SpacedAligned {
    public final float space;
    public final SpacedAlignment alignment;

    public SpacedAligned(float space, SpacedAlignment alignment) {
        this.space = space;
        this.alignment = alignment;
    }
}
