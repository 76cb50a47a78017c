package unnamed;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

/**
 * Suspend blocks run as effects; the kind picks the body. Kind 6 is the update card's start
 * effect (first = DownloadController, second = the card's MutableState): it asks the feed for a
 * newer build off the main thread and offers it when there is one.
 */
public final class e extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Object first;
    public final Object second;
    public final int kind;
    private int label;

    public e(Object first, Object second, Continuation continuation, int kind) {
        super(2, continuation);
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((e) create(scope, (Continuation) continuation)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new e(first, second, continuation, kind);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        DownloadController controller = (DownloadController) first;
        if (label == 0) {
            label = 1;
            Function2 check = (scope, continuation) -> controller.checkForUpdate();
            result = BuildersKt.withContext(Dispatchers.getIO(), check, this);
            if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return result;
            }
        }
        if (result != null) {
            ((MutableState) second).setValue(new DownloadAvailable((DownloadInfo) result));
        }
        return UnitValue.INSTANCE;
    }
}
