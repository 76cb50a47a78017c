// Stand-in for Compose foundation's Arrangement.spacedBy: a space in dp and its alignment lambda.
package unnamed;

public final class r7 {
    public final float space;
    public final p7 alignment;

    public r7(float space, p7 alignment) {
        this.space = space;
        this.alignment = alignment;
    }
}
