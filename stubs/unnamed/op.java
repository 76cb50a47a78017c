// Stand-in for Compose ui-text's FontVariation.weight setting: the 'wght' axis value.
package unnamed;

public final class op {
    public final int weight;

    public op(int weight) {
        this.weight = weight;
    }
}
