// Stand-in for Compose ui-text's FontVariation.weight setting: the 'wght' axis value.
package unnamed;

public final class WeightVariationSetting {
    public final int weight;

    /**
     * Accepts any int; FontVariation.weight throws outside 1..1000.
     */
    public WeightVariationSetting(int weight) {
        this.weight = weight;
    }
}
