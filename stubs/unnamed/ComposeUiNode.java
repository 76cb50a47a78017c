// Stand-in for Compose UI's ComposeUiNode companion members: Constructor, SetMeasurePolicy/SetResolvedCompositionLocals/SetCompositeKeyHash/SetModifier, ApplyOnDeactivatedNodeAssertion.
package unnamed;

public final class ComposeUiNode {
    public static final LayoutNodeFactory Constructor = new LayoutNodeFactory();
    public static final NodeSetter SetMeasurePolicy = new NodeSetter(0);
    public static final NodeSetter SetResolvedCompositionLocals = new NodeSetter(1);
    public static final NodeSetter SetCompositeKeyHash = new NodeSetter(2);
    public static final NodeSetter SetModifier = new NodeSetter(3);
    public static final NodeUpdate ApplyOnDeactivatedNodeAssertion = new NodeUpdate(0);

    private ComposeUiNode() {
    }
}
