// Stand-in for Compose foundation's Arrangement values (b = Start, c = Top, d = SpaceEvenly) and onGloballyPositioned (C).
package unnamed;

public final class r3 {
    public static final r3 b = new r3("Start");
    public static final r3 c = new r3("Top");
    public static final r3 d = new r3("SpaceEvenly");
    public final String name;

    private r3(String name) {
        this.name = name;
    }

    // onPositioned gets the coordinates (a Measure) once the host knows its size.
    public static g20 C(g20 modifier, ActionHandler onPositioned) {
        return modifier.c(new ModifierElement(ModifierElement.POSITIONED, onPositioned, null));
    }
}
