/*
 * A coroutine body written directly against SuspendLambda: invoke builds a fresh copy through
 * create and runs it, and invokeSuspend asks the frame clock for one frame at a time, each
 * answered by a new FrameUpdater. The three Ref holders are fields, so every FrameUpdater of one
 * run shares the frame time, the confetti flag and the state key across frames.
 */
package unnamed;

import android.view.View;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;

/** The game screen's frame loop: a FrameUpdater step on every frame until the effect leaves. */
public final class FrameLoop extends SuspendLambda implements Function2<Object, Object, Object> {
    public final GameScreen screen;
    public final ScreenState screenState;
    public final View view;
    private final Ref.LongRef frameTime = new Ref.LongRef();
    private final Ref.BooleanRef confettiFired = new Ref.BooleanRef();
    private final Ref.IntRef stateKey = new Ref.IntRef();

    public FrameLoop(GameScreen screen, ScreenState screenState, View view, Continuation continuation) {
        super(2, continuation);
        this.screen = screen;
        this.screenState = screenState;
        this.view = view;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((FrameLoop) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new FrameLoop(screen, screenState, view, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A cancelled or failed resume rethrows here, which is how the loop ends.
        ResultKt.throwOnFailure(result);
        while (true) {
            FrameUpdater step = new FrameUpdater(frameTime, screen, screenState, view, confettiFired, stateKey);
            // When the wait suspends, returning the marker hands control back; on resume
            // invokeSuspend starts again from the top and waits for the next frame.
            if (MonotonicFrameClock.withFrameNanos(step, this) == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return IntrinsicsKt.getCOROUTINE_SUSPENDED();
            }
        }
    }
}
