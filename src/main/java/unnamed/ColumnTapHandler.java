/*
 * Each tap is turned into normalized device coordinates, unprojected through
 * screen.camera.inverse, met with the board plane and tested against each car's layout bounds in
 * session order; touchPoint is overwritten on every tap.
 */
package unnamed;

import android.opengl.Matrix;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.PointerInputScope;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.DelayKt;

/**
 * The play field's tap handler: a tap is cast through the camera onto the board (y = 0), and the
 * car whose rectangle holds that point goes to onColumnTap. touchPoint keeps the board x and z.
 */
public final class ColumnTapHandler implements PointerInputEventHandler, Function1 {
    public final GameSession session;
    public final GameScreen screen;
    public final float[] touchPoint;
    public final Function1 onColumnTap;

    public ColumnTapHandler(GameSession session, GameScreen screen, float[] touchPoint, Function1 onColumnTap) {
        this.session = session;
        this.screen = screen;
        this.touchPoint = touchPoint;
        this.onColumnTap = onColumnTap;
    }

    @Override
    public final Object invoke(PointerInputScope scope, Continuation continuation) {
        scope.detectTapGestures(this);
        return DelayKt.awaitCancellation(continuation);
    }

    /** A tap at a packed position on the field. */
    @Override
    public final Object invoke(Object position) {
        long packed = (Long) position;
        // Adding the viewport offset and dividing by the surface size maps pixels to -1..1, with y
        // flipped so up is positive: a tap at x 750 on a 1000-wide surface with no offset gives
        // 0.5.
        float x = (Float.intBitsToFloat((int) (packed >> 32)) + screen.viewportX) / screen.surfaceWidth * 2 - 1;
        float y = 1 - (Float.intBitsToFloat((int) packed) + screen.viewportY) / screen.surfaceHeight * 2;
        // The tap's ray from the near plane to the far plane, back in board space.
        float[] ray = new float[8];
        Matrix.multiplyMV(ray, 0, screen.camera.inverse, 0, new float[] {x, y, -1, 1}, 0);
        Matrix.multiplyMV(ray, 4, screen.camera.inverse, 0, new float[] {x, y, 1, 1}, 0);
        float nearY = ray[1] / ray[3];
        // t is the fraction of the near-to-far segment at which y reaches 0: near y 10 and far y
        // -30 give t 0.25.
        float t = nearY / (nearY - ray[5] / ray[7]);
        touchPoint[0] = ray[0] / ray[3] + (ray[4] / ray[7] - ray[0] / ray[3]) * t;
        touchPoint[1] = ray[2] / ray[3] + (ray[6] / ray[7] - ray[2] / ray[3]) * t;
        for (Column column : session.columns) {
            float[] bounds = session.layout.columnBounds(column);
            // Bounds are read as minimum x, minimum z, maximum x, maximum z; the first car holding
            // the point wins, and a tap beside every car calls nothing.
            if (touchPoint[0] >= bounds[0] && touchPoint[0] <= bounds[2] && touchPoint[1] >= bounds[1] && touchPoint[1] <= bounds[3]) {
                onColumnTap.invoke(column);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
