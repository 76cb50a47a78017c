// Stand-in for Compose foundation helpers: l = clickable(onClick).
package unnamed;

public final class bd {
    private bd() {
    }

    public static g20 l(g20 modifier, ComposeBlock onClick) {
        return modifier.c(new ModifierElement(ModifierElement.CLICKABLE, onClick, Boolean.TRUE));
    }
}
