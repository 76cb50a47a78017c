// Stand-in for Compose animation's fadeIn().
package unnamed;

public final class rl {
    private rl() {
    }

    public static vl a() {
        return new vl();
    }
}
