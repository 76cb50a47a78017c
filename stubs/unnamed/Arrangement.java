// Stand-in for Compose foundation's Arrangement values (Start, Top, SpaceEvenly) and onGloballyPositioned.
package unnamed;

import kotlin.jvm.functions.Function1;

public final class Arrangement {
    public static final Arrangement Start = new Arrangement("Start");
    public static final Arrangement Top = new Arrangement("Top");
    public static final Arrangement SpaceEvenly = new Arrangement("SpaceEvenly");
    public final String name;

    private Arrangement(String name) {
        this.name = name;
    }

    // onPositioned gets the coordinates (a Measure) once the host knows its size.
    public static Modifier onGloballyPositioned(Modifier modifier, Function1 onPositioned) {
        return modifier.then(new ModifierElement(ModifierElement.POSITIONED, onPositioned, null));
    }
}
