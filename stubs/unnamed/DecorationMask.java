// Stand-in for Compose UI text's TextDecoration (its line mask): an int value class.
package unnamed;

public final class DecorationMask {
    public final int value;

    public DecorationMask(int value) {
        this.value = value;
    }
}
