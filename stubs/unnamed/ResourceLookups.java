// Stand-in for a library resource loader: reads a resource spec's value from Android Resources.
package unnamed;

import android.content.res.Resources;
import android.util.TypedValue;

public final class ResourceLookups {
    private ResourceLookups() {
    }

    public static Object load(ResourceSpec spec, Resources resources) {
        TypedValue value = new TypedValue();
        resources.getValue(spec.key, value, true);
        return value;
    }
}
