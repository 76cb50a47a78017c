/*
 * A single shared Move instance carrying no data, compared by identity.
 */
package unnamed;

/** The model changed as a whole (new level, shuffle, extra car, undo, revival): the simulation rebuilds from it. */
public final class EmptyMove implements Move {
    public static final EmptyMove INSTANCE = new EmptyMove();

    private EmptyMove() {
    }
}
