// Stand-in for Compose UI's GraphicsLayer: outline clip settings and the block that draws the layer's content.
package unnamed;

import kotlin.jvm.functions.Function1;

public final class Placeable {
    public PathWrapper outline;
    public boolean clipEnabled;
    public boolean outlineValid;
    public final Function1 block;

    public Placeable(Function1 block) {
        this.block = block;
    }

    // Draws the layer's content as the draw state's current layer.
    public void measure(CanvasScope scope) {
        // Runs the block at once on the given scope; Compose's GraphicsLayer records it to draw
        // later.
        DrawState state = scope.getDrawState();
        Object previous = state.content;
        state.content = this;
        try {
            block.invoke(scope);
        } finally {
            state.content = previous;
        }
    }
}
