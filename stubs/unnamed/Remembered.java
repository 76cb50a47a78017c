// Stand-in for Compose runtime's Composer.Empty: what rememberedValue returns for a slot not yet written.
package unnamed;

public final class Remembered {
    public static final Remembered EMPTY = new Remembered();

    private Remembered() {
    }

    @Override
    public final String toString() {
        return "Empty";
    }
}
