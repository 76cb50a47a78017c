// Stand-in for Compose UI's graphics Canvas: forwards to the android.graphics.Canvas it wraps.
package unnamed;

import android.graphics.Canvas;

public final class DrawCanvas {
    public final Canvas canvas;

    public DrawCanvas(Canvas canvas) {
        this.canvas = canvas;
    }

    public final void save() {
        canvas.save();
    }

    public final void restore() {
        canvas.restore();
    }

    public final void translate(float dx, float dy) {
        canvas.translate(dx, dy);
    }

    public final void rotate(float degrees) {
        canvas.rotate(degrees);
    }

    public final void scale(float sx, float sy) {
        canvas.scale(sx, sy);
    }

    public final void clipPath(PathWrapper path) {
        canvas.clipPath(path.path);
    }
}
