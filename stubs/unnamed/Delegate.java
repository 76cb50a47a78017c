// Stand-in for Compose UI's GraphicsLayerOwnerLayer: the owner's draw block (canvas, layer), null when unset.
package unnamed;

import kotlin.jvm.functions.Function2;

public final class Delegate {
    public Function2 handler;

    public Delegate(Function2 handler) {
        this.handler = handler;
    }
}
