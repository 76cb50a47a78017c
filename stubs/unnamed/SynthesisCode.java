// Stand-in for Compose UI text's FontSynthesis: an int value class.
package unnamed;

public final class SynthesisCode {
    public final int value;

    public SynthesisCode(int value) {
        this.value = value;
    }
}
