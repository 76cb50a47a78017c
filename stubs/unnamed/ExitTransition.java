// Stand-in for Compose animation's ExitTransition (fadeOut): hidden at once here.
package unnamed;

public final class ExitTransition {
    public final TransitionData data;

    public ExitTransition(TransitionData data) {
        this.data = data;
    }
}
