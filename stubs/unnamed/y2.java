// Stand-in for Compose UI's value-less node update lambdas (kind 0: the deactivated-node check, which has nothing to check here).
package unnamed;

public final class y2 implements ActionHandler {
    public final int kind;

    public y2(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object node) {
        return UnitValue.INSTANCE;
    }
}
