// Stand-in for Compose UI's SemanticsProperties keys.
package unnamed;

public final class Keys {
    /**
     * This is a plain String here, where Compose's SemanticsProperties.Text is a
     * SemanticsPropertyKey.
     */
    public static final String TEXT = "Text";

    private Keys() {
    }
}
