// Stand-in for Compose UI's SuspendPointerInputElement (pointerInput(key1, key2, handler)): the host runs the handler while the keys stay equal.
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import java.util.Arrays;

public final class SuspendPointerInputElement extends ModifierElement {
    public SuspendPointerInputElement(Object key1, Object key2, PointerInputEventHandler handler, int mask) {
        super(POINTER, handler, Arrays.asList(key1, key2));
    }
}
