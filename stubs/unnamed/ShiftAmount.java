// Stand-in for Compose UI text's BaselineShift: a fraction of the line height.
package unnamed;

public final class ShiftAmount {
    public final float multiplier;

    public ShiftAmount(float multiplier) {
        this.multiplier = multiplier;
    }
}
