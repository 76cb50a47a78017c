// Stand-in for Compose UI's AndroidPath: wraps an android.graphics.Path.
package unnamed;

import android.graphics.Path;

public class PathWrapper {
    public final Path path = new Path();

    public void moveTo(float x, float y) {
        path.moveTo(x, y);
    }

    public void lineTo(float x, float y) {
        path.lineTo(x, y);
    }

    public void reset() {
        path.reset();
    }
}
