// Stand-in for Compose foundation's BoxScopeInstance (INSTANCE) and its align modifier (align(alignment)).
package unnamed;

public final class BoxScopeInstance {
    public static final BoxScopeInstance INSTANCE = new BoxScopeInstance();

    private BoxScopeInstance() {
    }

    public static Modifier align(Alignment alignment) {
        return new ModifierElement(ModifierElement.ALIGN, alignment, null);
    }
}
