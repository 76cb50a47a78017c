// Stand-in for Compose foundation's LayoutWeightElement: weight(w) in a Row or Column.
package unnamed;

public final class LayoutWeightElement extends ModifierElement {
    public LayoutWeightElement(float weight) {
        super(WEIGHT, weight, null);
    }
}
