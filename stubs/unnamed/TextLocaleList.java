// Stand-in for Compose ui-text's LocaleList: the app's locales in order.
package unnamed;

import java.util.List;

public final class TextLocaleList {
    public final List locales;

    public TextLocaleList(List locales) {
        this.locales = locales;
    }
}
