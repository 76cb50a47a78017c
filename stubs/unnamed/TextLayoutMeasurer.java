// Stand-in for Compose ui-text's TextMeasurer: the fallback density (defaultDensity), font resolver (defaultFontFamilyResolver), layout direction (defaultLayoutDirection) and a layout cache of 8 (textLayoutCache).
package unnamed;

import androidx.collection.LruCache;

public final class TextLayoutMeasurer {
    public final ScreenDensity defaultDensity;
    public final FontResolver defaultFontFamilyResolver;
    public final LayoutDirection defaultLayoutDirection;
    public final CacheSlots textLayoutCache = new CacheSlots(new LruCache(8), null, null);

    public TextLayoutMeasurer(ScreenDensity density, FontResolver resolver, LayoutDirection direction) {
        defaultDensity = density;
        defaultFontFamilyResolver = resolver;
        defaultLayoutDirection = direction;
    }
}
