// Stand-in for Compose UI's Owner: the host view a layout node is attached to.
package unnamed;

public final class Owner {
    public final ComposeContext view;

    public Owner(ComposeContext view) {
        this.view = view;
    }
}
