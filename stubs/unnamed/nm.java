// Stand-in for Compose animation's ExitTransition (fadeOut): hidden at once here.
package unnamed;

public final class nm {
    public final en0 data;

    public nm(en0 data) {
        this.data = data;
    }
}
