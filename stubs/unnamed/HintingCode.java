// Stand-in for a Compose UI text int setting class (the font hinting code): an int value class.
package unnamed;

public final class HintingCode {
    public final int value;

    public HintingCode(int value) {
        this.value = value;
    }
}
