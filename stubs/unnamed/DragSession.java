// Stand-in for Compose UI's DragAndDropNode: its start callback, child drop nodes, current target and last child.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class DragSession extends Coroutine {
    public final ActionHandler onStart;
    public final List children = new ArrayList();
    public DragSession partner;
    public Object pending;

    public DragSession(ActionHandler onStart) {
        this.onStart = onStart;
    }
}
