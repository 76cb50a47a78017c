// Stand-in for Compose UI's DrawTransform: the transform of a draw context, pointing back at it.
package unnamed;

public class Transform {
    public final DrawState owner;

    public Transform(DrawState owner) {
        this.owner = owner;
    }

    // Scales the canvas about the packed pivot point.
    public void scale(float scaleX, float scaleY, long pivot) {
        DrawCanvas canvas = owner.getCanvas();
        float x = CanvasScope.unpackFloat1(pivot);
        float y = CanvasScope.unpackFloat2(pivot);
        canvas.translate(x, y);
        canvas.scale(scaleX, scaleY);
        canvas.translate(-x, -y);
    }
}
