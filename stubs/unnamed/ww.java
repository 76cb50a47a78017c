// Stand-in for Compose foundation's LayoutWeightElement: weight(w) in a Row or Column.
package unnamed;

public final class ww extends ModifierElement {
    public ww(float weight) {
        super(WEIGHT, weight, null);
    }
}
