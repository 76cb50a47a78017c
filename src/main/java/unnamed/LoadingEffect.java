/*
 * Coroutine bodies for two long waits, picked by kind; create gives each run its own copy, so
 * label belongs to that run alone. Kind 5 builds the level through LevelGeneratorCoroutine on the
 * Default dispatcher and installs it with GameScreen.setSession, which also saves it. Kind 9 polls
 * DownloadController.status until the download leaves the in-progress state.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.DelayKt;
import kotlinx.coroutines.Dispatchers;

/**
 * Suspend blocks run as effects; the kind picks the body. Kind 5 is the game screen's level
 * loader (first = GameScreen, second = loading, third = the shown level's MutableState): while
 * loading, or when the screen's session is not the shown level, it builds that level off the main
 * thread, installs it and clears loading. Kind 9 follows a running download
 * (first = DownloadController, second = the DownloadInProgress, third = the card's MutableState):
 * it writes the download's state every half second until it completes or fails.
 */
public final class LoadingEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Object first;
    public final Object second;
    public final Object third;
    public final int kind;
    private int label;

    public LoadingEffect(Object first, Object second, Object third, Continuation continuation, int kind) {
        super(2, continuation);
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((LoadingEffect) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new LoadingEffect(first, second, third, continuation, kind);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        if (kind == 5) {
            GameScreen screen = (GameScreen) first;
            MutableState loading = (MutableState) second;
            if (label == 0) {
                GameSession session = screen.getSession();
                // Nothing to do when nothing is loading and the installed session already has the
                // requested level.
                if (!(Boolean) loading.getValue() && session != null && session.level == (Integer) ((MutableState) third).getValue()) {
                    return Unit.INSTANCE;
                }
                // label 1 marks the build as started, so a resume goes straight to installing the
                // result.
                label = 1;
                result = BuildersKt.withContext(Dispatchers.getDefault(), new LevelGeneratorCoroutine((MutableState) third, null, 0), this);
                if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return result;
                }
            }
            // setSession runs before loading is cleared, so by the time loading reads false the
            // new session is in place.
            screen.setSession((GameSession) result);
            loading.setValue(false);
            return Unit.INSTANCE;
        }
        DownloadController controller = (DownloadController) first;
        long id = ((DownloadInProgress) second).downloadId;
        while (true) {
            // Each pass reads the state, shows it, then stops or waits 500 ms. For example, a
            // download that finishes at 1.2 s shows as finished at the 1.5 s poll.
            DownloadState status = controller.status(id);
            ((MutableState) third).setValue(status);
            if (!(status instanceof DownloadInProgress)) {
                return Unit.INSTANCE;
            }
            label = 1;
            // After the delay, invokeSuspend is called again and re-enters this loop from the top;
            // kind 9 never reads label.
            if (DelayKt.delay(500L, this) == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return IntrinsicsKt.getCOROUTINE_SUSPENDED();
            }
        }
    }
}
