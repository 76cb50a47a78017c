// Stand-in for Compose helpers: p = clip(shape).
package unnamed;

public final class tu {
    private tu() {
    }

    public static g20 p(g20 modifier, vd0 shape) {
        return modifier.c(new ModifierElement(ModifierElement.CLIP, shape, null));
    }
}
