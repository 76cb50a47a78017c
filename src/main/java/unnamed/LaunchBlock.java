/*
 * A coroutine body whose state machine has two states held in label: 0 makes the kind's suspending
 * call and 1 resumes after it. invoke makes a fresh copy through create for each run, so two
 * launches never share label. On resume, invokeSuspend is called again with the call's result, and
 * throwOnFailure rethrows a failure, cancellation included.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Suspend blocks handed to launch or run as effects; the kind picks the body. Kind 2 (MultiActionHandler case 7)
 * tracks the score for a node: it collects the holder's scores into the node until the node's scope is cancelled.
 * Kind 3 (a push button's effect) follows its interaction source (first) into the pressed state (second). Kind 6 is the
 * update card's start effect (first = DownloadController, second = the card's MutableState): it asks the feed for
 * a newer build off the main thread and offers it when there is one.
 */
public final class LaunchBlock extends SuspendLambda implements Function2<Object, Object, Object> {

    public final Object first;
    public final Object second;
    public final int kind;
    private int label;

    public LaunchBlock(Object first, Object second, Continuation continuation, int kind) {
        super(2, continuation);
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((LaunchBlock) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new LaunchBlock(first, second, continuation, kind);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        if (label == 0) {
            // label is set to 1 before the call may suspend, so a resume skips straight to
            // handling result.
            label = 1;
            if (kind == 6) {
                DownloadController controller = (DownloadController) first;
                Function2 check = (scope, continuation) -> controller.checkForUpdate();
                // The check runs on the IO dispatcher; its DownloadInfo or null arrives here, or
                // later as result.
                result = BuildersKt.withContext(Dispatchers.getIO(), check, this);
            } else if (kind == 3) {
                FlowCollector pressed = (interaction, continuation) -> {
                    ((MutableState) second).setValue(interaction);
                    return Unit.INSTANCE;
                };
                result = ((MutableInteractionSource) first).interactions.collect(pressed, this);
            } else {
                result = ((ScoreTrackerHolder) second).scores.collect((ScoreTrackingNode) first, this);
            }
            // COROUTINE_SUSPENDED means the call will resume this block later, so the block
            // returns it and waits.
            if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return result;
            }
        }
        // Only kind 6 has a value to use; kinds 2 and 3 end with Unit once their collect returns.
        // A null result leaves the card state as it was.
        if (kind == 6 && result != null) {
            ((MutableState) second).setValue(new DownloadAvailable((DownloadInfo) result));
        }
        return Unit.INSTANCE;
    }
}
