// Stand-in for Compose UI's host-view insets listener: the insets values per type and the display-cutout rectangles.
package unnamed;

public final class InsetsListener {
    public final Table sizes = new Table();
    public final Table table = new Table();
    public final Slots lookaheadStates = new Slots();
    public final TypeList lookaheadTypes = new TypeList();

    public InsetsListener() {
        for (InsetsSpec spec : InsetsTypes.KEYS) {
            table.map.put(spec, new InsetsEntry(spec));
        }
    }
}
