package unnamed;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Suspend blocks handed to launch; the kind picks the body. Kind 2 (MultiActionHandler case 7) tracks the score
 * for a node: it collects the holder's scores into the node until the node's scope is cancelled. The original
 * body of kind 2 is not in the code; this is the plainest reading of its name and captures.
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
        return ((LaunchBlock) create(scope, (Continuation) continuation)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new LaunchBlock(first, second, continuation, kind);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        if (label == 0) {
            label = 1;
            Object suspended = ((ScoreTrackerHolder) second).scores.collect((ScoreTrackingNode) first, this);
            if (suspended == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return suspended;
            }
        }
        return UnitValue.INSTANCE;
    }
}
