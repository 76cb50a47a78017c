// Stand-in for Compose ui-text's FontVariation.Settings: a font's axis settings.
package unnamed;

public final class FontVariationSettings {
    public final WeightVariationSetting[] settings;

    public FontVariationSettings(WeightVariationSetting[] settings) {
        this.settings = settings;
    }
}
