/*
 * Both dismiss buttons share this class; setting the shared state to DownloadIdle hides the card
 * whatever it showed before.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The update card's dismiss click (kind 0 on the offer, 1 on the notice): hides the card.
 */
public final class DownloadDismissClick implements Function0 {
    public final MutableState state;
    public final int kind;

    public DownloadDismissClick(MutableState state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        state.setValue(DownloadIdle.INSTANCE);
        return Unit.INSTANCE;
    }
}
