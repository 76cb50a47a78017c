// Stand-in for Compose animation's FiniteAnimationSpec: the spec a visibility transition animates with.
package unnamed;

public final class Transition {
}
