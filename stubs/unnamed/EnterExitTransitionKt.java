// Stand-in for Compose animation's fadeIn().
package unnamed;

public final class EnterExitTransitionKt {
    private EnterExitTransitionKt() {
    }

    public static EnterTransition fadeIn() {
        return new EnterTransition();
    }
}
