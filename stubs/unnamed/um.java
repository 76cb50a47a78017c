// Stand-in for Compose foundation's FillElement: fill the available width, height or both by a fraction.
package unnamed;

public final class um extends ModifierElement {
    public um(int direction, float fraction) {
        super(FILL, direction, fraction);
    }
}
