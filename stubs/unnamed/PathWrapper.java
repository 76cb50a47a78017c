// Stand-in for Compose UI's AndroidPath: wraps an android.graphics.Path.
package unnamed;

import android.graphics.Path;

public class PathWrapper {
    public final Path path = new Path();
}
