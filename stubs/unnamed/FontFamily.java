// Stand-in for Compose ui-text's FontFamily: a list of fonts.
package unnamed;

import java.util.List;

public final class FontFamily {
    public final List fonts;

    public FontFamily(List fonts) {
        this.fonts = fonts;
    }
}
