// Stand-in for the alignment lambda of Compose foundation's Arrangement.spacedBy (kind 0: Start/Top).
package unnamed;

public final class p7 {
    public final int kind;

    public p7(int kind) {
        this.kind = kind;
    }
}
