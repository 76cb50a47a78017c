// Stand-in for Compose foundation's window-insets selector lambda: kind picks which insets pad.
package unnamed;

public final class so0 {
    public final int kind;

    public so0(int kind) {
        this.kind = kind;
    }
}
