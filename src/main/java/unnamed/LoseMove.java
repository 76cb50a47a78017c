/*
 * A stateless queued move, shared through its single INSTANCE.
 */
package unnamed;

/** The level was lost: starts the lose glow. */
public final class LoseMove implements Move {
    public static final LoseMove INSTANCE = new LoseMove();

    private LoseMove() {
    }
}
