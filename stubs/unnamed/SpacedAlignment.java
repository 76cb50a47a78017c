// Stand-in for the alignment lambda of Compose foundation's Arrangement.spacedBy (kind 0: Start/Top).
package unnamed;

public final class SpacedAlignment {
    public final int kind;

    public SpacedAlignment(int kind) {
        this.kind = kind;
    }
}
