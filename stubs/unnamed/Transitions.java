// Stand-in for Compose animation's default visibility spec.
package unnamed;

public final class Transitions {
    public static final Transition NONE = new Transition();

    private Transitions() {
    }
}
