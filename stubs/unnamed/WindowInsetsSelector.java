// Stand-in for Compose foundation's window-insets selector lambda: kind picks which insets pad.
package unnamed;

public final class WindowInsetsSelector {
    public final int kind;

    public WindowInsetsSelector(int kind) {
        this.kind = kind;
    }
}
