// Stand-in for Compose UI's PointerInputEventHandler (1.8+): the suspend body of pointerInput, run with a PointerInputScope.
package androidx.compose.ui.input.pointer;

import kotlin.coroutines.Continuation;

public interface PointerInputEventHandler {
    Object invoke(PointerInputScope scope, Continuation continuation);
}
