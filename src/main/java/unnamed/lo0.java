package unnamed;

/**
 * The update card's dismiss click (kind 0 on the offer, 1 on the notice): hides the card.
 */
public final class lo0 implements ComposeBlock {
    public final MutableState state;
    public final int kind;

    public lo0(MutableState state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        state.setValue(DownloadIdle.INSTANCE);
        return UnitValue.INSTANCE;
    }
}
