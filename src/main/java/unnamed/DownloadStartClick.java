/*
 * Runs when the user confirms the offered update, turning the card's state from available into
 * either progress or the notice.
 */
package unnamed;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The update card's confirm click: starts downloading the offered build and shows its progress,
 * or the notice when the download cannot start. The context (the activity showing the card) is
 * not needed for that: the controller holds the application context.
 */
public final class DownloadStartClick implements Function0 {
    public final DownloadController controller;
    public final Context context;
    public final DownloadAvailable available;
    public final MutableState state;

    public DownloadStartClick(DownloadController controller, Context context, DownloadAvailable available, MutableState state) {
        this.controller = controller;
        this.context = context;
        this.available = available;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        long id = controller.startDownload(available.info);
        // A started download shows 0 percent, indeterminate, until a status poll replaces it; the
        // -1 that startDownload returns for a refused request becomes the notice.
        state.setValue(id < 0 ? DownloadNotice.INSTANCE : new DownloadInProgress(id, 0, true));
        return Unit.INSTANCE;
    }
}
