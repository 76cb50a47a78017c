// Stand-in for Compose UI's DrawScope: draws through its draw state.
package unnamed;

public class CanvasScope {
    public final DrawState drawState;

    public CanvasScope(DrawState drawState) {
        this.drawState = drawState;
    }

    public DrawState getDrawState() {
        return drawState;
    }
}
