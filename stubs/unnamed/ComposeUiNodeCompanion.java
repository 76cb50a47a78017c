// Stand-in for Compose UI's ComposeUiNode.Companion (INSTANCE), whose node constructor and setters are in ComposeUiNode.
package unnamed;

public final class ComposeUiNodeCompanion {
    public static final ComposeUiNodeCompanion INSTANCE = new ComposeUiNodeCompanion();

    private ComposeUiNodeCompanion() {
    }
}
