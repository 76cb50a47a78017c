// Stand-in for kotlin's require failure: throws IllegalArgumentException.
package unnamed;

public final class Checks {
    private Checks() {
    }

    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }
}
