// Stand-in for Compose UI text's TextAlign: an int value class.
package unnamed;

public final class AlignCode {
    public final int value;

    public AlignCode(int value) {
        this.value = value;
    }
}
