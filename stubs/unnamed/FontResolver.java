// Stand-in for Compose ui-text's FontFamily.Resolver: turns a family and weight into an android Typeface (the platform font at that weight).
package unnamed;

import android.graphics.Typeface;

public final class FontResolver {
    public Typeface resolve(FontFamily family, WeightCode weight) {
        return Typeface.create(Typeface.DEFAULT, weight == null ? WeightCode.defaultValue.value : weight.value, false);
    }
}
