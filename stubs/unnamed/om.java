// Stand-in for Compose animation's Fade: the fade's animation spec.
package unnamed;

public final class om {
    public final xi0 spec;

    public om(xi0 spec) {
        this.spec = spec;
    }
}
