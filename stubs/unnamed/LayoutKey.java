// Stand-in for Compose UI's AlignmentLine: a line key whose merge keeps the first (min) or the last (max) position.
package unnamed;

public final class LayoutKey {
    public final boolean first;

    public LayoutKey(boolean first) {
        this.first = first;
    }

    public int merge(int a, int b) {
        return first ? Math.min(a, b) : Math.max(a, b);
    }
}
