// Stand-in for Compose animation's EnterTransition (fadeIn): shown at once here.
package unnamed;

public final class EnterTransition {
}
