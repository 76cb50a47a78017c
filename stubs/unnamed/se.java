// Stand-in for Compose UI's ComposeUiNode.Companion (b), whose node constructor and setters are in re.
package unnamed;

public final class se {
    public static final se b = new se();

    private se() {
    }
}
