/*
 * Plays two roles: as the pointer-input block it starts drag detection only in 3D, and as the
 * Function2 it is the per-drag callback that moves screen.targetYaw and screen.targetPitch.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.PointerInputScope;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.RangesKt;
import kotlinx.coroutines.DelayKt;

/**
 * The play field's drag handler, restarted whenever the 3D view is turned on or off: in 3D a drag
 * turns the camera (sideways: yaw) and tilts it (up and down: pitch, from straight down to 60°).
 */
public final class CameraDragHandler implements PointerInputEventHandler, Function2 {
    /** Degrees per pixel dragged. */
    static final float TURN = 0.25f;
    public final GameScreen screen;

    public CameraDragHandler(GameScreen screen) {
        this.screen = screen;
    }

    @Override
    public final Object invoke(PointerInputScope scope, Continuation continuation) {
        if (screen.isThreeD()) {
            scope.detectDragGestures(this);
        }
        // In 2D no detector runs, and awaitCancellation keeps the block suspended until it is
        // cancelled.
        return DelayKt.awaitCancellation(continuation);
    }

    /** One drag step: the change and the packed distance moved. */
    @Override
    public final Object invoke(Object change, Object dragAmount) {
        long amount = (Long) dragAmount;
        // The high 32 bits hold the x distance and the low 32 bits the y: dragging 40 px right and
        // 20 px down adds 10° of yaw and 5° of pitch, the pitch then clamped to 0..60 while yaw
        // has no bound.
        screen.targetYaw += Float.intBitsToFloat((int) (amount >> 32)) * TURN;
        screen.targetPitch = RangesKt.coerceIn(screen.targetPitch + Float.intBitsToFloat((int) amount) * TURN, 0, 60);
        return Unit.INSTANCE;
    }
}
