// Stand-in for Compose UI text's FontStyle: an int value class.
package unnamed;

public final class StyleCode {
    public final int value;

    public StyleCode(int value) {
        this.value = value;
    }
}
