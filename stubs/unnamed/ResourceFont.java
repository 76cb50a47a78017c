// Stand-in for Compose ui-text's resource Font: its weight and variation settings (the font itself is the platform's, see FontResolver).
package unnamed;

public final class ResourceFont {
    public final WeightCode weight;
    public final FontVariationSettings variationSettings;

    public ResourceFont(WeightCode weight, FontVariationSettings variationSettings) {
        this.weight = weight;
        this.variationSettings = variationSettings;
    }
}
