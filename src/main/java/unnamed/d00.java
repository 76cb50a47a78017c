package unnamed;

/** A booster button: hands GameAction.entries[index] to onBooster. */
public final class d00 implements ComposeBlock {
    public final ActionHandler onBooster;
    public final int index;

    public d00(ActionHandler onBooster, int index) {
        this.onBooster = onBooster;
        this.index = index;
    }

    @Override
    public final Object invoke() {
        onBooster.invoke(GameAction.entries.get(index));
        return UnitValue.INSTANCE;
    }
}
