package unnamed;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.DelayKt;

/**
 * Suspend blocks run as effects; the kind picks the body. Kind 9 follows a running download
 * (first = DownloadController, second = the DownloadInProgress, third = the card's MutableState):
 * it writes the download's state every half second until it completes or fails.
 */
public final class g extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Object first;
    public final Object second;
    public final Object third;
    public final int kind;
    private int label;

    public g(Object first, Object second, Object third, Continuation continuation, int kind) {
        super(2, continuation);
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((g) create(scope, (Continuation) continuation)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new g(first, second, third, continuation, kind);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        DownloadController controller = (DownloadController) first;
        long id = ((DownloadInProgress) second).downloadId;
        while (true) {
            DownloadState status = controller.status(id);
            ((MutableState) third).setValue(status);
            if (!(status instanceof DownloadInProgress)) {
                return UnitValue.INSTANCE;
            }
            label = 1;
            if (DelayKt.delay(500L, this) == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return IntrinsicsKt.getCOROUTINE_SUSPENDED();
            }
        }
    }
}
