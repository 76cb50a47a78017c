// Stand-in for Compose UI's WindowInsetsRulers set: every insets type, and writing an insets rectangle into rulers.
package unnamed;

import android.graphics.Insets;

import java.util.Arrays;
import java.util.List;

public final class InsetsTypes {
    public static final Marker EMPTY = new Marker();
    public static final List<InsetsSpec> KEYS = Arrays.asList(new InsetsSpec("statusBars"),
            new InsetsSpec("navigationBars"), new InsetsSpec("captionBar"), new InsetsSpec("ime"),
            new InsetsSpec("systemGestures"), new InsetsSpec("tappableElement"), new InsetsSpec("displayCutout"));

    private InsetsTypes() {
    }

    public static void write(LayoutCache cache, Object rulers, Object insets, int width, int height) {
        InsetType type = (InsetType) rulers;
        Insets value = (Insets) insets;
        cache.put(type.leftKey(), value.left);
        cache.put(type.topKey(), value.top);
        cache.put(type.rightKey(), width - value.right);
        cache.put(type.bottomKey(), height - value.bottom);
    }
}
