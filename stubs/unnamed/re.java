// Stand-in for Compose UI's ComposeUiNode companion members: b = Constructor, e/d/f/c = SetMeasurePolicy/SetResolvedCompositionLocals/SetCompositeKeyHash/SetModifier, g = ApplyOnDeactivatedNodeAssertion.
package unnamed;

public final class re {
    public static final sf b = new sf();
    public static final x5 e = new x5(0);
    public static final x5 d = new x5(1);
    public static final x5 f = new x5(2);
    public static final x5 c = new x5(3);
    public static final y2 g = new y2(0);

    private re() {
    }
}
