// Stand-in for Compose UI's DragAndDropEvent: the platform drag event it wraps.
package unnamed;

import android.view.DragEvent;

public final class DragContext {
    public final DragEvent dragEvent;

    public DragContext(DragEvent dragEvent) {
        this.dragEvent = dragEvent;
    }
}
