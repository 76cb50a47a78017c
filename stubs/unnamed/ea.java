// Stand-in for Compose foundation's BoxScopeInstance (field a) and its align modifier (a(alignment)).
package unnamed;

public final class ea {
    public static final ea a = new ea();

    private ea() {
    }

    public static g20 a(Alignment alignment) {
        return new ModifierElement(ModifierElement.ALIGN, alignment, null);
    }
}
