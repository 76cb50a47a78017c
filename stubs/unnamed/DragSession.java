// Stand-in for Compose UI's DragAndDropNode: its start callback, child drop nodes, current target and last child.
package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

public final class DragSession extends Coroutine {
    public final Function1 onStart;
    public final List children = new ArrayList();
    public DragSession partner;
    public Object pending;

    public DragSession(Function1 onStart) {
        this.onStart = onStart;
    }
}
