// Stand-in for androidx.activity's EdgeToEdgeImpl: sets a window's system bars up for drawing edge to edge.
package unnamed;

import android.view.View;
import android.view.Window;

public interface EdgeToEdgeHandler {
    void setUp(SystemBarStyle statusBarStyle, SystemBarStyle navigationBarStyle, Window window, View view,
            boolean statusBarIsDark, boolean navigationBarIsDark);
}
