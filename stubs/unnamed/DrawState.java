// Stand-in for Compose UI's DrawContext: canvas, size, transform and the graphics layer being drawn.
package unnamed;

public class DrawState {
    public final DrawCanvas canvas;
    public long size;
    public final Transform transform = new Transform(this);
    public Object content;

    public DrawState(DrawCanvas canvas, long size) {
        this.canvas = canvas;
        this.size = size;
    }

    public DrawCanvas getCanvas() {
        return canvas;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }
}
