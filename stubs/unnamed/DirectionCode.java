// Stand-in for Compose UI text's TextDirection: an int value class.
package unnamed;

public final class DirectionCode {
    public final int value;

    public DirectionCode(int value) {
        this.value = value;
    }
}
