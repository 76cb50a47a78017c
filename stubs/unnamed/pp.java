// Stand-in for Compose ui-text's FontVariation.Settings: a font's axis settings.
package unnamed;

public final class pp {
    public final op[] settings;

    public pp(op[] settings) {
        this.settings = settings;
    }
}
