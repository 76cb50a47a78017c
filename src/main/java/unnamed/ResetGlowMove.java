/*
 * The private constructor leaves INSTANCE as the only value.
 */
package unnamed;

/** The level was won: starts the win glow. */
public final class ResetGlowMove implements Move {
    public static final ResetGlowMove INSTANCE = new ResetGlowMove();

    private ResetGlowMove() {
    }
}
