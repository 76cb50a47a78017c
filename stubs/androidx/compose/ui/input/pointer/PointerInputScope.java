// Stand-in for Compose UI's PointerInputScope with the two gesture detectors the app uses (detectTapGestures' onTap, detectDragGestures' onDrag), fed one pointer's changes by the host.
package androidx.compose.ui.input.pointer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import unnamed.ComposeHelpers;
import unnamed.OffsetArithmetic;
import unnamed.PointerInputChange;

public final class PointerInputScope {
    public final float touchSlop;
    private Function1 onTap;
    private Function2 onDrag;
    private long down;
    private boolean dragging;
    private boolean tapCancelled;

    public PointerInputScope(float touchSlop) {
        this.touchSlop = touchSlop;
    }

    // onTap gets the packed position of a press released without its gesture being consumed.
    public void detectTapGestures(Function1 onTap) {
        // Only stores onTap and returns; Compose's detectTapGestures suspends, looping over
        // gestures until it is cancelled.
        this.onTap = onTap;
    }

    // onDrag gets the change and the packed distance moved, once the pointer has gone past the touch slop; it consumes.
    public void detectDragGestures(Function2 onDrag) {
        this.onDrag = onDrag;
    }

    public void onPointerEvent(PointerInputChange change) {
        if (ComposeHelpers.isDragInProgress(change)) {
            down = change.position;
            dragging = false;
            tapCancelled = false;
        } else if (change.pressed) {
            long moved = OffsetArithmetic.minus(change.position, down);
            if (!dragging && onDrag != null && Math.hypot(Float.intBitsToFloat((int) (moved >> 32)), Float.intBitsToFloat((int) moved)) > touchSlop) {
                dragging = true;
            }
            if (dragging) {
                onDrag.invoke(change, ComposeHelpers.getOffsetOrZero(change, false));
                change.consumed = true;
            }
            tapCancelled |= change.isConsumed();
        } else if (ComposeHelpers.isSettled(change) && !tapCancelled && onTap != null) {
            onTap.invoke(change.position);
        }
    }
}
