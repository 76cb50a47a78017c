// Stand-in for Compose ui-text's resource Font: its weight and variation settings (the font itself is the platform's, see FontResolver).
package unnamed;

public final class wc0 {
    public final WeightCode weight;
    public final pp variationSettings;

    public wc0(WeightCode weight, pp variationSettings) {
        this.weight = weight;
        this.variationSettings = variationSettings;
    }
}
