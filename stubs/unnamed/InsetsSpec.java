// Stand-in for Compose UI's WindowInsetsRulers: one insets type's current and maximum rulers.
package unnamed;

public final class InsetsSpec {
    public final String name;
    public final InsetType currentKey;
    public final InsetType maximumKey;

    public InsetsSpec(String name) {
        this.name = name;
        this.currentKey = new InsetType(name);
        this.maximumKey = new InsetType(name + ".maximum");
    }
}
