// Stand-in for Compose foundation's FillElement: fill the available width, height or both by a fraction.
package unnamed;

public final class FillElement extends ModifierElement {
    public FillElement(int direction, float fraction) {
        super(FILL, direction, fraction);
    }
}
